/*
 * Gives an icon-and-title row binding typed access to its root RelativeLayout. The icon image and
 * the title text also arrive through the constructor.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class IconTitleBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    protected IconTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon, RelativeLayout relativeLayout, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = relativeLayout;
    }
}
