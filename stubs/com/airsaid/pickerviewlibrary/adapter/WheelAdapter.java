package com.airsaid.pickerviewlibrary.adapter;

// Stand-in for the airsaid pickerview library (not served by any registry): what a WheelView shows, one
// item per row.
public interface WheelAdapter {

    int getItemsCount();

    Object getItem(int index);
}
