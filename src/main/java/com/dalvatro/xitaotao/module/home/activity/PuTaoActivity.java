/*
 * Shows a pull-to-refresh, auto-loading list of goods that is fetched page by page from
 * goodsHomeUrl with the area code "generalArea". initContent paints two gradient backgrounds and
 * wires the back button. It then calls initData, which creates the adapter and loads page 1, and
 * initListener, which wires pull-to-refresh (reload from page 1) and load-more (next page).
 * getList posts the JSON request, then either replaces or appends dataList, and sets the footer
 * state from classifyState. ListAdapter renders each GoodsBean into the shared goods item layout,
 * picks badges by area code, and opens ProductDetailActivity on a tap.
 */
package com.dalvatro.xitaotao.module.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.AreaCodeUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.url.ApiUrls;
import com.altavik.basecommon.widget.GridViewForAutoLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 葡萄特供
 */
public class PuTaoActivity extends BaseActivity {
    private HomeActivityPutaoBinding binding;

    private ListAdapter adapter;
    /**
     * Shared between getList, which fills it, and ListAdapter, which reads it directly by
     * position.
     */
    private List<GoodsBean> dataList = new ArrayList<>();
    /**
     * The page number of the next request, starting at 1. It is reset to 1 on refresh and raised
     * only when classifyState reports TYPE_HIGH.
     */
    private int page_index = 1;


    /**
     * A single field reused by every getView call. It is reassigned at the start of each call, so
     * it is only valid within that call.
     */
    private BaseItemGoodsListBinding itemBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @SuppressLint("ResourceType")
    @Override
    protected void initContent() {
        setStatusBar(true, true);
        setContentLayout(R.layout.home_activity_putao);
        binding = HomeActivityPutaoBinding.bind(getContentView());

        //背景渐变
        DrawableBuilder pBuilder= DrawableFactory.create(GradientDrawable.RECTANGLE);
        // The top background passes the end color first to reverseGradientColors, while the bottom
        // one below passes the start color first to setGradientColors. Both also get the theme
        // content color and a 3.0 corner radius.
        pBuilder.reverseGradientColors(R.color.putao_top_bg_end_color,R.color.putao_top_bg_start_color);//设置渐变色
        pBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
        pBuilder.setCornerRadius(3.0F);
        pBuilder.into(binding.rlBg);

        DrawableBuilder p1Builder= DrawableFactory.create(GradientDrawable.RECTANGLE);
        p1Builder.setGradientColors(R.color.physical_store_bottom_bg_start_color,R.color.physical_store_bottom_bg_end_color);//设置渐变色
        p1Builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
        p1Builder.setCornerRadius(3.0F);
        p1Builder.into(binding.rlBgBottom);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initData();
        initListener();
    }

    private void initData() {
        adapter = new ListAdapter();
        binding.listView.initAdapterAndListener(adapter);
        // The footer starts as NONE, so no load-more state shows until the first response sets it.
        binding.listView.updateFootView(GridViewForAutoLoad.NONE);
        getList(true);
    }

