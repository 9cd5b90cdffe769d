/*
 * Builds the item lists for four icon-and-title menus: order status, buy steps, personal entries
 * and pickup status. Each menu is a pair of parallel static arrays, one of icon resources and one
 * of titles, matched by index. Each builder loops over the icon array and copies the title and
 * icon at the same index into a new SettingShowBean. Each call returns a fresh list of fresh
 * beans, so callers can change what they get without affecting later calls.
 */
package com.dalvatro.xitatao.module.my.activity.order;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.bean.SettingShowBean;

import java.util.ArrayList;
import java.util.List;

public class OrderMenuData {
    /**
     * Entry i pairs with orderStatusTitles[i], so both arrays must keep the same order and the
     * same five entries.
     */
    public static final int[] orderStatusIcons = new int[]{
            R.mipmap.order_no_pay,
            R.mipmap.order_pay,
            R.mipmap.order_finfish,
            R.mipmap.order_cancel,
            R.mipmap.order_after_sale
    };

    public static final String[] orderStatusTitles = new String[]{
            "待支付",
            "已支付",
            "已完成",
            "已取消",
            "退款/售后"
    };

    public static final int[] buyStepIcons = new int[]{
            R.mipmap.buy_frist,
            R.mipmap.buy_second,
            R.mipmap.buy_three
    };

    public static final String[] buyStepTitles = new String[]{
            "可转手",
            "转手中",
            "转手成功",
    };

    /**
     * Entry i pairs with mineTitles[i]; getMineItems also treats index 1 specially, so reordering
     * these arrays moves that special case to another entry.
     */
    public static final int[] mineIcons = new int[]{
            R.mipmap.set_list_three,
            R.mipmap.set_list_one,
             R.mipmap.set_list_fifth,
            R.mipmap.set_list_sex
    };

    public static final String[] mineTitles = new String[]{
            "我的自提",
            "账户余额",
            "我的二维码",
            "我的粉丝"
    };

    public static final int[] mentionIcons = new int[]{
            R.mipmap.mention_frist,
            R.mipmap.mention_two,
            R.mipmap.mention_three,
            R.mipmap.mention_four
    };

    public static final String[] mentionStatusTitles = new String[]{
            "未发货",
            "已发货",
            "已收货",
            "已完成"
    };

    /**
     * Works the same way as the other three builders, and gives four items for the four pickup
     * states.
     */
    public static List<SettingShowBean> getMentionItems(){
        List<SettingShowBean> items = new ArrayList<>();
        // The loop is bounded by the icon array, so a shorter title array throws
        // ArrayIndexOutOfBoundsException and extra titles are ignored.
        for (int i = 0; i < mentionIcons.length; i++) {
            SettingShowBean item = new SettingShowBean();
            item.setTitle(mentionStatusTitles[i]);
            item.setIcon(mentionIcons[i]);
            items.add(item);
        }
        return items;
    }

    public static List<SettingShowBean> getBuyStepItems(){
        List<SettingShowBean> items = new ArrayList<>();
        for (int i = 0; i < buyStepIcons.length; i++) {
            SettingShowBean item = new SettingShowBean();
            item.setTitle(buyStepTitles[i]);
            item.setIcon(buyStepIcons[i]);
            items.add(item);
        }
        return items;
    }

    public static List<SettingShowBean> getOrderStatusItems(){
        List<SettingShowBean> items = new ArrayList<>();
        for (int i = 0; i < orderStatusIcons.length; i++) {
            SettingShowBean item = new SettingShowBean();
            item.setTitle(orderStatusTitles[i]);
            item.setIcon(orderStatusIcons[i]);
            items.add(item);
        }
        return items;
    }


    public static List<SettingShowBean> getMineItems(){
        List<SettingShowBean> items = new ArrayList<>();
        for (int i = 0; i < mineIcons.length; i++) {
            SettingShowBean item = new SettingShowBean();
            item.setTitle(mineTitles[i]);
            item.setIcon(mineIcons[i]);
            // Only the second entry, the account balance row, gets an explicit empty price; the
            // other entries keep the bean's default.
            if (i == 1) {
                item.setPrice("");
            }
            items.add(item);
        }
        return items;
    }




}
