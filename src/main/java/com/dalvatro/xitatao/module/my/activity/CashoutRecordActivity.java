/*
 * Lists the user's withdrawal records from withdrawalQueryUrl, with pull-to-refresh. onCreate
 * calls initContent, which runs initView (layout and binding), then initData (adapter and first
 * load), then initListener (refresh handler). getList fills the shared records list and the
 * adapter reads from it. Each row shows the bank and card, the amount as a negative, the creation
 * time converted from UTC to the device zone, and a label chosen from the status code.
 */
package com.dalvatro.xitatao.module.my.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvatro.xitatao.module.my.MyApiUrls;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.bean.CashoutRecordBean;
import com.dalvatro.xitatao.module.my.binding.CashoutRecordBinding;
import com.dalvatro.xitatao.module.my.binding.OrderItemBaseBinding;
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

public class CashoutRecordActivity extends BaseActivity {
    private CashoutRecordBinding binding;
    /**
     * One field reused by every getView call. It holds the binding of the row being built and is
     * meaningful only during that call.
     */
    private OrderItemBaseBinding itemBinding;

    private CashoutRecordAdapter adapter;
    /**
     * Created at declaration, so getCount returns 0 before the first response arrives.
     */
    private List<CashoutRecordBean> records = new ArrayList<>();
    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    private void initData(){
        adapter = new CashoutRecordAdapter();
        binding.recordList.initAdapterAndListener(adapter);
        // The footer starts empty and is changed only when a load leaves the list with no rows.
        binding.recordList.updateFootView(ListViewForAutoLoad.NONE);

        // true so that the first load replaces rather than appends.
        getList(true);
    }

    private void initListener(){
        refrshSetting(binding.refreshLayout,false);
        // Each pull reloads the full list. No paging parameter exists, so isRefresh=true discards
        // the old rows.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList(true);
            }
        });
    }

    private void initView(){
        initTitleWithNormal("提现记录",false);
        setContentLayout(R.layout.my_activity_recharge_record);
        binding = CashoutRecordBinding.bind(getContentView());
    }

    private class CashoutRecordAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int i) {
            return records.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycles rows: a new view keeps its binding as the tag, and a reused view gets its
            // binding back from the tag.
            if (view == null){
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                        R.layout.my_item_cashout_record_list,viewGroup,false);

                view = itemBinding.getRoot();

                view.setTag(itemBinding);
            }else {
                itemBinding = (OrderItemBaseBinding) view.getTag();
            }

            CashoutRecordBean record = records.get(i);
            itemBinding.titleView.setText(record.getBankName()+"(储蓄卡"+
                    record.getCardNumber()+")");
            itemBinding.priceView.setText("-¥"+record.getAmount());
            itemBinding.timeView.setText(formatTime(record.getCreateTime()));
            // Codes "02" to "05" map to four labels: in progress, rejected, failed and succeeded.
            // Any other value, null included (TextUtils.equals accepts null), falls through to the
            // in-application label.
            if (TextUtils.equals(record.getStatus(),"02")){
                itemBinding.statusView.setText("提现中");
            }else if (TextUtils.equals(record.getStatus(),"03")){
                itemBinding.statusView.setText("未通过");
            }else if (TextUtils.equals(record.getStatus(),"04")){
                itemBinding.statusView.setText("提现失败");
            }else if (TextUtils.equals(record.getStatus(),"05")){
                itemBinding.statusView.setText("提现成功");
            }else {
                itemBinding.statusView.setText("申请中");
            }
            return view;
        }
    }

    /**
     * Posts an empty parameter map behind a progress dialog. Every outcome dismisses the dialog
     * and stops the refresh animation. Failure and error both show the empty-content view.
     */
    public void getList(boolean isRefresh){
        app.showProgressDialog(mContext,"");
        NetworkRequest request = new NetworkRequest(app.getApplicationContext());
        HashMap<String,Object> params = new HashMap<>();
        request.postJson(MyApiUrls.withdrawalQueryUrl,params,"post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String message, int statecode) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();

                setNoDataContent("提现记录");
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();

                // Parses "data" as a JSON array of records with Gson. The null and size checks
                // below keep a response without a usable list from adding anything.
                List<CashoutRecordBean> tempList = app.gson.fromJson(response.optString("data"),new TypeToken<List<CashoutRecordBean>>(){}.getType());
                // Clearing happens only when the response arrives, so the old rows stay visible
                // while a refresh is in flight.
                if (isRefresh){
                    records.clear();
                }
                if (tempList != null && tempList.size()>0){
                    records.addAll(tempList);
                }

                adapter.notifyDataSetChanged();

                // An empty list after the update shows the no-records footer.
                if (records.size() == 0){
                    binding.recordList.updateFootView(ListViewForAutoLoad.NO_DATA,"暂无提现记录");
                }
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();

                setNoDataContent("提现记录");
            }
        });
        request.execute();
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
        initContent();
    }

    //将UTC时间转换为本地时间
    public String formatTime(String timeStr){
        // Parses the text as "yyyy-MM-dd HH:mm:ss" in UTC, then formats the same instant with the
        // same pattern in the device zone. A time of 00:30 UTC shows as 08:30 on a device set to
        // UTC+8. If parsing fails, the method returns null and the row's time view is set to null,
        // which shows empty.
        String str = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String fmtTime=timeStr;
        Date fmtDate=null;
        try {
            fmtDate=sdf.parse(fmtTime);

            // Switching the zone on the same formatter after parsing keeps the pattern identical
            // and changes only how the instant is rendered.
            sdf.setTimeZone(TimeZone.getDefault());
            str = sdf.format(fmtDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
