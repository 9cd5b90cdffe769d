package com.altavik.basecommon.url;

public class ApiUrls extends BaseUrls{
    public static final String goodsHomeUrl= BASE_URL_GOODS+"goods/homequery";//商品首页
    public static final String financeQueryUrl=BASE_URL_FINANCE+"finance/query";

    static {
        String uploadPreUrl=UPLOAD_URL + "pfile-server/upload/uppre";

        String uploadUrl=UPLOAD_URL + "pfile-server/upload";
    }
}
