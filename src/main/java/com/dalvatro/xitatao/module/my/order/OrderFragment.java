/*
 * Shows a list of orders, parsed with Gson from the order.json asset, in an auto-loading list
 * inside a pull-to-refresh layout. onViewCreated inflates the layout and wires the listeners, then
 * sets one flag; setUserVisibleHint sets another. Whichever of the two arrives last lets loadData
 * run initData and initListener. The inner adapter reads the shared orders field that initData
 * replaces, and tapping a row starts an activity by its action string.
 */
package com.dalvatro.xitatao.module.my.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.bean.OrderBean;
import com.dalvatro.xitatao.module.my.binding.OrderFragmentBinding;
import com.dalvatro.xitatao.module.my.binding.OrderItemBinding2;
import com.altavik.basecommon.base.BaseFragment;
import com.altavik.basecommon.util.AssetReader;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.widget.ListViewForAutoLoad;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class OrderFragment extends BaseFragment {
    private OrderFragmentBinding binding;
    private OrderItemBinding2 itemBinding;
    private List<OrderBean> orders = new ArrayList<>();
    private OrderAdapter adapter;

    /**
     * Both must be true together for loadData to proceed; each is set by its own callback, and the
     * two can arrive in either order.
     */
    private boolean isViewCreated, isVisibleToUser;

    // Loads the data only once the view exists and the fragment is visible to the user.
    private void loadData() {
        if (isViewCreated && isVisibleToUser) {
            initData();
            initListener();
            // Clearing both flags stops later visibility changes from reloading until
            // onViewCreated sets isViewCreated again.
            isViewCreated = isVisibleToUser = false;
        }
    }

    /**
     * The id goes into the arguments bundle so it is still there when the fragment is recreated;
     * onCreate reads it back.
     */
    public static OrderFragment newInstance(String id) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initContent() {
        initView();

        initListener();
    }

    @Override
    protected void initView() {
        setContentLayout(R.layout.my_item_fragment_order);

        binding = OrderFragmentBinding.bind(getContentView());
    }

    @Override
    protected void initData() {
        app.showProgressDialog(getMyActivity(), "");

        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(AssetReader.getInstance(getMyActivity()).readString("order.json"));
        } catch (JSONException e) {
            jsonArray = new JSONArray();
        }

        // The adapter reads this field, so it must be assigned before the adapter is attached
        // below.
        orders = app.gson.fromJson(jsonArray.toString(), new TypeToken<List<OrderBean>>() {
        }.getType());

        adapter = new OrderAdapter();
        binding.orderList.initAdapterAndListener(adapter);

        // The footer is set to NONE because the whole list comes from a single asset read.
        binding.orderList.updateFootView(ListViewForAutoLoad.NONE);

        app.dismissProgressDialog();
    }

    @Override
    protected void initListener() {
        refrshSetting(binding.refreshLayout, false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // A pull only closes the header after 1000 ms; the orders are not read again.
                binding.refreshLayout.finishRefresh(1000);
            }
        });

        binding.orderList.setOnMyClickListener(new ListViewForAutoLoad.OnMyClickListener() {
            @Override
            public void onMyClick(AdapterView<?> parent, View view, int position, long id) {
                // Position and id are not used, so every row opens the same screen, resolved by
                // the action string alone.
                Intent intent = new Intent();
                intent.setAction("com.dalvatro.xitaotao.afterSaleDetail");
                startActivity(intent);
            }
        });
    }

    private class OrderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row inflates its binding and stores it in the view's tag; a recycled row gets
            // the binding back from that tag.
            if (convertView == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getMyActivity()), R.layout.my_item_fragment_order_after_list, parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (OrderItemBinding2) convertView.getTag();
            }

            // The rounded background is rebuilt on every call, recycled rows included, with its
            // colour taken from the current theme attribute.
            DrawableBuilder drawableBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
            drawableBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
            drawableBuilder.setCornerRadius(3.0F);
            drawableBuilder.into(itemBinding.itemLayout);

            return convertView;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The id is only read into a local and is not kept.
            String id = getArguments().getString("id");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is created here, before the flag is set, so it exists by the time loadData's
        // initData uses it.
        initContent();
        isViewCreated = true;
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (isVisible) {
            isVisibleToUser = true;
            loadData();
        } else {
            isVisibleToUser = false;
        }
    }

}
