/*
 * Callback that reports a selected item's index together with its title.
 */
package com.dalvatro.xitatao.module.my.widget;

public interface ItemSelectListener {
    void onItemSelected(int indext, String title);
}
