package com.altavik.basecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The pull-to-refresh header placed first in a SmartRefreshLayout: one line of hint text, the
 * view with id tv_hint, which the screens' refresh settings (refrshSetting) rewrite as the header
 * is pulled and released.
 */
public class RefreshHeadView extends LinearLayout implements RefreshHeader {

    public RefreshHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (18 * context.getResources().getDisplayMetrics().density);
        TextView hint = new TextView(context);
        hint.setId(R.id.tv_hint);
        hint.setTextSize(13);
        hint.setTextColor(0xFF999999);
        hint.setGravity(Gravity.CENTER);
        hint.setPadding(0, padding, 0, padding);
        // The text the refresh settings put back whenever the header is at rest.
        hint.setText("松手更新");
        addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
