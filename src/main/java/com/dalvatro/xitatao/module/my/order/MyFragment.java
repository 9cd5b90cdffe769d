/*
 * Builds the user's profile page: once the view exists it binds the layout, fills three item grids
 * and a settings list from OrderMenuData, and wires their taps to order, goods and account
 * screens. Two network calls feed it. loadUserInfo refreshes the stored user and the nickname, and
 * loadBalance puts balance, ticket and points into three text views and into the second settings
 * row. Pull-to-refresh runs both calls, and events re-read the nickname or reload the balance
 * quietly. The binding created in initView is shared by every other method, so initView must run
 * first.
 */
package com.dalvatro.xitatao.module.my.order;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvatro.xitatao.module.my.MyApiUrls;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.activity.AccountDetailsActivity;
import com.dalvatro.xitatao.module.my.activity.MyFansActivity;
import com.dalvatro.xitatao.module.my.activity.order.GoodsMentionActivity;
import com.dalvatro.xitatao.module.my.activity.order.GoodsZhuanActivity;
import com.dalvatro.xitatao.module.my.activity.order.OrderActivity;
import com.dalvatro.xitatao.module.my.activity.order.OrderAfterSaleActivity;
import com.dalvatro.xitatao.module.my.activity.order.OrderMenuData;
import com.dalvatro.xitatao.module.my.activity.setting.CenterInfoActivity;
import com.dalvatro.xitatao.module.my.activity.setting.MyQrcodeActivity;
import com.dalvatro.xitatao.module.my.adapter.SettingAdapter;
import com.dalvatro.xitatao.module.my.bean.SettingShowBean;
import com.dalvatro.xitatao.module.my.binding.MyFragmentBinding;
import com.dalvatro.xitatao.module.my.widget.MyLinearLayoutManager;
import com.dalvatro.xitatao.module.my.widget.MySettingView;
import com.altavik.basecommon.base.BaseFragment;
import com.altavik.basecommon.common.model.UserModel;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.url.ApiUrls;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的fragment
 */
public class MyFragment extends BaseFragment {

