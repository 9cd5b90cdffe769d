/*
 * Holds the seven views of the sex-choice screen as public final fields, which a subclass
 * constructor sets once. Its static bind methods turn an inflated my_activity_change_sex root into
 * the matching binding through ViewDataBinding's bind and the layout id. bind(View) only supplies
 * the default component to the two-argument form.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_activity_change_sex: a row and a check mark for each choice, and the submit
 * button.
 */
public abstract class ChangeSexBinding extends ViewDataBinding {
    public final RelativeLayout maleRow;
    public final ImageView maleCheck;
    public final RelativeLayout femaleRow;
    public final ImageView femaleCheck;
    public final RelativeLayout secretRow;
    public final ImageView secretCheck;
    public final TextView submitButton;

    /**
     * Parameters arrive in alphabetical order (iv_, rl_, tv_) rather than by row, so each one is
     * stored by its role. Swapping two arguments of the same type would still compile but would
     * attach the wrong row or check mark.
     */
    protected ChangeSexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFemale, ImageView ivMale, ImageView ivSecret, RelativeLayout rlFemale,
        RelativeLayout rlMale, RelativeLayout rlSecret, TextView tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maleRow = rlMale;
        this.maleCheck = ivMale;
        this.femaleRow = rlFemale;
        this.femaleCheck = ivFemale;
        this.secretRow = rlSecret;
        this.secretCheck = ivSecret;
        this.submitButton = tvSubmit;
    }

    /**
     * The view must be the root of a my_activity_change_sex layout. Uses the default binding
     * component.
     */
    public static ChangeSexBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangeSexBinding bind(View view, Object component) {
        return (ChangeSexBinding)bind(component, view, R.layout.my_activity_change_sex);
    }
}
