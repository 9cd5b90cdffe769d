/*
 * Shows a two-pane category browser: a vertical list of top-level categories on the left and a
 * three-column grid of the selected category's subcategories on the right. Once the view is
 * created and the network is available, loadClasses fetches the top-level list. Only a successful
 * response builds the screen, through initAll. initData then loads the first category's
 * subcategories, and each left-hand tap reloads them through loadSubClasses, which keeps one grid
 * adapter across requests. Tapping a grid cell opens TypeListActivity, and tapping the search box
 * sends an implicit search intent.
 */
package com.dalvatro.xitaotao.module.news.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.dalvatro.xitaotao.module.news.NewsUrls;
import com.dalvatro.xitaotao.module.news.R;
import com.dalvatro.xitaotao.module.news.activity.TypeListActivity;
import com.dalvatro.xitaotao.module.news.adapter.LeftClassAdapter;
import com.dalvatro.xitaotao.module.news.adapter.RightClassAdapter;
import com.dalvatro.xitaotao.module.news.bean.ClassBean;
import com.dalvatro.xitaotao.module.news.databinding.FragmentNewsBinding;
import com.altavik.basecommon.base.BaseFragment;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 新闻模块分类
 */
public class CategoryFragment extends BaseFragment {

    /**
     * Top-level categories. loadClasses replaces this list with the parsed response, so the left
     * adapter built in initData wraps the replaced list, not this initial empty one.
     */
    private List<ClassBean> classes=new ArrayList<>();
    /**
     * Reassigned on every subcategory response. The grid click listener reads this field at click
     * time, so a tapped position indexes the latest list handed to the adapter.
     */
    private List<ClassBean> subClasses =new ArrayList<>();
    private FragmentNewsBinding binding;
    private LeftClassAdapter categoryAdapter;
    private RightClassAdapter gridAdapter;

    public CategoryFragment() {
    }

    public static CategoryFragment newInstance() {
        CategoryFragment fragment = new CategoryFragment();
        return fragment;
    }

    /**
     * Only starts the request. The layout is inflated later, by initAll in the success callback.
     */
    @Override
    protected void initContent() {
        //请求分类列表
        loadClasses();
    }

