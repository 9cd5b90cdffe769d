package com.altavik.basecommon.utils;

/**
 * Values the app sends to and compares with the shop's server.
 */
public final class Constants {

    /**
     * Order type of an order bought in the shop ("orderType" of the order queries and details).
     */
    public static final String ORDER_TYPE = "MALL";

    /**
     * Order type of a transfer (转手) order.
     */
    public static final String TRANSFER_ORDER_TYPE = "CHANGE_HANDS";

    private Constants() {
    }
}
