/*
 * Builds a centered update prompt that cannot be cancelled by the back key or an outside tap. Its
 * layout is inflated and sized inside the constructor, so callers can configure it right after
 * construction. showMark fills a scrollable note, and setTopImage shows a header picture.
 * showCommitText reveals the update area with a commit label and a close icon that posts event 52
 * and dismisses. The first constructor argument drives inflation, theme colours and the
 * BaseApplication sizing helpers, while the second goes to Dialog together with the style.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ThemeUtils;

public class UpdateDialog extends Dialog {

    private Context context;
    private BaseApplication app;
    private TextView contentText,markText, cancelText, okText;
    private LinearLayout bottomLayout;
    private RelativeLayout updateLayout;
    private View rootView;
    private ImageView topImage, closeIcon;
    private SuperTextView commitButton;



    /**
     * The first context is kept for inflation and resource lookups, and the second only creates
     * the dialog window. initViews runs here, so every setter below works before show().
     */
    public UpdateDialog(Context context, Context context1) {
        super(context1, R.style.CustomProgressDialog);

        this.context=context;

        initViews();
    }

    /**
     * The color argument is a theme attribute id, not a color value; it is resolved through
     * ThemeUtils against the stored context. The size is handed to setScaledTextSize.
     */
    public void showMark(String text,int color,int size){
        markText.setVisibility(View.VISIBLE);
        markText.setText(text);
        markText.setTextColor(ThemeUtils.getAttrColor(color,context));
        app.setScaledTextSize(markText,size);
    }



    public void showCommitText(String text){
        updateLayout.setVisibility(View.VISIBLE);
        closeIcon.setVisibility(View.VISIBLE);
        // Each call attaches a new listener, replacing any earlier one, so calling this twice only
        // updates the label and re-shows the views.
        closeIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                // 52: dialog closed event
                EventBusUtil.post(new EventMessage(52));
                dismiss();
            }
        });
        commitButton.setText(text);
    }

    public void setTopImage(int imageid){
        topImage.setImageResource(imageid);
        topImage.setVisibility(View.VISIBLE);
        app.setViewSize(topImage,1f,0.5f);

    }



    private void initViews() {
        app = (BaseApplication) context.getApplicationContext();

        rootView = LayoutInflater.from(context).inflate(R.layout.basecommon_dialog_update, null);

        topImage=rootView.findViewById(R.id.iv_top);
        commitButton=rootView.findViewById(R.id.versionchecklib_version_dialog_commit);
        updateLayout=rootView.findViewById(R.id.rl_update);
        closeIcon=rootView.findViewById(R.id.iv_close);




        contentText =  rootView.findViewById(R.id.tv_content);
        app.setScaledTextSize(contentText, 16);
        app.setViewPadding(contentText, 0.0213f, 0.0533f, 0.0213f, 0.0533f);

        markText =  rootView.findViewById(R.id.tv_mark);
        // Lets a long note scroll inside its bounds instead of growing the dialog.
        markText.setMovementMethod(ScrollingMovementMethod.getInstance());

        View line =  rootView.findViewById(R.id.line);
        View bline =  rootView.findViewById(R.id.btn_line);

        bottomLayout =  rootView.findViewById(R.id.ll_bottom);
        app.setViewSize(bottomLayout, 1f, 0.16f);

        cancelText =  rootView.findViewById(R.id.versionchecklib_version_dialog_cancel);
        app.setScaledTextSize(cancelText, 16);
        okText =  rootView.findViewById(R.id.tv_ok);
        app.setScaledTextSize(okText, 16);



        // The content is set only after all sizing and padding helpers have run on the inflated
        // views.
        setContentView(rootView);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The multiplication happens before the division, so integer arithmetic keeps the
        // fraction. A 1080-pixel-wide screen gives 1080 * 4 / 5 = 864, whereas 4 / 5 alone would
        // truncate to 0.
        lp.width = app.getScreenWidth() * 4 / 5;
        dialogWindow.setAttributes(lp);

        // With both flags off, neither the back key nor a tap outside closes the prompt. Within
        // this class, the close icon's handler is the path that dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        dialogWindow.setGravity(Gravity.CENTER);


    }



}
