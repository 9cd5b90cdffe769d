/*
 * Builds a centered message box four fifths of the screen wide, with main text, a scrolling note
 * and a bottom button bar. initViews runs in the constructor, so the setters can be called right
 * after construction and before show. setMark and the button setters switch the note, divider
 * lines, bottom bar and buttons to VISIBLE, and nothing here hides them again. Click listeners are
 * handed straight to the buttons, and this class never dismisses the dialog on its own.
 */
package com.altavik.basecommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.utils.ThemeUtils;

/**
 * Function:普通的提示框（仅居中显示的）
 */

public class MessageDialog extends Dialog {
    private Context context;
    private View rootView;
    private View line, leftLine;
    private TextView contentText, markText, cancelText, okText, rightText;
    private LinearLayout bottomLayout;

    private BaseApplication baseApp;

    public MessageDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        initViews();
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public void setMark(String mark) {
        // Made visible on every call, even when the mark is an empty string.
        markText.setVisibility(View.VISIBLE);
        markText.setText(mark);
    }

    public void setCancelButton(String cancelName, android.view.View.OnClickListener listener) {
        // leftLine is shown only by the two cancel setters; setOkButton shows line and the bottom
        // bar but leaves leftLine as it is.
        leftLine.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        cancelText.setVisibility(View.VISIBLE);
        cancelText.setText(cancelName);
        cancelText.setOnClickListener(listener);
    }

    public void setOkButton(String okName, android.view.View.OnClickListener listener) {
        line.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        okText.setVisibility(View.VISIBLE);
        okText.setText(okName);
        okText.setOnClickListener(listener);
    }

    /**
     * Works like setCancelButton but also sets the text color from the theme attribute colorAttr
     * and passes textSize to setScaledTextSize. For example, 14 gives a smaller label than the 16
     * set in initViews.
     */
    public void setCancelButtonStyled(String cancelName, android.view.View.OnClickListener listener, int colorAttr, int textSize) {
        leftLine.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        cancelText.setVisibility(View.VISIBLE);
        cancelText.setText(cancelName);
        cancelText.setTextColor(ThemeUtils.getAttrColor(colorAttr, context));
        baseApp.setScaledTextSize(cancelText, textSize);

        cancelText.setOnClickListener(listener);
    }

    private void initViews() {
        baseApp = (BaseApplication) context.getApplicationContext();
        rootView = LayoutInflater.from(context).inflate(R.layout.basecommon_dialog_msg_center, null);
        ImageView iv = (ImageView) rootView.findViewById(R.id.iv_top);
        contentText = (TextView) rootView.findViewById(R.id.tv_content);
        baseApp.setScaledTextSize(contentText, 18);
        baseApp.setViewPadding(contentText, 0.0213f, 0.0533f, 0.0213f, 0.0533f);
        markText = (TextView) rootView.findViewById(R.id.tv_mark);
        // The scrolling movement method lets the note's text scroll inside the view when it is
        // longer than the space it is given.
        markText.setMovementMethod(ScrollingMovementMethod.getInstance());
        baseApp.setScaledTextSize(markText, 11);
        baseApp.setViewPadding(markText, 0.0213f, 0, 0.0213f, 0.0533f);
        line = rootView.findViewById(R.id.line);
        leftLine = rootView.findViewById(R.id.btn_line_left);
        rootView.findViewById(R.id.btn_line_right);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
        baseApp.setViewSize(bottomLayout, 1, 0.16f);
        cancelText = (TextView) rootView.findViewById(R.id.tv_cancel);
        baseApp.setScaledTextSize(cancelText, 16);
        okText = (TextView) rootView.findViewById(R.id.tv_ok);
        baseApp.setScaledTextSize(okText, 16);
        rightText = (TextView) rootView.findViewById(R.id.tv_right);
        baseApp.setScaledTextSize(rightText, 16);


        setContentView(rootView);
        //设置对话框的宽度和显示的位置
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080 px screen gives 1080 * 4 / 5
        // = 864 px.
        wl.width = baseApp.getScreenWidth() * 4 / 5;
        dialogWindow.setAttributes(wl);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