    @Override
    protected void initData() {
        // With a null or empty list the method returns before the left adapter exists or
        // classes.get(0) is read. The left pane then has no adapter, but initAll still calls
        // initListener afterwards.
        if(classes==null||classes.size()<=0)
            return;
        LinearLayoutManager leftLineLayoutManager = new LinearLayoutManager(getMyActivity());
        categoryAdapter = new LeftClassAdapter(getMyActivity(), classes);
        categoryAdapter.setItemClickListener(new LeftClassAdapter.LeftItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The row is marked as selected before the request goes out, whatever the
                // request's outcome.
                categoryAdapter.setSelectedPosition(position);
                loadSubClasses(classes.get(position).getId());
            }
        });
        binding.leftList.setLayoutManager(leftLineLayoutManager);
        binding.leftList.setAdapter(categoryAdapter);
        // Fills the grid for the first category at start-up. The guard above makes sure index 0
        // exists.
        loadSubClasses(classes.get(0).getId());
    }

    @Override
    protected void initListener() {
        binding.searchLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                Intent intent = new Intent();
                // This implicit intent needs an activity in the installed manifests that declares
                // this action. If none does, Android's startActivity throws
                // ActivityNotFoundException.
                intent.setAction("com.dalvatro.xitaotao.search");
                startActivity(intent);
            }
        });
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initView() {
        setContentLayout(R.layout.news_fragment_news);
        // Binds to the view that setContentLayout just installed, so these two calls must stay in
        // this order.
        binding = FragmentNewsBinding.bind(getContentView());
        //搜索框背景
        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setStroke(1, ContextCompat.getColor(getMyActivity(), R.color.bank_btn_noraml));
        builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
        builder.setCornerRadius(100.0F);
        builder.into(binding.searchLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Offline, no request is sent and initView never runs. The screen shows the no-network
        // content instead of the category layout.
        if (app.isNetworkAvailable()) {
            initContent();
        } else {
            setNoNetWorkContent();
        }
    }

    /**
     * initData and initListener both read binding, which is only assigned in initView, so this
     * order is required.
     */
    private void initAll() {
        initView();
        initData();
        initListener();
    }

    /**
     * 分类列表
     */
    public void loadClasses() {
        // Each of the three callbacks below dismisses this dialog.
        app.showProgressDialog(getMyActivity(), "");
        NetworkRequest request = new NetworkRequest(app.getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        // Top-level categories are selected with a rank filter, while loadSubClasses filters by
        // upId instead. Both ask for a single page of up to 1000 entries, newest createTime first,
        // and never request a second page.
        params.put("rank", "01");
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "1000");
        map.put("property", "createTime");
        map.put("direction", "DESC");
        params.put("page", map);
        request.postJson(NewsUrls.goodsClassifyUrl, params, "post");
        // The listeners are attached before execute sends the request, so the order postJson,
        // listeners, execute matters.
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int code) {
                app.dismissProgressDialog();
                CategoryFragment.this.setDataErrorContent();
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                app.dismissProgressDialog();
                // The category array sits at data.data in the response body. The parsed list
                // replaces classes before initAll builds the screen from it.
                classes = app.gson.fromJson(response.optJSONObject("data").optString("data"),
                        new TypeToken<List<ClassBean>>() {
                        }.getType());
                initAll();
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
                CategoryFragment.this.setDataErrorContent();
            }
        });
        request.execute();
    }

    /**
     * 子分类列表
     */
    public void loadSubClasses(String id) {
        app.showProgressDialog(getMyActivity(), "");
        NetworkRequest request = new NetworkRequest(app.getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        // upId carries the parent category's id, so the same classify endpoint returns that
        // parent's children.
        params.put("upId", id);
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "1000");
        map.put("property", "createTime");
        map.put("direction", "DESC");
        params.put("page", map);
        request.postJson(NewsUrls.goodsClassifyUrl, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int code) {
                app.dismissProgressDialog();
                // A failed request clears the grid to an empty list, so it no longer shows the
                // previous category's children. It does nothing if the grid has never been built.
                subClasses = new ArrayList<>();
                if (null != gridAdapter)
                    gridAdapter.setClasses(subClasses);
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                app.dismissProgressDialog();
                subClasses = app.gson.fromJson(response.optJSONObject("data").optString("data"),
                        new TypeToken<List<ClassBean>>() {
                        }.getType());
                // Gson may yield null here. Swapping in an empty list keeps the adapter and the
                // click listener from ever holding null.
                if (subClasses == null)
                    subClasses = new ArrayList<>();
                // The first successful response creates the adapter, its click listener and the
                // grid layout. Later responses only swap in the new data.
                if (null != gridAdapter) {
                    gridAdapter.setClasses(subClasses);
                } else {
                    gridAdapter = new RightClassAdapter(getMyActivity(), subClasses);
                    gridAdapter.setItemClickListener(new RightClassAdapter.RightItemClickListener() {
                        @Override
                        public void itemClick(int position) {
                            Intent intent = new Intent(getMyActivity(), TypeListActivity.class);
                            // TypeListActivity receives the subcategory's id and its mobile name
                            // as the title.
                            intent.putExtra("id", subClasses.get(position).getId());
                            intent.putExtra("titleName", subClasses.get(position).getMobileName());
                            startActivity(intent);
                        }
                    });
                    // Three columns per row in the right-hand grid.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getMyActivity(), 3);
                    binding.rightList.setLayoutManager(gridLayoutManager);
                    binding.rightList.setAdapter(gridAdapter);
                }

            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
                subClasses = new ArrayList<>();
                if (null != gridAdapter)
                    gridAdapter.setClasses(subClasses);
            }
        });
        request.execute();
    }
}
