package com.altavik.basecommon.url;

public class ApiUrls extends BaseUrls{
    public static final String goodsHomeUrl= BASE_URL_GOODS+"goods/homequery";//商品首页
    public static final String financeQueryUrl=BASE_URL_FINANCE+"finance/query";

    // 用户服务: the address the user's calls go to
    public static final String SERVER_ADDRESS = BASE_URL_SECURE;
    // 登录 {phone, password} / {phone, verifyCode, type "login"|"register"} / {phone, verifyCode, verify}: data.token, or data.code "register" for an unknown phone
    public static final String LOGIN = BASE_URL_SECURE + "member/login";
    // 注册 {phone, verifiCode}: the login password is sent by SMS
    public static final String REGISTER = BASE_URL_SECURE + "member/register";
    // 微信注册绑定 {phone, verifyCode, verify}: data.token
    public static final String WX_REGISTER = BASE_URL_SECURE + "member/wxregister";
    // 微信是否已绑定 {nickname, sex, headimgurl, unionid}: data {isBind, token, verify}
    public static final String checkBindUrl = BASE_URL_SECURE + "member/wxcheckbind";
    // 用户信息 {}: data = the user
    public static final String USER_INFO = BASE_URL_SECURE + "member/memberinfo";
    // 发送短信验证码 {phone}
    public static final String SEND_VERIFY_CODE = BASE_URL_SECURE + "member/sendmessage";
    // 忘记密码 {phone, verifyCode}: a new login password is sent by SMS
    public static final String SEND_LOGIN_PASSWORD_URL = BASE_URL_SECURE + "member/sendloginpassword";
    // 取消注册时上报手机号 {phone}
    public static final String REPORT_PHONE = BASE_URL_SECURE + "member/reportphone";
    // 网页: 检查用户的 token {access_token}, before a page is given it
    public static final String VALID_TOKEN = BASE_URL_SECURE + "official/ucenter/login/validToken";
    // 网页: the cookie that carries the user's token to the shop's pages {}: data.cookie {key, prefix, host}
    public static final String WEB_COOKIE_CONFIG = BASE_URL_SECURE + "official/ucenter/login/getConfig";

    static {
        String uploadPreUrl=UPLOAD_URL + "pfile-server/upload/uppre";

        String uploadUrl=UPLOAD_URL + "pfile-server/upload";
    }
}
