/*
 * Full-screen popup for entering a password: it inflates a layout holding a PasswordView, closes
 * itself when that view's virtual keyboard back area is tapped, and passes a completion callback
 * through to the PasswordView.
 */
package com.dalvatro.xitatao.module.my.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dalvatro.xitatao.module.my.R;

/**
 * 输入密码弹窗
 *
 */

public class PasswordInputPopup extends PopupWindow {
    private PasswordView passwordView;
    private View contentView;
    private Activity activity;


    public PasswordInputPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        // Inflated with a null parent, so the popup's own width and height set below decide the
        // size.
        LayoutInflater inflater=(LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView=inflater.inflate(R.layout.pop_enter_password,null);
        passwordView = (PasswordView) contentView.findViewById(R.id.pwd_view);
        // Tapping the keyboard's back area closes the whole popup, not just the keyboard.
        passwordView.getVirtualKeyboardView().getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.pop_add_ainm);
        // ARGB 0x66000000 is black at alpha 0x66 (about 40%), which dims the screen behind the
        // full-screen popup.
        ColorDrawable dw = new ColorDrawable(0x66000000);
        setBackgroundDrawable(dw);
    }


    /**
     * 设置完成后的监听事件
     */
    public void setFinishListener(PasswordCallback callback){
        // The callback goes straight to the PasswordView, so it is that view that decides when
        // input counts as finished.
        passwordView.setOnFinishInput(callback);
    }

}
