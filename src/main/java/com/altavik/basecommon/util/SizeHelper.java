package com.altavik.basecommon.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Numbers typed by the user or sent by the server as text, and exact money arithmetic.
 * Parsing never throws: empty or malformed text gives 0.
 */
public final class SizeHelper {

    private static final SizeHelper INSTANCE = new SizeHelper();

    private SizeHelper() {
    }

    public static SizeHelper getInstance() {
        return INSTANCE;
    }

    /**
     * A decimal amount, e.g. "12.5" gives 12.5.
     */
    public double toDouble(String text) {
        BigDecimal value = parse(text);
        return value == null ? 0d : value.doubleValue();
    }

    /**
     * A size such as an image width, e.g. "1080" gives 1080f.
     */
    public float parseRatio(String text) {
        BigDecimal value = parse(text);
        return value == null ? 0f : value.floatValue();
    }

    /**
     * A whole count, e.g. "3" gives 3; a decimal is cut to its whole part.
     */
    public int toNumber(String text) {
        BigDecimal value = parse(text);
        return value == null ? 0 : value.intValue();
    }

    public double multiply(double a, double b) {
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public double subtract(double a, double b) {
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /**
     * An amount with two decimals, rounded half up: 15.005 gives "15.01", 285 gives "285.00".
     */
    public String format(double amount) {
        return new BigDecimal(Double.toString(amount)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * A version name as a number comparable with a version code: its digits read together, so
     * "12" gives 12 and "1.0.3" gives 103; 0 when it has no digits.
     */
    public int compareVersion(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return 0;
        }
        String digits = versionName.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    private static BigDecimal parse(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(trimmed);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
