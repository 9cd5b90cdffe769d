package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altavik.basecommon.widget.ListViewForAutoLoad;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_activity_profit: the coloured header with its back image, the two filters
 * (allDateText picks the kind of profit, allProfitText the period) and the list.
 */
public abstract class ProfitBinding extends ViewDataBinding {
    public final RelativeLayout topRightLayout;
    public final ImageView backImage;
    public final TextView allDateText;
    public final TextView allProfitText;
    public final ListViewForAutoLoad profitList;

    protected ProfitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, ListViewForAutoLoad lvProfit, RelativeLayout rlTop, TextView tvPeriod,
        TextView tvProfitType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topRightLayout = rlTop;
        this.backImage = ivBack;
        this.allDateText = tvProfitType;
        this.allProfitText = tvPeriod;
        this.profitList = lvProfit;
    }

    /**
     * The view must be the root of a my_activity_profit layout. Uses the default binding component.
     */
    public static ProfitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfitBinding bind(View view, Object component) {
        return (ProfitBinding)bind(component, view, R.layout.my_activity_profit);
    }
}
