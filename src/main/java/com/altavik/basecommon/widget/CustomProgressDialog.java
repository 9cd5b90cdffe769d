/*
 * Builds a loading dialog entirely in code: a vertical box with a translucent dark rounded
 * background holds a spinner and a message line, and setMessage shows or hides that line.
 * Instances come only from createDialog, because the constructor is private.
 */
package com.altavik.basecommon.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altavik.basecommon.R;

/**
 * The loading dialog of BaseApplication.showProgressDialog: a spinner over a dark rounded box,
 * with a message under it when one is set.
 */
public class CustomProgressDialog extends Dialog {

    private final TextView messageText;

    private CustomProgressDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        float density = context.getResources().getDisplayMetrics().density;
        // All spacing scales with screen density; at density 2.0 this padding is 40px, and the
        // message's top gap below is half of it, 20px.
        int padding = (int) (20 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        // The top byte 0xCC is the alpha, so the box is black at about 80% opacity.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        box.addView(new ProgressBar(context));
        messageText = new TextView(context);
        messageText.setTextColor(Color.WHITE);
        messageText.setTextSize(14);
        messageText.setGravity(Gravity.CENTER);
        messageText.setPadding(0, padding / 2, 0, 0);
        // Stays hidden until setMessage receives non-empty text.
        messageText.setVisibility(View.GONE);
        box.addView(messageText);
        setContentView(box);
    }

    public static CustomProgressDialog createDialog(Context context) {
        return new CustomProgressDialog(context);
    }

    /**
     * An empty message hides the text line.
     */
    public void setMessage(String message) {
        messageText.setText(message);
        messageText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
