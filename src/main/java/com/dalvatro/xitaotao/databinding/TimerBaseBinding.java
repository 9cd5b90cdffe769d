/*
 * Abstract binding base for the timer layout; its constructor forwards the component, root and
 * local field count to ViewDataBinding.
 */
package com.dalvatro.xitaotao.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.coorchice.library.SuperTextView;

public abstract class TimerBaseBinding extends ViewDataBinding {
    protected TimerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SuperTextView tvTimer) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