    private void initListener() {
        refrshSetting(binding.refresh, false);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList(true);
            }
        });

        binding.listView.setLoadMoreListener(new GridViewForAutoLoad.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When offline, no request is made and the footer switches to CLICK instead.
                if (app.isNetworkAvailable()) {
                    getList(false);
                } else {
                    binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
                }
            }
        });
    }

    public void getList(final boolean isRefresh) {
        // The progress dialog opens on every call, and each of the three callbacks below dismisses
        // it.
        app.showProgressDialog(mContext, "");
        if (isRefresh) {
            // A refresh restarts from page 1, which also makes the success handler clear the old
            // rows.
            page_index = 1;
        }
        final NetworkRequest networkRequest = getNetWorkRequestInstance();

        Map<String,Object> map=new HashMap<>();
        // The body sent is
        // {"areaCode":"generalArea","page":{"pageNo":"1","pageSize":"20","property":"createTime","direction":"DESC"}}
        // on page 1, with all page values sent as strings.
        map.put("areaCode","generalArea");

        Map<String, String> pageMap = new HashMap<>();
        pageMap.put("pageNo", String.valueOf(page_index));//页号，从1开始。
        // This page size must stay equal to the 20 passed to classifyState below, or the full-page
        // check compares against the wrong size.
        pageMap.put("pageSize", "20");//每页显示条数.
        pageMap.put("property", "createTime");//排序属性。
        pageMap.put("direction", "DESC");//排序方向。
        map.put("page",pageMap);
        networkRequest.postJson(ApiUrls.goodsHomeUrl, map, "post");

        // Both listeners are attached before execute() is called at the end of this method.
        networkRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String failMsg, int errorCode) {
                app.dismissProgressDialog();
                // A failure stops the refresh spinner and leaves the footer on CLICK, so the user
                // can retry loading more.
                binding.refresh.finishRefresh();
                binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
            }

            @Override
            public void onRequestSuccess(JSONObject results) {
                app.dismissProgressDialog();
                binding.refresh.finishRefresh();
                // The goods array is read as the string under data.data and parsed with Gson into
                // a list of GoodsBean.
                JSONObject object = results.optJSONObject("data");
                List<GoodsBean> tmpDataList = app.gson.fromJson(
                        object.optString("data"),
                        new TypeToken<List<GoodsBean>>() {
                        }.getType()
                );
                // Old rows are dropped on a refresh or when page 1 was requested; any other page
                // is appended to the existing rows.
                if (isRefresh || page_index == 1) {
                    dataList.clear();
                }
                // A null or empty page adds nothing, but the adapter is still notified so that a
                // cleared list redraws as empty.
                if (tmpDataList != null && tmpDataList.size() > 0) {
                    dataList.addAll(tmpDataList);
                }
                adapter.notifyDataSetChanged();
                // A null result counts as 0 items. For example, if page 1 returns 20 items and
                // classifyState answers TYPE_HIGH, page_index becomes 2 and the footer shows
                // LOADING, so the next scroll requests page 2.
                int state = networkRequest.classifyState(tmpDataList == null ? 0 : tmpDataList.size(), 20, page_index);
                if (state == networkRequest.TYPE_NONE) {
                    // NO_DATA and NONE leave page_index unchanged, so no further page is requested
                    // automatically.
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
            public void onRequestError(String errorMsg) {
                // Same cleanup as a request failure: close the dialog, stop the refresh and offer
                // CLICK in the footer.
                app.dismissProgressDialog();
                binding.refresh.finishRefresh();
                binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
            }
        });

        networkRequest.execute();
    }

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
            // The row position doubles as its id.
            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int position, View v, ViewGroup parent) {
            // A new row is inflated with its binding stored in the view's tag, and a recycled row
            // gets its binding back from that tag.
            if (v == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.basecommon_item_goods_list, parent, false);
                v = itemBinding.getRoot();
                v.setTag(itemBinding);
            } else {
                itemBinding = (BaseItemGoodsListBinding) v.getTag();
            }



            // Both backgrounds are rebuilt on every bind. The tag gets rounded corners only at
            // top-left and bottom-right, each 10.
            DrawableBuilder pBuilder= DrawableFactory.create(GradientDrawable.RECTANGLE);
            pBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
            pBuilder.setCornerRadius(3.0F);
            pBuilder.into(itemBinding.layoutItem);

            DrawableBuilder p1Builder= DrawableFactory.create(GradientDrawable.RECTANGLE);
            p1Builder.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
            p1Builder.setTopLeftRadius(10.0F);
            p1Builder.setBottomRightRadius(10.0F);
            p1Builder.into(itemBinding.tvTag);

            // The strike-through flag is ORed onto the existing paint flags, so other flags
            // survive and a recycled row is not changed twice.
            itemBinding.tvOriginalPrice.getPaint().setFlags(itemBinding.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            final GoodsBean bean = dataList.get(position);
            itemBinding.tvName.setText(bean.getName());
            // Without a picture URL the placeholder is set directly; otherwise the placeholder and
            // error images are passed to imageLoaderUtil.
            if (!TextUtils.isEmpty(bean.getFirstPicture())) {
                ImageLoadConfig.Builder imageBuildler = new ImageLoadConfig.Builder();
                imageBuildler.setUrl(bean.getFirstPicture());
                imageBuildler.setImageView(itemBinding.ivGoods);
                imageBuildler.setPlaceholder(R.mipmap.bc_ic_placeholder_middle);
                imageBuildler.setErrorImage(R.mipmap.bc_ic_placeholder_middle);
                ImageLoadConfig config = imageBuildler.build();
                imageLoaderUtil.loadImage(mContext, config);
            } else {
                itemBinding.ivGoods.setImageResource(R.mipmap.bc_ic_placeholder_middle);
            }

            itemBinding.tvPrice.setText("¥" + bean.getPrice());//现价
            // An empty original price hides the view, so a recycled row never shows the previous
            // item's price.
            if (!TextUtils.isEmpty(bean.getOriginalPrice())) {
                itemBinding.tvOriginalPrice.setVisibility(View.VISIBLE);
                itemBinding.tvOriginalPrice.setText("¥" + bean.getOriginalPrice());//原价
            } else {
                itemBinding.tvOriginalPrice.setVisibility(View.GONE);
            }

            // Points show only when greater than 0; the area-code branch below may overwrite this.
            if (bean.getPoints() > 0) {
                itemBinding.tvPoints.setVisibility(View.VISIBLE);
                itemBinding.tvPoints.setText("+" + bean.getPoints() + "积分");
            } else {
                itemBinding.tvPoints.setVisibility(View.GONE);
            }

            // Any stock of 0 or less, including negative values, shows the sold-out overlay.
            if (bean.getStock() <= 0) {
                itemBinding.viewSoldOut.setVisibility(View.VISIBLE);
            } else {
                itemBinding.viewSoldOut.setVisibility(View.GONE);
            }

            // An empty or general area code takes the last branch: the icon and tag are hidden and
            // the coupon count goes in tvPoints. A points area shows the points text, a Taotao
            // area shows a tag such as "返5券" for a taoticket of 5, and a Taopi area shows the
            // discount tag plus the coupon count. Any other code shows the icon but leaves the tag
            // and points as they were set above.
            if (!TextUtils.isEmpty(bean.getAreaCode()) && !AreaCodeUtil.isGeneralArea(bean.getAreaCode())){
                itemBinding.ivAreaType.setVisibility(View.VISIBLE);
                if(AreaCodeUtil.isPointsArea(bean.getAreaCode())){
                    itemBinding.ivAreaType.setImageResource(R.mipmap.soure_type_icon);
                    itemBinding.tvTag.setVisibility(View.GONE);
                    itemBinding.tvPoints.setVisibility(View.VISIBLE);
                    itemBinding.tvPoints.setText("+" + bean.getPoints() + "积分");

                } else if(AreaCodeUtil.isTaotaoArea(bean.getAreaCode())){
                    itemBinding.ivAreaType.setImageResource(R.mipmap.tt_type_icon);
                    itemBinding.tvTag.setVisibility(View.VISIBLE);
                    itemBinding.tvTag.setText("返"+bean.getTaoticket()+"券");
                    itemBinding.tvPoints.setVisibility(View.GONE);
                }else if(AreaCodeUtil.isTaopiArea(bean.getAreaCode())){
                    itemBinding.tvTag.setVisibility(View.VISIBLE);
                    itemBinding.tvTag.setText(bean.getDiscount()+"折");
                    itemBinding.ivAreaType.setImageResource(R.mipmap.tp_type_icon);
                    itemBinding.tvPoints.setVisibility(View.VISIBLE);
                    itemBinding.tvPoints.setText("+" + bean.getTaoticket() + "券");
                }
            }else{
                itemBinding.ivAreaType.setVisibility(View.GONE);
                itemBinding.tvTag.setVisibility(View.GONE);
                itemBinding.tvPoints.setVisibility(View.VISIBLE);
                itemBinding.tvPoints.setText("+" + bean.getTaoticket() + "券");
            }


            // The sold count is written on every bind, so recycled rows never keep an old value.
            itemBinding.tvSold.setText("已售" + bean.getSold() + "件");

            // The listener is replaced on each bind and captures this row's final bean, so a tap
            // opens the product with that bean's id.
            itemBinding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                }
            });
            return v;
        }
    }
}
