/*
 * Receives WeChat SDK callbacks for sign-in and runs the login chain that follows. onCreate passes
 * the launching intent to the SDK, which calls onResp. An approved sign-in goes through
 * requestAccessToken, which trades the code for a token and openid, then requestUserInfo, which
 * fetches the WeChat profile, then checkWechatBind, which posts that profile to the app server. A
 * bound account with a token is stored as a token-only UserModel, and getUserInfo then loads the
 * full user, saves it, posts events and closes the screen. An unbound account opens
 * WXLoginRegisterActivity with the server's verify value.
 */
package com.dalvatro.xitaotao.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.altavik.basecommon.url.ApiUrls;
import com.dalvatro.xitaotao.login.WXLoginRegisterActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.common.model.UserModel;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
 
    private IWXAPI api;

    /**
     * WeChat's sign-in server. Under the store.server setting (read as BaseUrls reads it) the
     * stand-in store server answers for it, under its wechat/ segment.
     */
    private static final String WX_API_URL = wxApiUrl();

    /**
     * Reads the store.server system property. If it is absent or empty, the method returns
     * WeChat's public API root. Otherwise it adds a trailing slash when one is missing and then
     * appends wechat/. For example, "srv" becomes "srv/wechat/", and "srv/" gives the same result.
     */
    private static String wxApiUrl() {
        String host = System.getProperty("store.server");
        if (host == null || host.isEmpty()) {
            return "https://api.weixin.qq.com/";
        }
        return (host.endsWith("/") ? host : host + "/") + "wechat/";
    }
 
    /**
     * Called from checkWechatBind right after a token-only UserModel is stored. The request body
     * is empty, and the accessToken argument is copied onto the parsed user, because the profile
     * response is not read for a token.
     */
    public void getUserInfo(final String accessToken){
        NetworkRequest request = new NetworkRequest(mContext);
        HashMap<String,Object> params = new HashMap<>();
        request.postJson(ApiUrls.USER_INFO, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int code) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                UserModel user = app.gson.fromJson(response.optString("data"), new TypeToken<UserModel>() {}.getType());
                // A non-empty nickname is the only test that the profile loaded. Without one, a
                // toast appears and the activity stays open.
                if(user!=null&& !TextUtils.isEmpty(user.getNickName())){
                    user.setAccessToken(accessToken);
                    app.setUser(user);
                    ToastUtil.show("登录成功");
                    finish();
                    app.dismissProgressDialog();
                    // Three event codes go out through EventBusUtil for any subscribers.
                    EventBusUtil.post(new EventMessage(32));
                    EventBusUtil.post(new EventMessage(33));
                    EventBusUtil.post(new EventMessage(55));
                }else{
                    ToastUtil.show("获取用户信息失败，请重新登录");
                }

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
                // The false argument turns off the SDK's signature check. handleIntent parses the
                // intent and calls onReq or onResp on this activity.
                api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                    Intent intent = getIntent();
                        api.handleIntent(intent, this);
    }
 
    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("回调","11111");
    }
 
    @Override
    public void onResp(BaseResp resp) {
            // A denial or a cancel shows a toast and closes the screen, and any other error closes
            // it without one. With ERR_OK, a send-message response just closes the screen. Every
            // other ERR_OK response is treated as an auth response, and the activity stays open
            // while the login chain runs.
            switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        //用户拒绝授权
                        ToastUtil.show("已拒绝授权");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        //用户取消授权
                        ToastUtil.show("已取消授权");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        if(resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
                            finish();
                        }else{
                            // The cast assumes that any successful response other than a
                            // send-message one is a SendAuth.Resp.
                            String code = ((SendAuth.Resp)resp).code;
                            requestAccessToken(code);
                        }

                        //用户同意
                        break;
                    default:
                        finish();
                        break;
            }
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }


    /**
     * 获取accessToken
     * @param code
     */
    private void requestAccessToken(String code){
        // This dialog stays up through requestUserInfo, which shows none of its own and dismisses
        // it. checkWechatBind then shows another.
        app.showProgressDialog(mContext,"");
        NetworkRequest request = new NetworkRequest(mContext);
        Map<String,String> params = new HashMap<>();
        params.put("appid","YOUR_WECHAT_APP_ID");
        params.put("secret","YOUR_WECHAT_APP_SECRET");
        params.put("code",code);
        params.put("grant_type","authorization_code");
        // A GET with the app id, secret, the one-time code and grant_type authorization_code, the
        // OAuth2 code-for-token exchange.
        request.getRequest(WX_API_URL + "sns/oauth2/access_token?", params, "get");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int code) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                // isNull is true both when the key is missing and when it holds JSON null. Either
                // case ends the login with a toast.
                if(response.isNull("access_token")){
                    ToastUtil.show("微信授权失败");
                    finish();
                    return;
                }
                // Only accessToken and openid are passed on to the profile request.
                String accessToken = response.optString("access_token");
                String refresh_token = response.optString("refresh_token");
                String openid = response.optString("openid");
                String scope = response.optString("scope");
                String unionid = response.optString("unionid");
                requestUserInfo(accessToken,openid);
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


    /**
     * 获取用户信息
     * @param accessToken
     * @param openid
     */
    private void requestUserInfo(String accessToken,String openid){
        NetworkRequest request = new NetworkRequest(mContext);
        Map<String,String> params = new HashMap<>();
        params.put("access_token",accessToken);
        params.put("openid",openid);
        request.getRequest(WX_API_URL + "sns/userinfo?", params, "get");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int code) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                Log.e("获取用户信息成功",response.toString());
                app.dismissProgressDialog();
                // optString returns "" for any missing key, and a numeric sex value arrives as its
                // text form.
                String nickname = response.optString("nickname");
                String sex = response.optString("sex");
                String province = response.optString("province");
                String city = response.optString("city");
                String country = response.optString("country");
                String headimgurl = response.optString("headimgurl");
                String unionid = response.optString("unionid");
                checkWechatBind(nickname,sex,headimgurl,unionid);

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


    /**
     * 查看微信是否绑定
     * @param nickname
     * @param sex
     * @param headimgurl
     * @param unionid
     */
    public void checkWechatBind(String nickname, String sex, String headimgurl, String unionid){
        app.showProgressDialog(mContext,"");
        NetworkRequest request = new NetworkRequest(mContext);
        Map<String,Object> params = new HashMap<>();
        params.put("nickname",nickname);
        params.put("sex",sex);
        params.put("headimgurl",headimgurl);
        params.put("unionid",unionid);
        request.postJson(ApiUrls.checkBindUrl, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int code) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                // Reads isBind, token and verify from the data object of the server's reply.
                boolean isBind = response.optJSONObject("data").optBoolean("isBind");
                String token = response.optJSONObject("data").optString("token");
                String verify = response.optJSONObject("data").optString("verify");
                // Login goes ahead only when isBind is true and the token is non-empty. Any other
                // case goes to registration, including isBind true with token "".
                if(isBind&&!TextUtils.isEmpty(token)){
                    if(!TextUtils.isEmpty(token)){
                        UserModel userModel = new UserModel();
                        userModel.setAccessToken(token);
                        // The token-only user is stored before getUserInfo runs. getUserInfo
                        // replaces it with the full profile once that loads.
                        app.setUser(userModel);
                        getUserInfo(token);
                    }
                }else {
                    //未绑定，跳转到注册绑定页面
                    Intent intent = new Intent(mContext,WXLoginRegisterActivity.class);
                    intent.putExtra("verify",verify);
                    startActivity(intent);
                    finish();
                }
                // Runs after either branch. getUserInfo's own callbacks handle the dialog for its
                // request.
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
