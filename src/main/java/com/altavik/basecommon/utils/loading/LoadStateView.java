package com.altavik.basecommon.utils.loading;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The full-size state page a {@link ListLoadingController} shows in place of a list: an icon, a
 * line of text and, for a failed load, a "重新加载" button that runs the {@link ClickListener}.
 */
public class LoadStateView extends LinearLayout {

    /**
     * Runs when the user taps the retry button.
     */
    public interface ClickListener {
        void onClick(View v);
    }

    private final ImageView iconView;
    private final TextView hintView;
    private final TextView retryView;
    private ClickListener clickListener;

    public LoadStateView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        hintView.setTextColor(Color.GRAY);
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = dp(12);
        addView(hintView, hintParams);

        retryView = new TextView(context);
        retryView.setGravity(Gravity.CENTER);
        retryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        retryView.setPadding(dp(24), dp(8), dp(24), dp(8));
        retryView.setText("重新加载");
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        LayoutParams retryParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        retryParams.topMargin = dp(24);
        addView(retryView, retryParams);
    }

    void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * @param iconRes an icon, or 0 for none
     * @param hint    the line of text
     * @param retry   whether the retry button shows
     */
    void setState(int iconRes, String hint, boolean retry) {
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setImageDrawable(null);
            iconView.setVisibility(GONE);
        }
        hintView.setText(hint);
        hintView.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
        retryView.setVisibility(retry ? VISIBLE : GONE);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
