/*
 * Shows a screen of tabs and page fragments built from a title list for the "taotaoArea" area
 * code, fetched from the API.TAOPI_TITLE endpoint. onCreate runs initContent, which builds the
 * styled view and then starts the request. A successful response's "data" array is parsed into
 * dataList. From it, loadData creates matching tab beans and ItemTaotaoFragment pages and keeps
 * the title RecyclerView and the ViewPager in step. An empty result hides the views, a failure
 * shows the base error content, and an event with code 41 repeats the fetch.
 */
package com.dalvatro.xitaotao.module.home.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.dalvatro.xitaotao.module.home.API;
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.adapter.TaoTaoTitleAdapter;
import com.dalvatro.xitaotao.module.home.bean.TaoPiTitleBean;
import com.dalvatro.xitaotao.module.home.bean.TaoTaoTitleBean;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityTaotaoBinding;
import com.dalvatro.xitaotao.module.home.fragment.ItemTaotaoFragment;
import com.altavik.basecommon.adapter.FragmentListPagerAdapter;
import com.altavik.basecommon.base.BaseFragmentActivity;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.network.NetworkRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TaoTaoActivity extends BaseFragmentActivity {

    /**
     * Created in initView; the network callbacks use it, so the view must be bound before
     * getTitleList is called.
     */
    private HomeActivityTaotaoBinding binding;
    private FragmentListPagerAdapter adapter;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Overwritten by each successful parse and possibly null afterwards, hence the null check in
     * the success callback.
     */
    private List<TaoPiTitleBean> dataList = new ArrayList<>();
    /**
     * Shared by reference with title_adapter, so changes to this list are changes to the tab data.
     */
    private List<TaoTaoTitleBean> titles = new ArrayList<>();
    private TaoTaoTitleAdapter title_adapter;

    @Override
    protected void initContent() {
        // initView first, because getTitleList's callbacks depend on binding.
        initView();
        initData();
    }

    private void initData() {
        getTitleList();
    }

    private void initView() {
        setStatusBar(true);
        setContentLayout(R.layout.home_activity_taotao);
        binding = HomeActivityTaotaoBinding.bind(getContentView());
        // Rounded background for rlBg, combining resource gradient colours with the theme's
        // content background colour.
        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setGradientColors(R.color.taotao_bg_start, R.color.taotao_bg_end);
        builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
        builder.setCornerRadius(3.0F);
        builder.into(binding.rlBg);
        binding.ivBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Fills titles and fragments at matching indices, so position n in the tab strip and position
     * n in the pager always refer to the same entry.
     */
    private void loadData() {
        titles.clear();
        fragments.clear();
        for (int i = 0; i < dataList.size(); i++) {
            TaoTaoTitleBean bean = new TaoTaoTitleBean();
            bean.setName(dataList.get(i).getName());
            // Example: a time until online of -5 gives the first label, and 0 or any positive
            // value gives the second, so zero counts as not yet started.
            if (dataList.get(i).getDifferOnlineTime() < 0) {
                bean.setStatus("正在进行");
            } else {
                bean.setStatus("准备中");
            }
            titles.add(bean);
            // The page is created from the entry's id and its online and offline time differences,
            // passed through unchanged.
            ItemTaotaoFragment fragmentm = ItemTaotaoFragment.newInstance(dataList.get(i).getId(), dataList.get(i).getDifferOnlineTime(), dataList.get(i).getDifferOfflineTime());
            fragments.add(fragmentm);
        }
        // A fresh adapter is built on each call so that a reload replaces every page.
        adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewpager.setAdapter(adapter);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.viewpager.setVisibility(View.VISIBLE);
        // Clearing first stops repeated reloads from stacking page-change listeners.
        binding.viewpager.clearOnPageChangeListeners();
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses whichever title_adapter the field holds when the page changes, which is the
                // one assigned below.
                binding.recyclerView.scrollToPosition(position);
                title_adapter.setSelectPostion(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Clicking a tab selects it and moves the pager; the page listener then also scrolls the
        // strip to that position.
        title_adapter = new TaoTaoTitleAdapter(mContext, titles);
        title_adapter.setOnItemClickListener(new TaoTaoTitleAdapter.onItemClickListener() {
            @Override
            public void itemClick(int position) {
                title_adapter.setSelectPostion(position);
                binding.viewpager.setCurrentItem(position);

            }
        });
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(title_adapter);
    }

    /**
     * The tab strip stays in the layout as an invisible blank, and the pager is collapsed.
     */
    private void loadDataEmpty() {
        binding.recyclerView.setVisibility(View.INVISIBLE);
        titles.clear();
        binding.viewpager.setVisibility(View.GONE);
    }

    public void getTitleList() {
        // Dismissed on every exit path: failure status, success and request error.
        app.showProgressDialog(mContext, "");
        NetworkRequest networkRequest = getNetWorkRequestInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("areaCode", "taotaoArea");
        networkRequest.postJson(API.TAOPI_TITLE, params, "post");
        // Both listeners are attached before execute so that no response is missed.
        networkRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String response, int status) {
                app.dismissProgressDialog();
                setDataErrorContent();
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                app.dismissProgressDialog();
                dataList = app.gson.fromJson(response.optString("data"), new TypeToken<List<TaoPiTitleBean>>() {
                }.getType());
                // Any null or empty parse result leads to the empty state rather than to building
                // tabs.
                if (dataList != null && dataList.size() > 0) {
                    loadData();
                } else {
                    loadDataEmpty();
                }
            }
        });
        networkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
                setDataErrorContent();
            }
        });
        networkRequest.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    /**
     * No state is kept across recreation; onCreate simply requests the list again.
     */
    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void receiveEvent(EventMessage eventMsg) {
        switch (eventMsg.getCode()) {
            // Code 41 refreshes the list; other codes do nothing here.
            case 41:
                getTitleList();
                break;
        }
    }
}
