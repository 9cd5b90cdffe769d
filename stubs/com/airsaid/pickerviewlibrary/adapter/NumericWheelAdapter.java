package com.airsaid.pickerviewlibrary.adapter;

// Stand-in for the airsaid pickerview library (not served by any registry): the whole numbers from min to
// max, both included, as wheel items.
public class NumericWheelAdapter implements WheelAdapter {
    private final int min;
    private final int max;

    public NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    public Object getItem(int index) {
        return min + index;
    }
}
