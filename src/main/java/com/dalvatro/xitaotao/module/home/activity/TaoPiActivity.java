/*
 * Shows a screen of titled tabs, each paired with a page fragment, built from a title list fetched
 * from the server. onCreate runs initContent, which inflates and styles the view (initView) and
 * then fires the request (getTitleList). On success the JSON "data" array is parsed into dataList.
 * loadData turns dataList into a parallel list of tab beans and ItemTaoPiFragment pages, and links
 * the horizontal title RecyclerView and the ViewPager so that selecting either one moves the
 * other. An empty result hides both views, a failure shows the base error content, and an event
 * with code 40 repeats the whole fetch.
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
import com.dalvatro.xitaotao.module.home.fragment.ItemTaoPiFragment;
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

/**
 * 淘皮
 */
public class TaoPiActivity extends BaseFragmentActivity {

    /**
     * Set in initView and read by every later view access, including the network callbacks, so
     * initView must run before the request is started.
     */
    private HomeActivityTaotaoBinding binding;
    private FragmentListPagerAdapter adapter;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced as a whole by each successful response; it can be null when the response has no
     * usable "data", which the success callback checks.
     */
    private List<TaoPiTitleBean> dataList = new ArrayList<>();
    /**
     * The same list instance is handed to the title adapter, so clearing or filling it changes
     * what that adapter shows.
     */
    private List<TaoTaoTitleBean> titles = new ArrayList<>();
    private TaoTaoTitleAdapter title_adapter;

    @Override
    protected void initContent() {
        // Order matters: the request callbacks touch binding, which only exists once initView has
        // run.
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
        // Background for rlBg: gradient colours from resources, a solid colour taken from the
        // current theme attribute, and 3px rounded corners.
        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setGradientColors(R.color.taopi_bg_start, R.color.taopi_bg_end);
        builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
        builder.setCornerRadius(3.0F);
        builder.into(binding.rlBg);
        binding.ivIcon.setImageResource(R.mipmap.taopi_icon);
        binding.ivBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Rebuilds titles and fragments together so that index i in both lists describes the same
     * dataList entry; this one-to-one match lets a pager position and a tab position be used
     * interchangeably.
     */
    private void loadData() {
        titles.clear();
        fragments.clear();
        for (int i = 0; i < dataList.size(); i++) {
            TaoTaoTitleBean bean = new TaoTaoTitleBean();
            bean.setName(dataList.get(i).getName());
            // A negative time until online means the entry has already started; for example -120
            // gets the first label, while 0 or 300 gets the second.
            if (dataList.get(i).getDifferOnlineTime() < 0) {
                bean.setStatus("正在进行");
            } else {
                bean.setStatus("准备中");
            }
            titles.add(bean);
            // Each page receives the entry id and both time differences as given by the server,
            // with no conversion.
            ItemTaoPiFragment fragmentm = ItemTaoPiFragment.newInstance(dataList.get(i).getId(), dataList.get(i).getDifferOnlineTime(), dataList.get(i).getDifferOfflineTime());
            fragments.add(fragmentm);
        }
        // A new pager adapter is created on every reload, so the pages reflect only the latest
        // dataList.
        adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Earlier listeners are removed first because a reload through receiveEvent would
        // otherwise add one more listener each time.
        binding.viewpager.clearOnPageChangeListeners();
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // title_adapter is read when the page changes, not here, so it refers to the
                // adapter created further down in this same call.
                binding.recyclerView.scrollToPosition(position);
                title_adapter.setSelectPostion(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Wraps the shared titles list; a tab click marks the tab and moves the pager, whose
        // listener above then also scrolls the tab strip.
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
     * INVISIBLE keeps the tab strip's space in the layout, while GONE removes the pager from the
     * layout entirely.
     */
    private void loadDataEmpty() {
        binding.recyclerView.setVisibility(View.INVISIBLE);
        titles.clear();
        binding.viewpager.setVisibility(View.GONE);
    }

    public void getTitleList() {
        // The dialog is dismissed in each of the three outcomes below: failure status, success and
        // transport error.
        app.showProgressDialog(mContext, "");
        NetworkRequest networkRequest = getNetWorkRequestInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("areaCode", "taopiArea");
        networkRequest.postJson(API.TAOPI_TITLE, params, "post");
        // Listeners are registered after postJson but before execute, so they are in place before
        // any response can arrive.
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
                // Only a non-null, non-empty list builds tabs; for example an empty array or a
                // missing "data" goes to the empty state instead.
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
     * Nothing is saved or restored, because onCreate always fetches the title list again.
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
            // Code 40 triggers a full reload of titles and pages; any other code is ignored.
            case 40:
                getTitleList();
                break;
        }
    }
}
