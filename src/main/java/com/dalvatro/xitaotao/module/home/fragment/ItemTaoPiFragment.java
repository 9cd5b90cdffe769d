/*
 * Shows one goods cycle's items in a paged, pull-to-refresh grid inside a pager tab, with a
 * countdown to the cycle's start or end. newInstance packs the cycle id and two times into
 * arguments, onCreate reads them back, and onViewCreated builds the view before the lazy loader
 * runs. Once the view exists and the tab is visible, initData sets up the adapter, the timer and
 * the first page, and initListener wires refresh, load-more and item taps, all of which call
 * getList. getList posts the page request and, on success, merges the results into dataList, which
 * ListAdapter renders.
 */
package com.dalvatro.xitaotao.module.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.activity.ProductDetailActivity;
import com.dalvatro.xitaotao.module.home.databinding.HomeItemTaotaoFragmentBinding;
import com.altavik.basecommon.base.BaseFragment;
import com.altavik.basecommon.binding.BaseItemGoodsListBinding;
import com.altavik.basecommon.common.model.GoodsBean;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.util.AreaCodeUtil;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.url.ApiUrls;
import com.altavik.basecommon.util.date.DateUtils;
import com.altavik.basecommon.widget.GridViewForAutoLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ItemTaoPiFragment extends BaseFragment {
    private ListAdapter adapter;
    /**
     * Backing list shared by the adapter and getList: cleared when page one arrives, appended for
     * later pages.
     */
    private List<GoodsBean> dataList = new ArrayList<>() ;
    /**
     * One-based page number sent as pageNo; reset to 1 on refresh and advanced only after a page
     * classified as TYPE_HIGH.
     */
    private int page_index = 1 ;
    private HomeItemTaotaoFragmentBinding binding ;
    /**
     * Binding of whichever row getView is filling; reassigned on every getView call, so it is
     * meaningful only within that call.
     */
    private BaseItemGoodsListBinding itemBinding ;
    /**
     * loadData runs only when both are true and then clears both, so a visibility change alone
     * never reloads; a new onViewCreated and a visible hint must both happen again.
     */
    private boolean isUIVisible, isViewCreated ;

    // Lazy loading: only load once the view exists and the page is visible
    private void loadData(){
        // The view flag comes from onViewCreated and the visibility flag from setUserVisibleHint,
        // and either may arrive first; whichever arrives second triggers the load.
        if (isViewCreated && isUIVisible){
            initData();
            initListener();
            // Clearing both flags makes further calls no-ops until both are set again.
            isViewCreated = false ;
            isUIVisible = false ;
        }
    }

    private String id ;
    /**
     * Its sign selects the countdown in initData; when positive it is also the length of the start
     * countdown in milliseconds.
     */
    private long onlineTime ;
    /**
     * Length in milliseconds of the end countdown, used only when onlineTime is negative.
     */
    private long offlineTime ;

    /**
     * The keys used here must match the ones read back in onCreate.
     */
    public static ItemTaoPiFragment newInstance(String id, long onlineTime, long offlineTime){
        ItemTaoPiFragment fragment = new ItemTaoPiFragment() ;
        Bundle bundle = new Bundle() ;
        bundle.putString("id", id);
        bundle.putLong("onlineTime", onlineTime);
        bundle.putLong("offlineTime", offlineTime);
        fragment.setArguments(bundle);
        return fragment ;
    }

    /**
     * Kept so initData can cancel a previous timer before replacing it, and onDestroy can stop it.
     */
    private CountDownTimer countDownTimer ;


    /**
     * Posts a request for area taopiArea, 20 items per page, newest first by createTime. Every
     * outcome (success, fail or error) dismisses the progress dialog and ends the refresh spinner.
     */
    public void getList(final boolean isRefresh){
        app.showProgressDialog(getMyActivity(), "");
        if (isRefresh){
            // A refresh always restarts from page one; load-more keeps whatever page the last full
            // result advanced to.
            page_index = 1 ;
        }

        final NetworkRequest networkRequest = getNetWorkRequestInstance() ;
        Map<String, Object> map = new HashMap<>() ;
        map.put("areaCode", "taopiArea");
        Map<String, Object> page_map = new HashMap<>() ;
        page_map.put("pageNo", String.valueOf(page_index));
        page_map.put("pageSize", "20");
        page_map.put("property", "createTime");
        page_map.put("direction", "DESC");
        map.put("page", page_map) ;
        // goodsCycleId is sent only when id is non-null and non-empty.
        if (!TextUtils.isEmpty(id))
            map.put("goodsCycleId", id);
        networkRequest.postJson(ApiUrls.goodsHomeUrl, map, "post") ;
        // Both listeners are set before execute() so they are in place when the request runs.
        networkRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int code) {
                app.dismissProgressDialog();
                binding.refresh.finishRefresh();
                // A failure shows the CLICK footer, the same state load-more uses when there is no
                // network.
                binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                app.dismissProgressDialog();
                binding.refresh.finishRefresh();
                // The item array is the string field data nested inside the top-level data object,
                // parsed by Gson into GoodsBean objects.
                List<GoodsBean> data = app.gson.fromJson(response.optJSONObject("data").optString("data"),
                        new TypeToken<List<GoodsBean>>(){}.getType()) ;
                // The page_index == 1 check also clears on a load-more that has not yet advanced
                // past page one, so page one is never appended twice.
                if (isRefresh || page_index == 1)
                    dataList.clear();
                if (data != null && data.size() > 0)
                    dataList.addAll(data);
                adapter.notifyDataSetChanged();
                // A null result counts as zero items, and classifyState compares the count with
                // the page size of 20 and the current page. For example, a full page of 20 on page
                // 1 that yields TYPE_HIGH moves page_index to 2, so the next load-more fetches
                // page 2.
                int type = networkRequest.classifyState(data == null ? 0 : data.size(), 20, page_index) ;
                if (type == networkRequest.TYPE_NONE){
                    binding.listView.updateFootView(GridViewForAutoLoad.NO_DATA);
                }else if (type == networkRequest.TYPE_LOW){
                    binding.listView.updateFootView(GridViewForAutoLoad.NONE);
                }else if (type == networkRequest.TYPE_HIGH){
                    // This is the only branch that advances the page index.
                    page_index ++ ;
                    binding.listView.updateFootView(GridViewForAutoLoad.LOADING);
                }
            }
        });

        // A transport error is handled the same way as a failed response.
        networkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String e) {
                app.dismissProgressDialog();
                binding.refresh.finishRefresh();
                binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
            }
        });

        networkRequest.execute() ;
    }

    @Override
    protected void initContent() {
        initView();
    }

    @Override
    protected void initData() {
        // A fresh adapter is attached before any data arrives, so the grid shows an empty list
        // until the first page loads.
        adapter = new ListAdapter();
        binding.listView.initAdapterAndListener(adapter);
        binding.listView.updateFootView(GridViewForAutoLoad.NONE);

        // Cancels any timer from an earlier initData run so that two timers never write to the
        // same label.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Positive: not started yet, count down to start; negative: running, count down to end
        if (onlineTime > 0) {
            countDownTimer = new CountDownTimer(onlineTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Called about once a second with the remaining milliseconds; the label gets
                    // the start prefix.
                    String timeText = DateUtils.formatDuration(millisUntilFinished, 4);
                    binding.tvTimer.setText("距开始 " + timeText);
                }

                @Override
                public void onFinish() {
                    // When the start countdown ends, an EventMessage with code 40 is posted on the
                    // event bus.
                    EventBusUtil.post(new EventMessage(40));
                }
            };
            countDownTimer.start();
        }else if (onlineTime < 0){
            countDownTimer = new CountDownTimer(offlineTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String timeText = DateUtils.formatDuration(millisUntilFinished, 4);
                    binding.tvTimer.setText("距结束 " + timeText);
                }

                @Override
                public void onFinish() {
                    // The end countdown posts the same event code as the start countdown.
                    EventBusUtil.post(new EventMessage(40));
                }
            };
            countDownTimer.start();
        }

        // The first page is requested as a refresh so that dataList and page_index start clean.
        getList(true);
    }

    @Override
    protected void initListener() {
        refrshSetting(binding.refresh, false);
        // Pull-to-refresh reloads from page one through getList(true).
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList(true);
            }
        }) ;

        binding.listView.setLoadMoreListener(new GridViewForAutoLoad.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more sends a request only when the network is available; otherwise it shows
                // the CLICK footer without a request.
                if (app.isNetworkAvailable())
                    getList(false);
                else
                    binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
            }
        });

        binding.listView.setOnMyClickListener(new GridViewForAutoLoad.OnMyClickListener() {
            @Override
            public void onMyClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter's getItem, which is dataList at that position.
                GoodsBean bean = (GoodsBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(getMyActivity(), ProductDetailActivity.class) ;
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        setContentLayout(R.layout.home_item_taotao_fragment);
        baseContent.setBackgroundColor(ThemeUtils.getAttrColor(R.attr.transparent_color, getMyActivity()));
        // binding must be set here before initData or initListener use it, which is why
        // onViewCreated calls initContent ahead of loadData.
        binding = HomeItemTaotaoFragmentBinding.bind(getContentView()) ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, id stays null and both times stay 0, so no countdown runs and the
        // request omits goodsCycleId.
        if (getArguments() != null){
            id = getArguments().getString("id");
            onlineTime = getArguments().getLong("onlineTime");
            offlineTime = getArguments().getLong("offlineTime");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks do not keep writing to the view after the fragment
        // is destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initContent();
        // Set after initContent so that a load triggered here finds binding ready.
        isViewCreated = true ;
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a visible hint can trigger loading; a hidden hint just clears the flag.
        if (isVisibleToUser){
            isUIVisible = true ;
            loadData();
        }else {
            isUIVisible = false ;
        }
    }


    /**
     * Renders dataList rows with the shared goods-item layout, storing each row's binding as the
     * view's tag so recycled rows skip inflation.
     */
    private class ListAdapter extends BaseAdapter{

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
            // The position doubles as the row id, since the beans carry no numeric id here.
            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows inflate the layout and tag it with the binding; recycled rows get their
            // binding back from the tag.
            if (convertView == null){
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getMyActivity()),
                        R.layout.basecommon_item_goods_list, parent, false) ;
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            }else {
                itemBinding = (BaseItemGoodsListBinding) convertView.getTag() ;
            }

            // The card and tag backgrounds are rebuilt on every call, whether the row is new or
            // recycled.
            DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE) ;
            builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
            builder.setCornerRadius(3.0F);
            builder.into(itemBinding.layoutItem);

            DrawableBuilder couponBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE) ;
            couponBuilder.setSolidColor(ContextCompat.getColor(getMyActivity(), R.color.bank_btn_noraml));
            couponBuilder.setTopLeftRadius(10.0F);
            couponBuilder.setBottomRightRadius(10.0F);
            couponBuilder.into(itemBinding.tvTag);

            // ORs the strike-through flag into the existing paint flags, so other flags on the
            // original-price text are kept.
            itemBinding.tvOriginalPrice.getPaint().setFlags(itemBinding.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            final GoodsBean bean = dataList.get(position) ;

            itemBinding.tvName.setText(bean.getName());
            // An empty picture URL shows the placeholder directly instead of starting an image
            // load.
            if (!TextUtils.isEmpty(bean.getFirstPicture())) {
                ImageLoadConfig.Builder configBuilder = new ImageLoadConfig.Builder();
                configBuilder.setUrl(bean.getFirstPicture());
                configBuilder.setImageView(itemBinding.ivGoods);
                configBuilder.setPlaceholder(R.mipmap.bc_ic_placeholder_middle);
                configBuilder.setErrorImage(R.mipmap.bc_ic_placeholder_middle);
                ImageLoadConfig config = configBuilder.build();
                imageLoaderUtil.loadImage(getMyActivity(), config);
            }else{
                itemBinding.ivGoods.setImageResource(R.mipmap.bc_ic_placeholder_middle);
            }

            itemBinding.tvPrice.setText("¥"+bean.getPrice());
            if (!TextUtils.isEmpty(bean.getOriginalPrice())){
                itemBinding.tvOriginalPrice.setVisibility(View.VISIBLE);
                itemBinding.tvOriginalPrice.setText("¥"+bean.getOriginalPrice());
            }else{
                itemBinding.tvOriginalPrice.setVisibility(View.GONE);
            }
            // Points show only when positive; the area branch below may override this visibility.
            if (bean.getPoints() > 0){
                itemBinding.tvPoints.setVisibility(View.VISIBLE);
                itemBinding.tvPoints.setText("+"+bean.getPoints()+"积分");
            }else{
                itemBinding.tvPoints.setVisibility(View.GONE);
            }

            // A stock of zero or less shows the sold-out marker.
            if (bean.getStock() <= 0){
                itemBinding.ivSoldOut.setVisibility(View.VISIBLE);
            }else {
                itemBinding.ivSoldOut.setVisibility(View.GONE);
            }

            // A missing or general area code hides the type icon, tag and points. Any other code
            // shows the icon, with extras chosen by whether it is a points area, a taotao area or
            // some other area.
            if (!TextUtils.isEmpty(bean.getAreaCode()) && !AreaCodeUtil.isGeneralArea(bean.getAreaCode())) {
                itemBinding.ivType.setVisibility(View.VISIBLE);
                if (AreaCodeUtil.isPointsArea(bean.getAreaCode())) {
                    itemBinding.ivType.setImageResource(R.mipmap.soure_type_icon);
                    itemBinding.tvTag.setVisibility(View.GONE);
                    // A points-area row shows points even when they are 0, overriding the earlier
                    // positive check.
                    itemBinding.tvPoints.setVisibility(View.VISIBLE);
                    itemBinding.tvPoints.setText("+"+bean.getPoints()+"积分");
                }
                else if (AreaCodeUtil.isTaotaoArea(bean.getAreaCode())){
                    itemBinding.ivType.setImageResource(R.mipmap.tt_type_icon);
                    itemBinding.tvTag.setVisibility(View.VISIBLE);
                    itemBinding.tvTag.setText("返" + bean.getTaoticket() + "券");
                    itemBinding.tvPoints.setVisibility(View.GONE);
                }else{
                    // A discount of exactly "0" hides the tag; any other value is shown with the
                    // discount suffix.
                    if (TextUtils.equals(bean.getDiscount(), "0")) {
                        itemBinding.tvTag.setVisibility(View.GONE);
                    } else {
                        itemBinding.tvTag.setVisibility(View.VISIBLE);
                        itemBinding.tvTag.setText(bean.getDiscount() + "折");
                    }
                    itemBinding.ivType.setImageResource(R.mipmap.tp_type_icon);
                    itemBinding.tvPoints.setVisibility(View.VISIBLE);
                    itemBinding.tvPoints.setText("+"+bean.getTaoticket()+"券");
                }
            }else{
                itemBinding.ivType.setVisibility(View.GONE);
                itemBinding.tvTag.setVisibility(View.GONE);
                itemBinding.tvPoints.setVisibility(View.GONE);
            }

            itemBinding.tvSold.setText("已售"+bean.getSold()+"件");

            // The listener is set on layoutItem, so a tap on the card opens the detail screen with
            // this row's bean id.
            itemBinding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getMyActivity(), ProductDetailActivity.class) ;
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }
}
