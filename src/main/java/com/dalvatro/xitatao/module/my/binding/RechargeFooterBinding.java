/*
 * Base binding for the my_footer_recharge_list layout, exposing the hint TextView a subclass
 * passes in as footerText. bind attaches to an already inflated view of that layout.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

public abstract class RechargeFooterBinding extends ViewDataBinding {
    public final TextView footerText;

    protected RechargeFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);

        this.footerText = tvHint;
    }

    public static RechargeFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RechargeFooterBinding bind(View view, Object bindingComponent) {
        // The two-argument form does the binding; the single-argument form only supplies the
        // default component.
        return (RechargeFooterBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.my_footer_recharge_list);
    }
}
