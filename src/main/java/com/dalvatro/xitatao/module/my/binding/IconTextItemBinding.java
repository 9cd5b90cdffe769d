/*
 * Base binding for an icon-and-name row that keeps the ImageView and TextView a subclass passes in
 * as iconView and nameView. It declares no static bind method; IconTextItemImpl builds one
 * directly.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconTextItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView nameView;

    protected IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivIcon,
                                  TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);

        this.iconView = ivIcon;
        this.nameView = tvName;
    }
}
