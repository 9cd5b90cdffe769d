/*
 * Holds the goods-classification list endpoint, built on the shared goods base URL.
 */
package com.dalvatro.xitaotao.module.news;

import com.altavik.basecommon.url.BaseUrls;

public class NewsUrls extends BaseUrls {

    /**
     * 获取商品分类列表
     */
    public static final String goodsClassifyUrl = BASE_URL_GOODS + "goodsclassify/query";
}
