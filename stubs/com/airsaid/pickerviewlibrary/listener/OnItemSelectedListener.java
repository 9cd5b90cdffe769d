package com.airsaid.pickerviewlibrary.listener;

// Stand-in for the airsaid pickerview library (not served by any registry): told the index a WheelView
// comes to rest on after the user scrolled it.
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
