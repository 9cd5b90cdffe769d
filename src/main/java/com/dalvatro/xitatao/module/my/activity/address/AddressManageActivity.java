/*
 * Lists the user's delivery addresses in a pull-to-refresh list and opens EditAddressActivity to
 * add or edit one. onCreate reads the "type" extra and then runs initView, initData and
 * initListener in that order, because the later two use the binding that initView creates. getList
 * posts an empty body to the address query URL, replaces addressList with the parsed "data" array,
 * and redraws the adapter, which reads that same list. When the edit screen posts event code 34,
 * 35 or 38, the whole setup runs again, which reloads the list. When "type" is present, tapping a
 * row posts event 49 with that address and closes the screen.
 */
package com.dalvatro.xitatao.module.my.activity.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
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
import com.dalvatro.xitatao.module.my.MyApiUrls;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.bean.AddressListBean;
import com.dalvatro.xitatao.module.my.binding.AddressManageBinding;
import com.dalvatro.xitatao.module.my.binding.ItemAddressListBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.widget.ListViewForAutoLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AddressManageActivity extends BaseActivity {
    private AddressManageBinding binding;
    private ItemAddressListBinding itemBinding;
    /**
     * Backing list shared with AddressAdapter. getList changes it in place and then calls
     * notifyDataSetChanged, so the adapter has to keep reading this same instance.
     */
    private List<AddressListBean> addressList = new ArrayList<>();
    /**
     * Index of the row whose edit button was tapped last.
     */
    private int selectedPosition;
    private AddressAdapter adapter;
    /**
     * -1 means the launch intent had no "type" extra. Any other value makes rows selectable (see
     * initListener).
     */
    private int type = -1;

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void initContent() {
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type must be read before initContent, because initListener installs the row-pick
        // listener only when type is not -1.
        getData();
        initContent();
    }

    /**
     * 34: address edited, 35: address added, 38: address deleted
     */
    @Override
    protected void receiveEvent(EventMessage event) {
        // All three codes take the same path: re-read the extras and rebuild the views, adapter
        // and listeners, which ends in a fresh getList(true).
        if (event.getCode() == 34) {
            getData();
            initContent();
        } else if (event.getCode() == 35) {
            getData();
            initContent();
        } else if (event.getCode() == 38) {
            getData();
            initContent();
            event.getData();
        }
    }

    private void getData() {
        type = getIntent().getIntExtra("type", -1);
    }

    private void initData() {
        adapter = new AddressAdapter();
        binding.listView.initAdapterAndListener(adapter);
        // The footer starts hidden. getList switches it to NO_ADDRESS only when the result leaves
        // the list empty.
        binding.listView.updateFootView(ListViewForAutoLoad.NONE);
        // true clears addressList before the first result is added.
        getList(true);
    }

    private void initListener() {
        refrshSetting(binding.refreshLayout, false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull refresh also passes true, so the old rows are dropped rather than
                // duplicated.
                getList(true);
            }
        });
        binding.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No "data" extra is passed, so EditAddressActivity opens in new-address mode.
                Intent intent = new Intent(mContext, EditAddressActivity.class);
                startActivity(intent);
            }
        });
        // Without this listener, tapping a row does nothing. The edit button inside each row works
        // in both modes.
        if (type != -1) {
            binding.listView.setOnMyClickListener(new ListViewForAutoLoad.OnMyClickListener() {
                @Override
                public void onMyClick(AdapterView<?> parent, View view, int position, long id) {
                    AddressListBean data = (AddressListBean) parent.getItemAtPosition(position);
                    if (data != null) {
                        // Hands the tapped address to any receiver of code 49, then closes so the
                        // previous screen shows again.
                        EventBusUtil.post(new EventMessage(49, data));
                        finish();
                    }
                }
            });
        }
    }

    @SuppressLint("ResourceType")
    private void initView() {
        initTitleWithNormal("收货地址管理", false);
        setContentLayout(R.layout.my_activity_address_manage);
        binding = AddressManageBinding.bind(getContentView());
        // The add bar's background is a selector of two solid rectangles, one for the pressed
        // state and one for normal.
        DrawableBuilder pressBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        pressBuilder.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_press));
        Drawable pressDrawable = pressBuilder.build();
        DrawableBuilder normalBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        normalBuilder.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
        DrawableFactory.selector(pressDrawable, normalBuilder.build()).into(binding.rlRoot);
        setDrawableLeft(R.mipmap.add_icon, binding.tvTitle);
    }

    /**
     * Shows a progress dialog and posts an empty parameter map. The listeners are attached after
     * postJson but before execute, so they are in place when the reply comes. With isUpLoad true,
     * existing rows are cleared before the new ones are appended; with false, new rows are added
     * after the old ones.
     */
    public void getList(boolean isUpLoad) {
        app.showProgressDialog(mContext, "");
        NetworkRequest netWorkRequest = getNetWorkRequestInstance();
        HashMap<String, Object> param = new HashMap<>();
        netWorkRequest.postJson(MyApiUrls.addressQueryUrl, param, "post");
        netWorkRequest.setResponseListener(new NetworkRequest.ResponseListener() {

            @Override
            public void onRequestSuccess(JSONObject responseObject) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                // The "data" field is parsed as a JSON array of AddressListBean. A null or empty
                // result adds nothing (checked below).
                List<AddressListBean> addressBeans = app.gson.fromJson(responseObject.optString("data"), new TypeToken<List<AddressListBean>>() {
                }.getType());
                if (isUpLoad) {
                    addressList.clear();
                }
                if (addressBeans != null && addressBeans.size() > 0)
                    addressList.addAll(addressBeans);
                adapter.notifyDataSetChanged();
                // For example, if 0 rows come back after a refresh, the list is empty and the
                // footer switches to the no-address state.
                if (addressList.size() == 0) {
                    binding.listView.updateFootView(ListViewForAutoLoad.NO_ADDRESS);
                }
            }

            @Override
            public void onRequestFail(String errorMsg, int errorCode) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                // A server failure and a network error both stop the refresh and hand the screen
                // title to setNoDataContent.
                setNoDataContent("收货地址管理");
            }
        });
        netWorkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                setNoDataContent("收货地址管理");
            }
        });
        netWorkRequest.execute();
    }

    /**
     * Item ids are just positions, so they change whenever the list is reloaded.
     */
    private class AddressAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return addressList.size();
        }

        @Override
        public Object getItem(int position) {
            return addressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final AddressListBean item = addressList.get(position);
            // On the first inflation the row binding is stored in the view tag, and on reuse it is
            // read back from there. The itemBinding field therefore always refers to the row being
            // bound at that moment.
            if (null == convertView) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.my_item_address_list, parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (ItemAddressListBinding) convertView.getTag();
            }
            itemBinding.tvName.setText(item.getName());
            itemBinding.tvMobile.setText(item.getMobile());
            // The city name and the street line are joined with two spaces.
            itemBinding.tvAddress.setText(item.getCityName() + "  " + item.getAddress());
            if (item.isDefaultAddress()) {
                itemBinding.tvDefault.setVisibility(View.VISIBLE);
            } else {
                itemBinding.tvDefault.setVisibility(View.GONE);
            }
            // The rounded badge backgrounds are built again on every bind.
            DrawableBuilder defaultStyle = DrawableFactory.create(GradientDrawable.RECTANGLE);
            defaultStyle.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
            defaultStyle.setCornerRadius(8.0F);
            defaultStyle.into(itemBinding.tvDefault);
            if (!TextUtils.isEmpty(item.getTag())) {
                itemBinding.tvTag.setVisibility(View.VISIBLE);
                itemBinding.tvTag.setText(item.getTag());
            } else {
                // Clearing the text stops a recycled row from showing a previous address's tag.
                itemBinding.tvTag.setText("");
                itemBinding.tvTag.setVisibility(View.GONE);
            }
            DrawableBuilder tagStyle = DrawableFactory.create(GradientDrawable.RECTANGLE);
            tagStyle.setSolidColor(ContextCompat.getColor(mContext, R.color.mark_blue));
            tagStyle.setCornerRadius(8.0F);
            tagStyle.into(itemBinding.tvTag);
            // The listener is replaced on every bind, so a recycled view always edits the address
            // it currently shows.
            itemBinding.editView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    selectedPosition = position;
                    Intent intent = new Intent(mContext, EditAddressActivity.class);
                    // Passing the bean as "data" makes EditAddressActivity open in edit mode with
                    // its fields filled in.
                    intent.putExtra("data", item);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
