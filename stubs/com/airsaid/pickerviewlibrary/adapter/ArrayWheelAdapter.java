package com.airsaid.pickerviewlibrary.adapter;

import java.util.List;

// Stand-in for the airsaid pickerview library (not served by any registry): the items of a list as wheel
// items.
public class ArrayWheelAdapter implements WheelAdapter {
    private final List<?> items;

    public ArrayWheelAdapter(List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }
}
