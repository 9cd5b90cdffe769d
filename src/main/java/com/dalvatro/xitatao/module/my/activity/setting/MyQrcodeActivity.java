/*
 * Shows the user's QR code image and mobile number. onCreate first checks the network: if it is
 * offline it shows no-network content and sends no request. Otherwise initContent requests the QR
 * code address. Only when that request succeeds does initUI inflate the layout, bind views and
 * load the image. Until then binding stays null. A failed or errored request shows the data-error
 * content instead.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.dalvatro.xitatao.module.my.MyApiUrls;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.MyQrcodeBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.download.BitmapSaver;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.utils.SafeClickListener;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @Desc 我的二维码
 */
public class MyQrcodeActivity extends BaseActivity {

    /**
     * Both fields are set in the success callback just before initUI, which reads them.
     */
    private String qrcodeUrl;
    private String mobile;

    private MyQrcodeBinding binding;

    /**
     * Must run after initView, since it reaches every view through binding. BitmapSaver.load puts
     * the image at qrcodeUrl into qrcodeImage.
     */
    private void initData() {
        //加载二维码
        BitmapSaver.load(qrcodeUrl, binding.qrcodeImage, this);
        binding.mobileText.setText(mobile);

        binding.backButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                finish();
            }
        });
    }

    /**
     * Called only from the success callback. The order is layout first, then data.
     */
    private void initUI() {
        initView();
        initData();
    }

    private void initView() {
        setStatusBar(true);
        setContentLayout(R.layout.my_activity_qrcode);
        binding = MyQrcodeBinding.bind(getContentView());
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no network, the screen shows no-network content and never calls loadQrcode.
        if (app.isNetworkAvailable()) {
            initContent();
        } else {
            setNoNetWorkContent();
        }
    }

    @Override
    protected void initContent() {
        loadQrcode();
    }

    //查询二维码地址
    public void loadQrcode() {
        app.showProgressDialog(mContext, "");

        // Posts an empty parameter map to qrcodeQueryUrl.
        NetworkRequest mRequest = getNetWorkRequestInstance();
        HashMap<String, Object> params = new HashMap<>();
        mRequest.postJson(MyApiUrls.qrcodeQueryUrl, params,
                "post");
        mRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject result) {
                // The image address is read from data.url in the response. The number comes from
                // the app's stored user model, not from the response.
                qrcodeUrl = result.optJSONObject("data").optString("url");
                mobile = app.getUserModel().getMobile();

                //构建页面
                initUI();

                // The dialog is dismissed after the page has been built. On either failure path,
                // dismissal comes before the error content is shown.
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestFail(String msg, int errorCode) {
                app.dismissProgressDialog();
                setDataErrorContent();
            }
        });
        mRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
                setDataErrorContent();
            }
        });
        mRequest.execute();
    }
}
