/*
 * Loads the user's fans from the relation-query endpoint and shows them in an auto-loading list
 * with pull-to-refresh. initContent binds the layout, then initData attaches FansAdapter and fires
 * the first getList, and initListener makes each pull-to-refresh call getList again. getList shows
 * a progress dialog and posts an empty body. Its callbacks close the dialog and stop the refresh
 * animation, then either fill fansList from the "data" field or show the no-data view. FansAdapter
 * reads fansList directly, so the list is shared state between loading and drawing.
 */
package com.dalvatro.xitatao.module.my.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvatro.xitatao.module.my.MyApiUrls;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.bean.MyFansBean;
import com.dalvatro.xitatao.module.my.binding.AddressItemBinding;
import com.dalvatro.xitatao.module.my.binding.FootprintBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.widget.ListViewForAutoLoad;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public class MyFansActivity extends BaseActivity {
    private FootprintBinding binding;
    /**
     * Reassigned by getView for whichever row it is binding, so it only holds the latest row's
     * binding.
     */
    private AddressItemBinding fansItemBinding;
    /**
     * Filled by getList and read by FansAdapter on every call.
     */
    private List<MyFansBean> fansList = new ArrayList<>();
    private FansAdapter adapter;

    private void initData() {
        adapter = new FansAdapter();
        binding.listView.initAdapterAndListener(adapter);
        // Starts with no footer; getList later switches to the empty-fans footer when nothing has
        // been loaded.
        binding.listView.updateFootView(ListViewForAutoLoad.NONE);
        getList(true);
    }

    private void initListener() {
        refrshSetting(binding.refreshLayout, false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList(true);
            }
        });
    }

    /**
     * flag true replaces the current rows with the response and false appends to them; every call
     * in this class passes true. The success callback captures flag and applies it only once a
     * response arrives. The request body map is empty.
     */
    public void getList(boolean flag) {
        app.showProgressDialog(mContext, "");
        final NetworkRequest request = new NetworkRequest(app.getApplicationContext());
        HashMap<String, Object> map = new HashMap<>();
        request.postJson(MyApiUrls.relationQueryUrl, map, "post");
        // The listeners are attached before execute is called below, so the callbacks are in place
        // when the request runs.
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String data, int code) {
                // The fail and error callbacks do the same cleanup: hide the dialog, stop the
                // refresh animation and show the no-data content, leaving fansList untouched.
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                setNoDataContent("我的粉丝");
            }

            @Override
            public void onRequestSuccess(JSONObject jsonObject) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                // Parses the "data" field as a list of beans. The null and size check below means
                // a null or empty result adds nothing.
                List<MyFansBean> list = app.gson.fromJson(jsonObject.optString("data"), new TypeToken<List<MyFansBean>>() {
                }.getType());
                // Clearing happens only after a successful response, so a failed refresh keeps the
                // rows already shown.
                if (flag) {
                    fansList.clear();
                }
                if (list != null && list.size() > 0) {
                    fansList.addAll(list);
                }
                // Called after both the clear and the add, so the list redraws once per response.
                adapter.notifyDataSetChanged();
                // The no-fans footer is set only when the list ends up empty. A non-empty
                // load puts back the footer set when the screen opened.
                if (fansList.size() == 0) {
                    binding.listView.updateFootView(ListViewForAutoLoad.NO_FANS, "暂无粉丝");
                } else {
                    binding.listView.updateFootView(ListViewForAutoLoad.NONE);
                }
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                setNoDataContent("我的粉丝");
            }
        });
        request.execute();
    }

    @Override
    protected void initContent() {
        initTitleWithNormal("我的粉丝", false);
        setContentLayout(R.layout.my_activity_footprint);
        binding = FootprintBinding.bind(getContentView());
        // 初始化数据
        initData();
        // 初始化事件监听
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    /**
     * Reads fansList directly and stores each row's binding in the view tag, so a recycled row
     * skips inflation.
     */
    private class FansAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return fansList.size();
        }

        @Override
        public Object getItem(int i) {
            return fansList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                fansItemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.my_item_fnas_item, viewGroup, false);
                view = fansItemBinding.getRoot();
                view.setTag(fansItemBinding);
            } else {
                fansItemBinding = (AddressItemBinding) view.getTag();
            }
            MyFansBean bean = fansList.get(i);
            fansItemBinding.nameText.setText(bean.getUserName());
            fansItemBinding.addressText.setText(bean.getAddressName());
            // The raw creation time goes through formatTime; a value that fails to parse passes
            // null to setText.
            fansItemBinding.timeText.setText(formatTime(bean.getCreateTime()));
            return view;
        }
    }

    /**
     * Parses time as yyyy-MM-dd HH:mm:ss in UTC, then formats the same Date with the same pattern
     * in the device's default zone. For example, on a device at UTC+8, 10:00:00 becomes 18:00:00.
     * A ParseException is printed and null is returned.
     */
    public String formatTime(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date c = null;
        String resultTime = null;
        try {
            c = formatter.parse(time);
            // The zone switch must come after parse and before format. The formatter is created
            // per call, so changing its zone affects no other call.
            formatter.setTimeZone(TimeZone.getDefault());
            resultTime = formatter.format(c);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return resultTime;
    }
}
