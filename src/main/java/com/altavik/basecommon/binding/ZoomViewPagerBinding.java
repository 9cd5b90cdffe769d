/*
 * Exposes the five views of the zoomable image viewer layout: the pager, its top bar, the counter
 * text and the delete and edit icons. A subclass resolves the views and passes them to the
 * protected constructor, which stores each in a public final field. inflate and both bind methods
 * resolve the binding through this layout's id, and the one-argument bind adds the default
 * component.
 */
package com.altavik.basecommon.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;

/**
 * Binding for basecommon_activity_zoom_view_pager: the image viewer: the pager and the top bar with the
 * counter, edit and delete.
 */
public abstract class ZoomViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView editImage;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView zoomText;

    /**
     * The parameters run in the fields' declared order, not in the order the views appear in the
     * layout, so a subclass must pass each view in its matching position.
     */
    protected ZoomViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView deleteImage
        , ImageView editImage
        , RelativeLayout topLayout
        , ViewPager viewPager
        , TextView zoomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteImage = deleteImage;
        this.editImage = editImage;
        this.topLayout = topLayout;
        this.viewPager = viewPager;
        this.zoomText = zoomText;
    }

    @NonNull
    public static ZoomViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The result is cast implicitly to this class, which only works while the layout id maps
        // to a ZoomViewPagerBinding.
        return DataBindingUtil.inflate(inflater, R.layout.basecommon_activity_zoom_view_pager, root, attachToRoot);
    }

    /**
     * The view must be the root of a basecommon_activity_zoom_view_pager layout. Uses the default binding
     * component.
     */
    public static ZoomViewPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZoomViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException when the view's layout maps to another binding class.
        return (ZoomViewPagerBinding) bind(component, view, R.layout.basecommon_activity_zoom_view_pager);
    }
}
