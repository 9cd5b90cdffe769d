/*
 * Exposes the recommender screen's save button, two edit fields and send view as public final
 * fields. It also offers static bind methods for a view inflated from my_activity_recommender.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

public abstract class RecommenderBaseBinding extends ViewDataBinding {

    public final TextView saveButton;

    public final EditText nameEdit;
    public final EditText numEdit;

    public final TextView sendView;

    /**
     * Parameters are positional; saveButton, hintView and sendView are all TextViews, so a swapped
     * argument still compiles.
     */
    protected RecommenderBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView saveButton,
                                     EditText nameEdit,
                                     EditText numEdit,
                                     TextView hintView,
                                     TextView sendView) {
        super(bindingComponent, root, localFieldCount);

        this.saveButton = saveButton;

        this.nameEdit = nameEdit;
        this.numEdit = numEdit;

        this.sendView = sendView;
    }

    public static RecommenderBaseBinding bind(View view) {
        // Falls back to the app-wide default binding component, which is null unless one has been
        // set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommenderBaseBinding bind(View view, Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is of another type.
        return (RecommenderBaseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.my_activity_recommender);
    }

}
