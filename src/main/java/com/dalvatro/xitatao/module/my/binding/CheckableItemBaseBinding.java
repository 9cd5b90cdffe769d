/*
 * Holds the four views of a checkable list item as public final fields. Each field is assigned
 * once from the constructor's arguments, in their order. The root view and localFieldCount go
 * straight to ViewDataBinding.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CheckableItemBaseBinding extends ViewDataBinding {

    public final ImageView checkView;
    public final ImageView photoView;

    public final RelativeLayout contentLayout;
    public final TextView nameView;

    /**
     * checkView and photoView share a type, so swapping them in a subclass compiles but wires the
     * wrong image.
     */
    protected CheckableItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                       ImageView checkView,
                                       ImageView photoView,
                                       RelativeLayout contentLayout,
                                       TextView nameView) {
        super(bindingComponent, root, localFieldCount);

        this.checkView = checkView;
        this.photoView = photoView;
        this.contentLayout = contentLayout;
        this.nameView = nameView;
    }

}
