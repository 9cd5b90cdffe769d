/*
 * Shows a pull-to-refresh, auto-loading list of goods. The goods come from paged JSON POSTs to
 * ApiUrls.goodsHomeUrl with areaCode "shetaoArea". onCreate calls initContent, which binds the
 * home_activity_putao layout, paints the header backgrounds, and then runs initData (adapter setup
 * and the first request) and initListener (refresh and load-more hooks). Both hooks go through
 * getList, which shares page_index and dataList with the inner ListAdapter. A refresh resets to
 * page 1 and replaces the list, a load-more appends to it, and the response decides whether
 * page_index advances. ListAdapter draws each GoodsBean into a recycled basecommon_item_goods_list
 * row, and tapping a row opens ProductDetailActivity with the bean's id.
 */
package com.dalvatro.xitaotao.module.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityPutaoBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.binding.BaseItemGoodsListBinding;
import com.altavik.basecommon.common.model.GoodsBean;
import com.altavik.basecommon.util.AreaCodeUtil;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.url.ApiUrls;
import com.altavik.basecommon.widget.GridViewForAutoLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 社淘专区
 */
public class SheTaoActivity extends BaseActivity {
    /**
     * Assigned in initContent; every other method dereferences it, so none of them may run before
     * initContent has bound the layout.
     */
    private HomeActivityPutaoBinding binding;
    /**
     * Reassigned on every getView call to the binding of the row being drawn, so its value only
     * means something within that call.
     */
    private BaseItemGoodsListBinding itemBinding;
    private ListAdapter adapter;
    /**
     * Backing list for ListAdapter; getList clears it on a first-page load, appends each page it
     * receives, and then calls notifyDataSetChanged.
     */
    private List<GoodsBean> dataList = new ArrayList<>();
    /**
     * One-based page number sent as pageNo. It is reset to 1 on refresh and incremented only after
     * a TYPE_HIGH response, so it holds the page that the next request will fetch.
     */
    private int page_index = 1;

    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and tagged with its binding only when there is no view to
            // recycle. A recycled row gets its binding back from the tag, so every widget below
            // must be set on each call to overwrite the previous item's values.
            if (convertView == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                        R.layout.basecommon_item_goods_list, parent, false);
                // Price and points colours are set once, at inflation, because they are the same
                // for every item.
                itemBinding.tvPrice.setTextColor(Color.parseColor("#CEB38F"));
                itemBinding.tvPoints.setTextColor(Color.parseColor("#CEB38F"));
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (BaseItemGoodsListBinding) convertView.getTag();
            }
            DrawableBuilder drawableBuilder1 = DrawableFactory.create(GradientDrawable.RECTANGLE);
            drawableBuilder1.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
            drawableBuilder1.setCornerRadius(3.0F);
            drawableBuilder1.into(itemBinding.itemContent);

            DrawableBuilder drawableBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
            drawableBuilder.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
            drawableBuilder.setTopLeftRadius(10.0F);
            drawableBuilder.setBottomRightRadius(10.0F);
            drawableBuilder.into(itemBinding.tvTag);

            // ORs the strike-through bit into the existing paint flags, so flags already set stay
            // in place; repeating it on a recycled row changes nothing.
            itemBinding.tvOriginalPrice.getPaint().setFlags(itemBinding.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            final GoodsBean bean = dataList.get(position);
            itemBinding.tvName.setText(bean.getName());
            // An empty picture URL skips the loader and shows the placeholder directly; otherwise
            // the same placeholder covers both loading and load errors.
            if (!TextUtils.isEmpty(bean.getFirstPicture())) {
                ImageLoadConfig.Builder buider = new ImageLoadConfig.Builder();
                buider.setUrl(bean.getFirstPicture());
                buider.setImageView(itemBinding.ivGoods);
                buider.setPlaceholder(R.mipmap.bc_ic_placeholder_middle);
                buider.setErrorImage(R.mipmap.bc_ic_placeholder_middle);
                ImageLoadConfig config = buider.build();
                imageLoaderUtil.loadImage(mContext, config);
            } else {
                itemBinding.ivGoods.setImageResource(R.mipmap.bc_ic_placeholder_middle);
            }
            itemBinding.tvPrice.setText("¥" + bean.getPrice());
            if (!TextUtils.isEmpty(bean.getOriginalPrice())) {
                itemBinding.tvOriginalPrice.setVisibility(View.GONE);
                itemBinding.tvOriginalPrice.setText("¥" + bean.getOriginalPrice());
            } else {
                itemBinding.tvOriginalPrice.setVisibility(View.GONE);
            }
            // Generic points label, which the area branches below may overwrite. For example, a
            // taotao-area bean with 5 points is first given a visible "+5" label, and then the
            // taotao branch hides tvPoints and shows the ticket tag instead.
            if(bean.getPoints()>0){
                itemBinding.tvPoints.setVisibility(View.VISIBLE);
                itemBinding.tvPoints.setText("+"+bean.getPoints()+"积分");
            }else{
                itemBinding.tvPoints.setVisibility(View.GONE);
            }
            // A stock of zero or below shows the no-stock tag.
            if (bean.getStock() <= 0) {//暂无库存
                itemBinding.noStockTag.setVisibility(View.VISIBLE);
            } else {
                itemBinding.noStockTag.setVisibility(View.GONE);
            }
            // An empty or general area code hides all three badges (else branch). Otherwise the
            // checks run in order and the first matching area decides the icon, the tag and the
            // points text.
            if(!TextUtils.isEmpty(bean.getAreaCode()) && !AreaCodeUtil.isGeneralArea(bean.getAreaCode())){
                itemBinding.ivType.setVisibility(View.VISIBLE);
                if (AreaCodeUtil.isPointsArea(bean.getAreaCode())) {//返利区
                    itemBinding.ivType.setImageResource(R.mipmap.soure_type_icon);
                    itemBinding.tvTag.setVisibility(View.GONE);
                    itemBinding.tvPoints.setVisibility(View.VISIBLE);
                    itemBinding.tvPoints.setText("+" + bean.getPoints() + "积分");
                } else if(AreaCodeUtil.isTaotaoArea(bean.getAreaCode())) {//淘卷区
                    itemBinding.ivType.setImageResource(R.mipmap.tt_type_icon);
                    itemBinding.tvTag.setVisibility(View.VISIBLE);
                    itemBinding.tvTag.setText("返"+bean.getTaoticket()+"券");
                    itemBinding.tvPoints.setVisibility(View.GONE);
                } else if(AreaCodeUtil.isTaopiArea(bean.getAreaCode())) {//特价区
                    itemBinding.tvTag.setVisibility(View.VISIBLE);
                    itemBinding.tvTag.setText(bean.getDiscount()+"折");
                    itemBinding.ivType.setImageResource(R.mipmap.tp_type_icon);
                    itemBinding.tvPoints.setVisibility(View.VISIBLE);
                    itemBinding.tvPoints.setText("+"+bean.getTaoticket()+"券");
                } else if(AreaCodeUtil.isShetaoArea(bean.getAreaCode())) {//社淘区
                    // Exact string comparison against "0": a discount of "0" hides the tag, while
                    // "8.5" shows "8.5" followed by the discount suffix. A value such as "0.0"
                    // does not match, so it still shows a tag.
                    if(TextUtils.equals(bean.getDiscount(),"0")){
                        itemBinding.tvTag.setVisibility(View.GONE);
                    }else{
                        itemBinding.tvTag.setVisibility(View.VISIBLE);
                        itemBinding.tvTag.setText(bean.getDiscount()+"折");
                    }
                    itemBinding.ivType.setImageResource(R.mipmap.shetao_icon);
                    itemBinding.tvPoints.setVisibility(View.VISIBLE);
                    itemBinding.tvPoints.setText("+"+bean.getTaoticket()+"券");
                }
            }else{
                // Hiding all three badges here stops a recycled row from keeping the previous
                // item's special-area badges.
                itemBinding.ivType.setVisibility(View.GONE);
                itemBinding.tvTag.setVisibility(View.GONE);
                itemBinding.tvPoints.setVisibility(View.GONE);
            }
            itemBinding.tvSold.setText("已售" + bean.getSold() + "件");
            // The listener is replaced on every bind and captures this position's final bean, so a
            // recycled row opens the item it currently shows.
            itemBinding.itemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }


    private void initData() {
        adapter = new ListAdapter();
        binding.listView.initAdapterAndListener(adapter);
        // The footer starts in NONE before the first page has been requested.
        binding.listView.updateFootView(GridViewForAutoLoad.NONE);
        getList(true);
    }

    private void initListener() {
        refrshSetting(binding.refresh,false);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts from page 1 and replaces the list.
                getList(true);
            }
        });
        binding.listView.setLoadMoreListener(new GridViewForAutoLoad.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When offline, no request is sent and the footer is switched to CLICK.
                if (app.isNetworkAvailable()) {
                    getList(false);
                } else {
                    binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
                }
            }
        });
    }

    /**
     * Sends one page request with a body such as
     * {"areaCode":"shetaoArea","page":{"pageNo":"1","pageSize":"20","property":"createTime","direction":"DESC"}}.
     * The callbacks then update dataList, the footer and page_index.
     */
    public void getList(final boolean isRefresh) {
        app.showProgressDialog(mContext, "");
        if (isRefresh) {
            // A load-more keeps page_index, which already points past the last page fetched.
            page_index = 1;
        }
        final NetworkRequest networkRequest = getNetWorkRequestInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("areaCode", "shetaoArea");
        Map<String,String> map = new HashMap<>();
        map.put("pageNo",String.valueOf(page_index));
        // The page size must stay in step with the 20 passed to classifyState below.
        map.put("pageSize","20");
        map.put("property","createTime");
        map.put("direction","DESC");
        params.put("page",map);
        networkRequest.postJson(ApiUrls.goodsHomeUrl, params, "post");
        networkRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String reason, int returnCode) {
                // Each of the three outcome callbacks dismisses the dialog and finishes the
                // refresh, so neither indicator stays on screen whatever the outcome.
                app.dismissProgressDialog();
                binding.refresh.finishRefresh();
                binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                app.dismissProgressDialog();
                binding.refresh.finishRefresh();
                // The items are read from the JSON array text at data.data. A missing array can
                // yield a null list, which the checks below tolerate.
                List<GoodsBean> list = app.gson.fromJson(response.optJSONObject("data").optString("data"),new TypeToken<List<GoodsBean>>(){}.getType());
                // Testing page_index == 1 as well means a load-more sent before any page advanced
                // replaces page 1 instead of duplicating it.
                if (isRefresh || page_index == 1) {
                    dataList.clear();
                }
                if (list != null && list.size() > 0) {
                    dataList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // Passes the received count, the page size and the current page. If the result is
                // TYPE_HIGH, page_index goes from 1 to 2 and the next load-more sends pageNo "2".
                // TYPE_NONE and TYPE_LOW leave page_index unchanged.
                int state = networkRequest.classifyState(list == null ? 0 : list.size(), 20, page_index);
                if (state == networkRequest.TYPE_NONE) {
                    binding.listView.updateFootView(GridViewForAutoLoad.NO_DATA);
                } else if (state == networkRequest.TYPE_LOW) {
                    binding.listView.updateFootView(GridViewForAutoLoad.NONE);
                } else if (state == networkRequest.TYPE_HIGH) {
                    page_index++;
                    binding.listView.updateFootView(GridViewForAutoLoad.LOADING);
                }
            }
        });
        networkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String message) {
                app.dismissProgressDialog();
                binding.refresh.finishRefresh();
                binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
            }
        });
        // execute() is called last, after postJson has set the body and both listeners are
        // attached.
        networkRequest.execute();
    }

    //--------------------------------------------基本流程--------------------------------------------
    @Override
    @SuppressLint("ResourceType")
    protected void initContent() {
        setStatusBar(true, true);
        setContentLayout(R.layout.home_activity_putao);
        // The binding is created from the content view, so setContentLayout must come first.
        binding = HomeActivityPutaoBinding.bind(getContentView());

        binding.ivIcon.setImageResource(R.mipmap.huiyuan_icon);

        DrawableBuilder drawableBuilderbg = DrawableFactory.create(GradientDrawable.RECTANGLE);
        drawableBuilderbg.setGradientColors(R.color.huiyuan_top_bg_start_color, R.color.huiyuan_top_bg_end_color);
        drawableBuilderbg.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
        drawableBuilderbg.setCornerRadius(3.0F);
        // Styles the header background; rlBgBottom gets its own drawable below.
        drawableBuilderbg.into(binding.rlBg);

        DrawableBuilder bottombg = DrawableFactory.create(GradientDrawable.RECTANGLE);
        bottombg.setGradientColors(R.color.physical_store_bottom_bg_start_color, R.color.physical_store_bottom_bg_end_color);
        bottombg.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
        bottombg.setCornerRadius(3.0F);
        bottombg.into(binding.rlBgBottom);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // initData starts the first request before initListener attaches the refresh and load-more
        // hooks.
        initData();
        initListener();
    }

    @Override
    protected void onSaveState(Bundle bundle) {

    }

    @Override
    protected void onRestoreState(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }
}