    /**
     * Created in initView and dereferenced by every other method, so no view may be touched before
     * initView has run.
     */
    private MyFragmentBinding binding;
    /**
     * Balance, ticket and points strings from the latest successful finance query. Each stays null
     * until the first one succeeds, which is why tapping the balance row checks balance for
     * emptiness.
     */
    private String balance;
    private String taoTicket;
    private String points;
    /**
     * Rows of the settings list, handed to adapter as the same list. loadBalance writes the
     * balance into index 1 and redraws only that row.
     */
    private List<SettingShowBean> settingList;
    private SettingAdapter adapter;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected void initContent() {
        // Order matters: initView creates binding, which initData and initListener both use.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void initData() {
        updateLevelText();
        // nameText shows the nickname, here and on every later nickname update.
        binding.nameText.setText(app.getUserModel().getNickName());

        // addressSetting shows the buy-step items and opens GoodsZhuanActivity. passwordSetting
        // shows the order-status items set further down and opens the order screens.
        List<SettingShowBean> buySteps = OrderMenuData.getBuyStepItems();
        binding.addressSetting.setItems(buySteps);
        // The "more" link of passwordSetting opens OrderActivity with no position extra.
        binding.passwordSetting.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部
                Intent intent = new Intent(getMyActivity(), OrderActivity.class);
                startActivity(intent);
            }
        });
        binding.passwordSetting.setOnItemClickListener(new MySettingView.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent();
                // Positions 0–3 open OrderActivity with a position one higher, so tapping item 2
                // sends position 3. Position 4 opens the after-sale screen instead.
                switch (position) {
                    case 0:
                        intent.setClass(getMyActivity(), OrderActivity.class);
                        intent.putExtra("position", 1);
                        break;

                    case 1:
                        intent.setClass(getMyActivity(), OrderActivity.class);
                        intent.putExtra("position", 2);
                        break;

                    case 2:
                        intent.setClass(getMyActivity(), OrderActivity.class);
                        intent.putExtra("position", 3);
                        break;

                    case 3:
                        intent.setClass(getMyActivity(), OrderActivity.class);
                        intent.putExtra("position", 4);
                        break;

                    case 4:
                        intent.setClass(getMyActivity(), OrderAfterSaleActivity.class);
                        break;
                }
                startActivity(intent);
            }
        });

        List<SettingShowBean> orderStatus = OrderMenuData.getOrderStatusItems();
        binding.passwordSetting.setItems(orderStatus);
        binding.addressSetting.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部
                Intent intent = new Intent(getMyActivity(), GoodsZhuanActivity.class);
                startActivity(intent);
            }
        });
        binding.addressSetting.setOnItemClickListener(new MySettingView.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(getMyActivity(), GoodsZhuanActivity.class);
                // Buy-step positions 0–2 pass positions 1–3. Any other position starts the screen
                // with no extra.
                switch (position) {
                    case 0:
                        intent.putExtra("position", 1);
                        break;

                    case 1:
                        intent.putExtra("position", 2);
                        break;

                    case 2:
                        intent.putExtra("position", 3);
                        break;
                }
                startActivity(intent);
            }
        });

        List<SettingShowBean> mentions = OrderMenuData.getMentionItems();
        binding.bankSetting.setItems(mentions);
        binding.bankSetting.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getMyActivity(), GoodsMentionActivity.class);
                startActivity(intent);
            }
        });
        binding.bankSetting.setOnItemClickListener(new MySettingView.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(getMyActivity(), GoodsMentionActivity.class);
                // Positions 0–3 pass positions 1–4. Other taps open the screen with no extra.
                switch (position) {
                    case 0:
                        intent.putExtra("position", 1);
                        break;

                    case 1:
                        intent.putExtra("position", 2);
                        break;

                    case 2:
                        intent.putExtra("position", 3);
                        break;

                    case 3:
                        intent.putExtra("position", 4);
                        break;
                }
                startActivity(intent);
            }
        });

        // The list is built once. The adapter keeps this same list, so the later setPrice on index
        // 1 shows up after notifyItemChanged.
        settingList = OrderMenuData.getMineItems();
        adapter = new SettingAdapter(getMyActivity(), settingList);
        adapter.setItemClickListener(new SettingAdapter.SettingClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent();
                // Row 0 opens GoodsMentionActivity. Row 1 opens the account details, but only once
                // a balance has loaded. Rows 2 and 3 open the QR-code and fans screens, and any
                // other row does nothing.
                switch (position) {
                    case 0:
                        intent.setClass(getMyActivity(), GoodsMentionActivity.class);
                        startActivity(intent);
                        break;

                    case 1:
                        // TextUtils.isEmpty is true for both null and "". A tap before loadBalance
                        // succeeds, or after a response with no balance, therefore shows the retry
                        // toast instead of opening the account screen.
                        if (!TextUtils.isEmpty(balance)) {
                            intent.setClass(getMyActivity(), AccountDetailsActivity.class);
                            intent.putExtra("balance", balance);
                            startActivity(intent);
                        } else {
                            ToastUtil.show("获取账户余额失败，请刷新重试");
                        }
                        break;

                    case 2:
                        //二维码
                        intent.setClass(getMyActivity(), MyQrcodeActivity.class);
                        startActivity(intent);
                        break;

                    case 3:
                        //我的粉丝
                        intent.setClass(getMyActivity(), MyFansActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        // Vertical scrolling is switched off in the layout manager, so the RecyclerView never
        // scrolls vertically by itself.
        MyLinearLayoutManager manager = new MyLinearLayoutManager(getMyActivity());
        manager.setScrollEnabled(false);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);

        // The first load is not quiet, so a progress dialog is shown until the finance query
        // answers. Every callback path dismisses it.
        loadBalance(false);
    }

    @Override
    protected void initListener() {
        refrshSetting(binding.refreshLayout, true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads both user info and balance; only the user-info callbacks
                // call refreshLayout.finishRefresh().
                loadUserInfo(app.getUserModel().getAccessToken());
                // Passing true means no progress dialog is shown during a refresh.
                loadBalance(true);
            }
        });
        binding.avatarImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);

                Intent intent = new Intent(getMyActivity(), CenterInfoActivity.class);
                startActivity(intent);
            }
        });

        binding.menuLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
            }
        });
    }

    @Override
    protected void initView() {
        // The layout must be set before bind(getContentView()) so the binding finds its views.
        setContentLayout(R.layout.my_fragment_my);
        binding = MyFragmentBinding.bind(getContentView());

        /*背景*/
        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
        builder.setCornerRadius(3.0F);
        builder.into(binding.menuLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialisation runs here rather than in onCreate because the binding needs the created
        // view.
        initContent();
    }

    @Override
    protected void receiveEvent(EventMessage event) {
        // Only two codes are handled and all others are ignored. The first re-reads the nickname
        // from the stored user without a network call. The second reloads the balance without a
        // progress dialog.
        if (event.getCode() == 33) {
            //用户信息改变
            binding.nameText.setText(app.getUserModel().getNickName());
        } else if (event.getCode() == 53) {
            //账户余额变更
            loadBalance(true);
        }
    }

    /*用户等级文字，两种情况均置空*/
    private void updateLevelText() {
        if (TextUtils.isEmpty(app.getUserModel().getLevelMsg())) {
            binding.levelText.setText("");
        } else {
            binding.levelText.setText("");
        }
    }

    /*用户信息*/
    public void loadUserInfo(final String accessToken) {
        NetworkRequest request = new NetworkRequest(getMyActivity().getApplicationContext());
        HashMap<String, Object> params = new HashMap<>();
        // An empty parameter map is posted. Both listeners are attached before execute() runs the
        // call.
        request.postJson(MyApiUrls.memberInfoUrl, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject result) {
                Log.i("JSONObject", result.toString());
                // The data field is parsed into a UserModel with the app's Gson instance. The
                // result replaces the stored user only when it has a non-empty nickname.
                UserModel userInfo = app.gson.fromJson(result.optString("data"), new TypeToken<UserModel>() {
                }.getType());
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getNickName())) {
                    // The parsed model's access token is overwritten with the one passed in before
                    // it becomes the app's user, so the stored user keeps the caller's token.
                    userInfo.setAccessToken(accessToken);
                    app.setUser(userInfo);
                    binding.nameText.setText(app.getUserModel().getNickName());
                    updateLevelText();
                    binding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRequestFail(String msg, int  errorCode) {
                // Failure and error paths both close any progress dialog and stop the refresh
                // indicator, so a failed pull stops spinning.
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
            }

        });
        request.execute();
    }

    /*我的资产*/
    public void loadBalance(boolean quietly) {
        // quietly is false only for the first load from initData. Refreshes and balance-change
        // events pass true.
        if (!quietly) {
            app.showProgressDialog(getMyActivity(), "");
        }
        NetworkRequest request = new NetworkRequest(getMyActivity().getApplicationContext());
        HashMap<String, Object> params = new HashMap<>();
        request.postJson(ApiUrls.financeQueryUrl, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject result) {
                // All three values are read from the data object. optString gives "" for a missing
                // key, so an absent field blanks its text view rather than keeping the old value.
                balance = result.optJSONObject("data").optString("balance");
                taoTicket = result.optJSONObject("data").optString("taoticket");
                points = result.optJSONObject("data").optString("points");

                // balanceText receives the balance, couponText the tao ticket, and pointText the
                // points.
                binding.balanceText.setText(balance);
                binding.couponText.setText(taoTicket);
                binding.pointText.setText(points);

                // Index 1 is the balance row, the same row whose tap opens the account details, so
                // its price shows the new balance. Only that row is redrawn.
                settingList.get(1).setPrice(balance);
                adapter.notifyItemChanged(1);
                // The dialog is dismissed on success, failure and error alike.
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestFail(String msg, int  errorCode) {
                app.dismissProgressDialog();
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
            }

        });
        request.execute();
    }
}
