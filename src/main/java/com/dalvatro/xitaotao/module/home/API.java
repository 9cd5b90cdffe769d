/*
 * Holds the server endpoint addresses the home module calls, as public static final strings that
 * cannot be reassigned. Each address is one of six inherited base prefixes (BASE_URL_MANAGE,
 * BASE_URL_GOODS, BASE_URL_FINANCE, BASE_URL_SECURE, BASE_URL_ORDER, BASE_URL_PAY) followed by a
 * relative path. Callers read the constants directly, so the class keeps no state and has no
 * methods.
 */
package com.dalvatro.xitaotao.module.home;

import com.altavik.basecommon.url.BaseUrls;

/**
 * Extends BaseUrls so the BASE_URL_* prefixes can be named without qualification. Every path below
 * has no leading slash, so a joined address is well formed only when its prefix ends with a
 * separator.
 */
public class API extends BaseUrls {


    /**
     * 首页广告
     */
    public static final String HOME_ADS = BASE_URL_MANAGE + "homesettings/adquery";

    /**
     * 首页特价专区【首页（单属性商品）】
     */
    public static final String HOME_AREA_PRODUCT = BASE_URL_GOODS + "goods/ishomequery";


    /**
     * 淘批专区上方标题信息
     */
    public static final String TAOPI_TITLE = BASE_URL_GOODS + "goodscycle/notfinishedquery";

    /**
     * 获取商品详情
     */
    public static final String PRODUCT_DETAIL = BASE_URL_GOODS + "goods/details";

    /**
     * 商品对应的规格查询
     */
    public static final String PRODUCT_RULE = BASE_URL_GOODS + "goods/specsquery";

    /**
     * 商品对应的规格详情查询
     */
    public static final String CHECKOU_RULE = BASE_URL_GOODS + "goods/specsdetailsquery";

    /**
     * 根据选择的规格 判断当前商品是不是还有库存
     */
    public static final String CHECKOU_STOCK = BASE_URL_GOODS + "goods/checkgoodsstock";

    /**
     * 余额校验
     */
    public static final String CHECKOU_ACCOUNT = BASE_URL_FINANCE + "finance/balanceVerify";

    /**
     * 判断是不是淘批新用户
     */
    public static final String CHECK_TAOPI_AUTH = BASE_URL_SECURE + "member/check-taopi-auth";

    /**
     * 查询用户默认地址
     */
    public static final String GET_DEFAULT_ADDRESS = BASE_URL_SECURE + "address/querydefault";

    /**
     * 根据商品ID查询淘批商品购买详情
     */
    public static final String CONFIRM_ORDER_DETAIL = BASE_URL_GOODS + "goods/goodsbuydetailsquery";

    /**
     * 通过订单ID查询进去订单（详情）
     */
    public static final String CHECKOU_CONFIRM_ORDER = BASE_URL_ORDER + "order/querybuyorderid";

    /**
     * 创建订单前检查订单状态
     */
    public static final String CREATE_ORDER = BASE_URL_ORDER + "order/checkorderstatus";

    /**
     * 订单详情(查询)
     */
    public static final String ORDER_DETAIL = BASE_URL_ORDER + "order/queryorderdetails";

    /**
     * 订单取消
     */
    public static final String ORDER_CANCLE = BASE_URL_ORDER + "order/cancelorder";

    /**
     * 通过订单ID检查用户信息
     */
    public static final String ORDER_CHECKOUT_USERINFO = BASE_URL_SECURE + "member/checkauthenticate";

    /**
     * 检查支付状态
     */
    public static final String ORDER_CHECKOUT_PAY_STATUS = BASE_URL_ORDER + "order/checkorderispay";

    /**
     * 支付密码验证
     */
    public static final String CHECKOUT_PAY_PW = BASE_URL_SECURE + "member/checkpay";

    /**
     * 订单支付【使用余额支付】
     */
    public static final String ORDER_BALANCE_PAY = BASE_URL_FINANCE + "finance/balancePay";

    /**
     * 订单支付【使用环迅支付】
     */
    public static final String ORDER_HUANXUN_PAY = BASE_URL_PAY + "pay/wapPay";

    /**
     * 订单发货【转手】
     */
    public static final String ORDER_ZHUAN = BASE_URL_ORDER + "order/orderchangehands";

    /**
     * 订单发货【自提】
     */
    public static final String ORDER_MENTION = BASE_URL_ORDER + "order/orderselfmention";


    /**
     * 微信支付
     */
    public static final String WX_PAY = BASE_URL_PAY + "wxpay/unifiedorder";

    /**
     * 支付宝支付
     */
    public static final String ALI_PAY = BASE_URL_PAY + "ips/alipay/unifiedorder";


}
