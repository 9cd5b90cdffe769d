/*
 * Abstract base binding whose constructor takes fifteen views of a scrollable login screen but
 * keeps only the scroll view. LoginScrollBindingImpl supplies those views from its mapped array.
 * The class has no bind methods, so instances come only from the subclass constructor.
 */
package com.dalvatro.xitaotao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class LoginScrollBaseBinding extends ViewDataBinding {
    /**
     * Only scrollView is kept as a field. The other fourteen views are accepted and not stored.
     */
    protected LoginScrollBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnLogin, android.widget.EditText etLoginPassword, android.widget.EditText etLoginUser
        , android.widget.ImageView ivBack, android.widget.ImageView ivGoRegister
        , android.widget.ImageView ivLoginCleanPassword, android.widget.ImageView ivLoginCleanUser
        , android.widget.RelativeLayout llLoginPassword, android.widget.LinearLayout llLoginRoot
        , android.widget.RelativeLayout llLoginUser
        , com.altavik.basecommon.widget.MyScrollView scrollView, android.widget.TextView tvForget
        , android.widget.TextView tvRegister
        , android.view.View vLoginDividerLinePassword, android.view.View vLoginDividerLineUser
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
    }
    /**
     * LoginScrollBindingImpl fills this from slot 0, so it is the root view rather than a child.
     */
    public final com.altavik.basecommon.widget.MyScrollView scrollView;
}
