/*
 * Screen that lists the goods of one classification in a paged grid with pull-to-refresh; the
 * classification arrives in the launching intent as "id", with "titleName" for the title. onCreate
 * reads the extras before initContent, which inflates and binds the layout, then calls initData
 * and initListener to wire the adapter and listeners to that binding. getList posts the
 * classification id plus a page block and merges the parsed GoodsBean list into goodsList, which
 * GoodsAdapter reads to fill each cell. pageNo is shared by refresh and load-more: refresh resets
 * it to 1, and it advances only after a TYPE_HIGH response.
 */
package com.dalvatro.xitaotao.module.news.activity;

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
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvatro.xitaotao.module.news.R;
import com.dalvatro.xitaotao.module.news.databinding.ActivityTypeBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.binding.BaseItemGoodsListBinding;
import com.altavik.basecommon.common.model.GoodsBean;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.url.ApiUrls;
import com.altavik.basecommon.util.AreaCodeUtil;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.widget.GridViewForAutoLoad;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TypeListActivity extends BaseActivity{

    private ActivityTypeBinding binding;

    private String classifyId;
    private String titleName;
    /**
     * Holds the binding of whichever cell getView handled last; each cell keeps its own binding in
     * its view tag, so this field is only a scratch reference.
     */
    private BaseItemGoodsListBinding itemBinding;
    private List<GoodsBean> goodsList = new ArrayList<>();
    private GoodsAdapter adapter;
    /**
     * 1-based page index of the next request.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read first, because initContent uses titleName for the title bar and
        // starts the first request through initData.
        getData();
        initContent();
    }

    private void getData(){
        Intent intent = getIntent();
        classifyId = intent.getStringExtra("id");
        titleName = intent.getStringExtra("titleName");
    }

    private void initData(){
        adapter = new GoodsAdapter();
        binding.gridView.initAdapterAndListener(adapter);
        // The footer starts hidden; getList sets it again once the first response or failure
        // arrives.
        binding.gridView.updateFootView(GridViewForAutoLoad.NONE);
        getList(true);
    }

    private void initListener(){
        refrshSetting(binding.refreshLayout, false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList(true);
            }
        });
        binding.gridView.setLoadMoreListener(new GridViewForAutoLoad.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When offline no request is made, and the footer shows CLICK, the same state the
                // failure paths of getList show.
                if(app.isNetworkAvailable()){
                    getList(false);
                }else {
                    binding.gridView.updateFootView(GridViewForAutoLoad.CLICK);
                }
            }
        });
        binding.gridView.setOnMyClickListener(new GridViewForAutoLoad.OnMyClickListener() {
            @Override
            public void onMyClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    public void getList(final boolean isRefresh){
        // The progress dialog is dismissed and the refresh indicator stopped in all three callback
        // paths.
        app.showProgressDialog(mContext, "");
        if(isRefresh){
            pageNo = 1;
        }
        final NetworkRequest request = getNetWorkRequestInstance();
        Map<String, Object> params = new HashMap<>();
        // Paging options travel as a nested page object, e.g. {goodsClassifyId: id, page: {pageNo:
        // "1", pageSize: "20", property: "createTime", direction: "DESC"}}, with numbers sent as
        // strings.
        Map<String, Object> params1 = new HashMap<>();
        params.put("goodsClassifyId", classifyId);

        params1.put("pageNo", pageNo+"");
        // This page size must match the 20 passed to classifyState below.
        params1.put("pageSize", "20");
        params1.put("property", "createTime");
        params1.put("direction", "DESC");
        params.put("page", params1);
        request.postJson(ApiUrls.goodsHomeUrl, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int flag) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                binding.gridView.updateFootView(GridViewForAutoLoad.CLICK);
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                JSONObject dataObj = response.optJSONObject("data");
                // The goods array sits under data.data and is kept as a string for Gson, which
                // parses it with a TypeToken so the generic element type is not lost.
                String goodsStr = dataObj.optString("data");
                Type type = new TypeToken<List<GoodsBean>>(){}.getType();
                List<GoodsBean> list = app.gson.fromJson(goodsStr,type);
                // A refresh, or any response while pageNo is still 1, replaces the list instead of
                // appending to it.
                if(isRefresh || pageNo == 1){
                    goodsList.clear();
                }
                // A null or empty result leaves goodsList cleared or unchanged, and the adapter is
                // still notified.
                if(list != null && list.size() > 0){
                    goodsList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // classifyState gets the item count (0 for a null list), the page size and the
                // current page; e.g. pageNo 1 with a TYPE_HIGH result moves pageNo to 2 and shows
                // the LOADING footer, while TYPE_NONE and TYPE_LOW leave pageNo unchanged.
                int flag = request.classifyState(list == null ? 0 : list.size(),20,pageNo);
                if(flag == request.TYPE_NONE){
                    binding.gridView.updateFootView(GridViewForAutoLoad.NO_SEARCH);
                }else if(flag == request.TYPE_LOW){
                    binding.gridView.updateFootView(GridViewForAutoLoad.NONE);
                }else if(flag == request.TYPE_HIGH){
                    pageNo++;
                    binding.gridView.updateFootView(GridViewForAutoLoad.LOADING);
                }
            }

        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String msg) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                binding.gridView.updateFootView(GridViewForAutoLoad.CLICK);
            }
        });
        request.execute();

    }

    @Override
    protected void initContent() {
        initTitleWithNormal(titleName, false);
        setContentLayout(R.layout.news_activity_type);
        // The binding is taken from the content view set just above, so setContentLayout must run
        // first; initData and initListener both use binding.
        binding = ActivityTypeBinding.bind(getContentView());

        initData();
        initListener();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }


    /**
     * Adapter over goodsList by position, refreshed by notifyDataSetChanged in getList; item ids
     * are simply positions.
     */
    private class GoodsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return goodsList.size();
        }

        @Override
        public Object getItem(int i) {
            return goodsList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Views are recycled: a new cell inflates its binding and stores it as the tag, and a
            // recycled one gets it back from the tag.
            if (view == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.basecommon_item_goods_list, viewGroup, false);
                view = itemBinding.getRoot();
                view.setTag(itemBinding);
            } else {
                itemBinding = (BaseItemGoodsListBinding) view.getTag();
            }

            // Backgrounds and the strike-through are reapplied on every call, so new and recycled
            // cells are styled alike.
            DrawableBuilder shape = DrawableFactory.create(GradientDrawable.RECTANGLE);
            shape.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
            shape.setCornerRadius(3.0F);
            shape.into(itemBinding.itemLayout);
            DrawableBuilder shape1 = DrawableFactory.create(GradientDrawable.RECTANGLE);
            shape1.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
            shape1.setTopLeftRadius(10.0F);
            shape1.setBottomRightRadius(10.0F);
            shape1.into(itemBinding.discountText);
            // OR-ing keeps the paint's existing flags and adds strike-through for the original
            // price.
            itemBinding.originalPriceText.getPaint().setFlags(itemBinding.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            final GoodsBean bean = goodsList.get(i);
            itemBinding.nameText.setText(bean.getName());
            // Without a picture URL the placeholder is set directly; the loader uses the same
            // image as its placeholder and on error.
            if(!TextUtils.isEmpty(bean.getFirstPicture())){
                ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
                builder.setUrl(bean.getFirstPicture());
                builder.setImageView(itemBinding.goodsImage);
                builder.setErrorImage(R.mipmap.bc_ic_placeholder_middle);
                builder.setPlaceholder(R.mipmap.bc_ic_placeholder_middle);
                ImageLoadConfig config = builder.build();
                imageLoaderUtil.loadImage(mContext, config);
            }else{
                itemBinding.goodsImage.setImageResource(R.mipmap.bc_ic_placeholder_middle);
            }

            itemBinding.priceText.setText("¥" + bean.getPrice());
            if(!TextUtils.isEmpty(bean.getOriginalPrice())){
                // The original price is shown only when present and when neither isTaotaoArea nor
                // isShetaoArea matches; in the taotao case that price becomes the main price
                // further down.
                if(!AreaCodeUtil.isTaotaoArea(bean.getAreaCode()) && !AreaCodeUtil.isShetaoArea(bean.getAreaCode())){
                    itemBinding.originalPriceText.setVisibility(View.VISIBLE);
                    itemBinding.originalPriceText.setText("¥" + bean.getOriginalPrice());
                }else{
                    itemBinding.originalPriceText.setVisibility(View.GONE);
                }
            }else{
                itemBinding.originalPriceText.setVisibility(View.GONE);
            }
            // The area-code block below may override this, so it decides the final text and
            // visibility of pointsText and discountText.
            if(bean.getPoints() > 0){
                itemBinding.pointsText.setVisibility(View.VISIBLE);
                itemBinding.pointsText.setText("+"+bean.getPoints()+"积分");
            }else{
                itemBinding.pointsText.setVisibility(View.GONE);
            }
            if (bean.getStock() <= 0) {
                itemBinding.soldOutView.setVisibility(View.VISIBLE);
            } else {
                itemBinding.soldOutView.setVisibility(View.GONE);
            }
            // Visibility is set explicitly in these branches because a recycled cell may still
            // show the previous item's icons and labels.
            if(!TextUtils.isEmpty(bean.getAreaCode()) && !AreaCodeUtil.isGeneralArea(bean.getAreaCode())){
                itemBinding.typeIcon.setVisibility(View.VISIBLE);
                if(AreaCodeUtil.isPointsArea(bean.getAreaCode())){
                    itemBinding.typeIcon.setImageResource(R.mipmap.soure_type_icon);
                    itemBinding.discountText.setVisibility(View.GONE);
                    itemBinding.pointsText.setVisibility(View.VISIBLE);
                    itemBinding.pointsText.setText("+"+bean.getPoints()+"积分");
                }else if(AreaCodeUtil.isTaotaoArea(bean.getAreaCode())){
                    itemBinding.priceText.setText("¥" + bean.getOriginalPrice());
                    itemBinding.typeIcon.setImageResource(R.mipmap.tt_type_icon);
                    itemBinding.discountText.setVisibility(View.VISIBLE);
                    itemBinding.discountText.setText("返"+bean.getTaoticket()+"券");
                    itemBinding.pointsText.setVisibility(View.GONE);
                }else if(AreaCodeUtil.isTaopiArea(bean.getAreaCode())){
                    itemBinding.discountText.setVisibility(View.VISIBLE);
                    itemBinding.discountText.setText(bean.getDiscount()+"折");
                    itemBinding.typeIcon.setImageResource(R.mipmap.tp_type_icon);
                    itemBinding.pointsText.setVisibility(View.VISIBLE);
                    itemBinding.pointsText.setText("+"+bean.getTaoticket()+"券");
                }else if(AreaCodeUtil.isShetaoArea(bean.getAreaCode())){
                    // A discount of exactly "0" hides the discount tag; any other value is shown
                    // with the discount suffix.
                    if(TextUtils.equals(bean.getDiscount(),"0")) {
                        itemBinding.discountText.setVisibility(View.GONE);
                    }else{
                        itemBinding.discountText.setVisibility(View.VISIBLE);
                        itemBinding.discountText.setText(bean.getDiscount()+"折");
                    }
                    itemBinding.typeIcon.setImageResource(R.mipmap.shetao_icon);
                    itemBinding.pointsText.setVisibility(View.VISIBLE);
                    itemBinding.pointsText.setText("+"+bean.getTaoticket()+"券");
                }
            }else{
                itemBinding.typeIcon.setVisibility(View.GONE);
                itemBinding.discountText.setVisibility(View.GONE);
                itemBinding.pointsText.setVisibility(View.VISIBLE);
                itemBinding.pointsText.setText("+"+bean.getTaoticket()+"券");
            }
            itemBinding.soldText.setText("已售"+bean.getSold()+"件");
            // The listener is replaced on each bind so it captures this position's bean; the
            // detail screen is opened by intent action, with the goods id as the "id" extra.
            itemBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction("com.dalvatro.xitaotao.productDetail");
                    intent.putExtra("id",bean.getId());
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
