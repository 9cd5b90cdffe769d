package com.altavik.basecommon.util;

import android.text.TextUtils;

/**
 * The shop's goods areas, by the area code the server gives each good ("areaCode"):
 * <ul>
 * <li>{@code generalArea} (普淘, the ordinary mall): no area badge; buying earns tickets ("+N券");</li>
 * <li>{@code pointsArea} (the points area): buying earns points ("+N积分");</li>
 * <li>{@code taotaoArea} (淘淘): sold at the original price, returns tickets ("返N券");</li>
 * <li>{@code taopiArea} (淘批, the discount area): a discount ("N折") and tickets; bought goods are
 * picked up by the buyer (self-pickup);</li>
 * <li>{@code shetaoArea} (社淘): a discount and tickets.</li>
 * </ul>
 * A null or unknown code matches none of them.
 */
public final class AreaCodeUtil {

    private static final String GENERAL_AREA = "generalArea";
    private static final String POINTS_AREA = "pointsArea";
    private static final String TAOTAO_AREA = "taotaoArea";
    private static final String TAOPI_AREA = "taopiArea";
    private static final String SHETAO_AREA = "shetaoArea";

    private AreaCodeUtil() {
    }

    public static boolean isGeneralArea(String areaCode) {
        return TextUtils.equals(areaCode, GENERAL_AREA);
    }

    public static boolean isPointsArea(String areaCode) {
        return TextUtils.equals(areaCode, POINTS_AREA);
    }

    public static boolean isTaotaoArea(String areaCode) {
        return TextUtils.equals(areaCode, TAOTAO_AREA);
    }

    /**
     * The discount area; its goods are picked up by the buyer.
     */
    public static boolean isTaopiArea(String areaCode) {
        return TextUtils.equals(areaCode, TAOPI_AREA);
    }

    public static boolean isShetaoArea(String areaCode) {
        return TextUtils.equals(areaCode, SHETAO_AREA);
    }
}
