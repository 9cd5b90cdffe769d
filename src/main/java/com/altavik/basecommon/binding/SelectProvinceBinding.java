package com.altavik.basecommon.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.widget.DockingExpandableListView;

/**
 * Binding for basecommon_activity_select_province: the screen of the province, city and district pickers,
 * with the docking list, the letter overlay and the root the side bar is added to.
 */
public abstract class SelectProvinceBinding extends ViewDataBinding {
    @NonNull
    public final DockingExpandableListView cityList;
    @NonNull
    public final TextView dialogText;
    @NonNull
    public final RelativeLayout rootLayout;

    protected SelectProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DockingExpandableListView cityList
        , TextView dialogText
        , RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityList = cityList;
        this.dialogText = dialogText;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static SelectProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.basecommon_activity_select_province, root, attachToRoot);
    }

    /**
     * The view must be the root of a basecommon_activity_select_province layout. Uses the default binding
     * component.
     */
    public static SelectProvinceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectProvinceBinding bind(@NonNull View view, @Nullable Object component) {
        return (SelectProvinceBinding) bind(component, view, R.layout.basecommon_activity_select_province);
    }
}
