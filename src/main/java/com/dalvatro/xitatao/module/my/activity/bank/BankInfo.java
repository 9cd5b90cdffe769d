/*
 * Holds parallel lookup tables for a fixed set of banks, and maps a bank type string to a gradient
 * start colour, an end colour and an icon resource. Each array uses the same index for the same
 * bank, so bankNames[i], bankCodes[i], startColors[i], endColors[i] and icons[i] describe one
 * entry. The three getters match the type against six string keys and pick fixed indexes from
 * these arrays; any other key falls back to index 0.
 */
package com.dalvatro.xitatao.module.my.activity.bank;

import com.dalvatro.xitatao.module.my.R;

public class BankInfo {
    /**
     * The order here sets the shared index for every other array. SelectBankActivity lists rows in
     * this order and reads the name and code by the same index, so reordering one array alone
     * pairs names with the wrong codes and icons.
     */
    public static String[] bankNames = new String[]{"工商银行", "农业银行", "招商银行", "兴业银行", "中信银行", "中国银行", "交通银行", "光大银行", "广发银行", "邮储银行", "中国建设银行"};
    /**
     * The code at index i belongs to the name at index i; the two are sent together when a bank is
     * picked.
     */
    public static String[] bankCodes = new String[]{"1100", "1101", "1102", "1103", "1104", "1107", "1108", "1112", "1114", "1119", "1106"};
    /**
     * These are colour resource IDs, not colour values, and several banks share a pair: indexes 0,
     * 2, 4 and 8 all use the cmb colours.
     */
    public static int[] startColors = new int[]{R.color.cmb_start, R.color.abc_start, R.color.cmb_start,
            R.color.ccb_start, R.color.cmb_start, R.color.boc_start, R.color.ccb_start,
            R.color.boc_start, R.color.cmb_start, R.color.psbc_start, R.color.ccb_start
    };
    public static int[] endColors = new int[]{R.color.cmb_end, R.color.abc_end, R.color.cmb_end,
            R.color.ccb_end, R.color.cmb_end, R.color.boc_end, R.color.ccb_end,
            R.color.boc_end, R.color.cmb_end, R.color.psbc_end, R.color.ccb_end
    };
    public static int[] icons = new int[]{R.mipmap.icbc_bank, R.mipmap.abc_bank, R.mipmap.cmb_bank, R.mipmap.cib_bank, R.mipmap.citic_bank, R.mipmap.boc_bank, R.mipmap.comm_bank, R.mipmap.ceb_bank, R.mipmap.gdb_bank, R.mipmap.psbc_bank, R.mipmap.ccb_bank};

    /**
     * A switch on a String throws NullPointerException for a null type. An unmatched key keeps
     * startColors[0]. For example, "CCB" gives startColors[10], while "BJBANK" and "ABC" both give
     * startColors[1].
     */
    public static int getStartColor(String type) {
        int ret = startColors[0];
        switch (type) {
            case "CMB":
                ret = startColors[2];
                break;
            case "BJBANK":
                ret = startColors[1];
                break;
            case "BOC":
                ret = startColors[5];
                break;
            case "CCB":
                ret = startColors[10];
                break;
            case "PSBC":
                ret = startColors[9];
                break;
            case "ABC":
                ret = startColors[1];
                break;
        }
        return ret;
    }

    /**
     * Uses the same key-to-index choices as getStartColor, so any type gets a start and end colour
     * from the same index.
     */
    public static int getEndColor(String type) {
        int ret = endColors[0];
        switch (type) {
            case "CMB":
                ret = endColors[2];
                break;
            case "BJBANK":
                ret = endColors[1];
                break;
            case "BOC":
                ret = endColors[5];
                break;
            case "CCB":
                ret = endColors[10];
                break;
            case "PSBC":
                ret = endColors[9];
                break;
            case "ABC":
                ret = endColors[1];
                break;
        }
        return ret;
    }

    /**
     * Uses the same keys and indexes as the colour getters, so the icon and colours for a type
     * come from one index; an unknown type gets icons[0].
     */
    public static int getIcon(String type) {
        int ret = icons[0];
        switch (type) {
            case "CMB":
                ret = icons[2];
                break;
            case "BJBANK":
                ret = icons[1];
                break;
            case "BOC":
                ret = icons[5];
                break;
            case "CCB":
                ret = icons[10];
                break;
            case "PSBC":
                ret = icons[9];
                break;
            case "ABC":
                ret = icons[1];
                break;
        }
        return ret;
    }


}
