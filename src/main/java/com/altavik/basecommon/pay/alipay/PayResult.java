package com.altavik.basecommon.pay.alipay;

/**
 * Alipay's PayTask answer, "resultStatus={9000};memo={...};result={...}", read for its status
 * ("9000" paid, "8000" being confirmed, others failed or cancelled).
 */
public class PayResult {

    private static final String[] KEYS = {"resultStatus", "memo", "result"};

    private String resultStatus;

    public PayResult(String rawResult) {
        resultStatus = valueOf(rawResult, "resultStatus");
    }

    /**
     * The text between "key={" and the "}" that closes it: the one before the next ";key={" of the
     * answer, or the last "}". The value itself may hold braces and semicolons (result is JSON).
     */
    private static String valueOf(String raw, String key) {
        if (raw == null) {
            return "";
        }
        int start = raw.indexOf(key + "={");
        if (start < 0) {
            return "";
        }
        start += key.length() + 2;
        int next = raw.length();
        for (String other : KEYS) {
            int at = raw.indexOf(";" + other + "={", start);
            if (at >= 0 && at < next) {
                next = at;
            }
        }
        int end = raw.lastIndexOf('}', next - 1);
        return end < start ? "" : raw.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
