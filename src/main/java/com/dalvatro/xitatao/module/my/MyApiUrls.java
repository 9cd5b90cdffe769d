/*
 * Defines the server endpoints used by the account screens as string constants, each formed by
 * joining a base prefix inherited from BaseUrls with a relative path. Five prefixes are used:
 * BASE_URL_SECURE for member, address and password endpoints, BASE_URL_PAY for payment-password
 * registration, BASE_URL_ORDER for orders, BASE_URL_FINANCE for withdrawals and BASE_URL_GOODS for
 * goods lookups. Screens pass these values to NetworkRequest. For example, CashoutActivity submits
 * to withdrawalApplyUrl and CashoutRecordActivity reads from withdrawalQueryUrl.
 */
package com.dalvatro.xitatao.module.my;

import com.altavik.basecommon.url.BaseUrls;

/**
 * Extending BaseUrls lets every constant name the base prefixes without qualification. Each value
 * is a static final string fixed when the class is initialized. ORDER_LIST breaks the camelCase
 * pattern of its neighbours but is used the same way.
 */
public class MyApiUrls extends BaseUrls {
    //修改用户名
    public static final String usernameSetUrl = BASE_URL_SECURE + "member/usernameset";

    //查询收货地址
    public static final String addressQueryUrl = BASE_URL_SECURE + "address/query";
    //添加收货地址
    public static final String addressSaveUrl = BASE_URL_SECURE + "address/save";
    //修改收货地址
    public static final String addressUpdateUrl = BASE_URL_SECURE + "address/update";
    //删除收货地址
    public static final String addressDeleteUrl = BASE_URL_SECURE + "address/delete";

    //设置推荐人短信验证
    public static final String recommendSetMessageUrl = BASE_URL_SECURE + "member/recommendsetmessage";
    //设置推荐人
    public static final String recommendSetUrl = BASE_URL_SECURE + "member/recommendset";
    //信息完善
    public static final String memberInfoUrl = BASE_URL_SECURE + "member/memberinfo";
    //获取邀请码
    public static final String qrcodeQueryUrl = BASE_URL_SECURE + "member/qrcodequery";
    //获取推荐人信息
    public static final String relationQueryUrl = BASE_URL_SECURE + "member/relationquery";
    //设置地区
    public static final String placeSetUrl = BASE_URL_SECURE + "member/placeset";

    //发送支付注册验证
    public static final String payCaptchaSendUrl = BASE_URL_PAY + "pay/captcha/send";
    //注册支付密码
    public static final String payRegisterUrl = BASE_URL_PAY + "pay/register";

    //登陆密码修改验证
    public static final String modifyLoginMessageUrl = BASE_URL_SECURE + "member/modifyloginmessage";
    //支付密码修改验证
    public static final String modifyPayMessageUrl = BASE_URL_SECURE + "member/modifypaymessage";
    //登陆密码验证
    public static final String checkLoginMessageUrl = BASE_URL_SECURE + "member/checkloginmessage";
    //支付密码验证
    public static final String checkPayMessageUrl = BASE_URL_SECURE + "member/checkpaymessage";

    //修改登陆密码
    public static final String modifyLoginUrl = BASE_URL_SECURE + "member/modifylogin";
    //修改支付密码
    public static final String modifyPayUrl = BASE_URL_SECURE + "member/modifypay";

    //查询订单
    public static final String ordersQueryUrl = BASE_URL_ORDER + "order/queryorders";
    //查询自提订单
    public static final String ORDER_LIST = BASE_URL_ORDER + "order/queryselfmention";

    //查询提现记录
    public static final String withdrawalQueryUrl = BASE_URL_FINANCE + "finance/withdrawal/query";
    //申请提现
    public static final String withdrawalApplyUrl = BASE_URL_FINANCE + "finance/withdrawal/apply";

    //根据淘皮Id查询淘淘Id
    public static final String findTaotaoIdUrl = BASE_URL_GOODS + "goods/findtaotaoidbytaopiid";
    //获取商品分享码
    public static final String goodsShareCodeUrl = BASE_URL_GOODS + "goods/sharecode";
}
