/*
 * Keeps the four text views of an order row, for price, status, time and title, as public final
 * fields assigned once from the constructor arguments. All four share the TextView type, so
 * subclasses must pass them in this exact order, since a swap compiles and puts text in the wrong
 * view.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class OrderItemBaseBinding extends ViewDataBinding {

    public final TextView priceView;
    public final TextView statusView;
    public final TextView timeView;
    public final TextView titleView;

    protected OrderItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   TextView priceView,
                                   TextView statusView,
                                   TextView timeView,
                                   TextView titleView) {
        super(bindingComponent, root, localFieldCount);

        this.priceView = priceView;
        this.statusView = statusView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

}
