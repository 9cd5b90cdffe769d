/*
 * Base binding for the no-bank footer. A subclass supplies the empty-state LinearLayout and the
 * add-bank RelativeLayout, and only the latter is exposed, as footerLayout. bind attaches to an
 * existing my_footer_no_bank view.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalvatro.xitatao.module.my.R;

public abstract class FooterNoBankBinding extends ViewDataBinding {
    public final RelativeLayout footerLayout;

    protected FooterNoBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout llEmpty,
                                  RelativeLayout rlAddBank) {
        super(_bindingComponent, _root, _localFieldCount);

        this.footerLayout = rlAddBank;
    }

    public static FooterNoBankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FooterNoBankBinding bind(View view, Object bindingComponent) {
        // Throws ClassCastException if the binding made for this layout is not a
        // FooterNoBankBinding.
        return (FooterNoBankBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.my_footer_no_bank);
    }
}
