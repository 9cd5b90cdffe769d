/*
 * Shows a one-item copy dialog when the text view is long-pressed and puts the view's text, or its
 * tail from a configured offset, on the clipboard. onLongClick captures the text into content,
 * opens the dialog through copyContent and, when a selection color is configured, highlights the
 * copied range with a span kept in selectedSpan. The dialog's dismiss listener removes that same
 * span, so the highlight lasts only while the dialog is open. The long-click listener is attached
 * either in the one-argument constructor or in onFinishInflate after XML inflation.
 */
package com.altavik.basecommon.widget;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.utils.ViewUtil;

public class CopyTextView extends AppCompatTextView implements View.OnLongClickListener {

    private Context context;
    private float selectedStart;
    private int selectedBackgroundColor;
    private int copyPopTextColor;
    private int copyPopBackgroundColor;
    private int copyPopBackgroundPressColor;
    private String content;
    private BackgroundColorSpan selectedSpan;
    /**
     * Sentinel: when the selection-color attribute is absent, selectedBackgroundColor equals this
     * value, and both the highlight in onLongClick and its removal on dismiss are skipped.
     */
    private int defaultSelectColor = Color.parseColor("#000001");

    public CopyTextView(Context context) {
        super(context);
        this.context = context;
        getAttrs(context, null);
        setOnLongClickListener(this);
    }

    public CopyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getAttrs(context, attrs);
    }

    public CopyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        getAttrs(context, attrs);
    }

    private void getAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CopyTextView);

        selectedBackgroundColor = typedArray.getColor(R.styleable.CopyTextView_selected_background_color, defaultSelectColor);
        copyPopTextColor = typedArray.getColor(R.styleable.CopyTextView_copy_pop_text_color, Color.parseColor("#333333"));
        copyPopBackgroundColor = typedArray.getColor(R.styleable.CopyTextView_copy_pop_background_color, Color.parseColor("#ffffff"));
        copyPopBackgroundPressColor = typedArray.getColor(R.styleable.CopyTextView_copy_pop_background_press_color, Color.parseColor("#dbdbdb"));
        // Read as a dimension but later truncated to int and used as a character offset into the
        // text; 0 means copy the whole text.
        selectedStart = typedArray.getDimension(R.styleable.CopyTextView_selected_start, 0);

        // All attributes are read before recycle, since the TypedArray can't be used afterwards.
        typedArray.recycle();
    }

    /**
     * Builds a fill-colored GradientDrawable; -1 for the corner radius, stroke width or shape type
     * leaves that property at its default, so copyContent's calls (-1, -1, radius, color,
     * RECTANGLE) give a rounded rectangle with no stroke.
     */
    private GradientDrawable setShapeDrawable(int strokeWidth, int strokeColor, int cornerRadius, int backGroundColor, int shapeType) {
        GradientDrawable drawable = new GradientDrawable();//创建drawable

        drawable.setColor(backGroundColor);
        if (cornerRadius != -1) {
            drawable.setCornerRadius(cornerRadius);
        }
        if (strokeWidth != -1) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        if (shapeType != -1) {
            drawable.setShape(shapeType);
        }
        return drawable;
    }

    public void copyContent() {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // show() comes before the window's setContentView below because the dialog installs its
        // own content when first shown; setting the custom layout afterwards keeps it from being
        // replaced.
        alertDialog.show();
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();

        LinearLayout layout = new LinearLayout(context);
        // Sizes scale with screen width: on a 1080-pixel-wide screen the panel is 756 px wide, the
        // row 140 px tall (1080 × 0.13 = 140.4, truncated) and the left padding 75 px.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.7f), LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackground(setShapeDrawable(-1, -1, ViewUtil.CORNER_RADIUS, copyPopBackgroundColor, GradientDrawable.RECTANGLE));

        TextView textView = new TextView(context);
        layout.addView(textView);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (displayMetrics.widthPixels * 0.13f)));
        textView.setTextColor(copyPopTextColor);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setBackground(setShapeDrawable(-1, -1, ViewUtil.CORNER_RADIUS, copyPopBackgroundColor, GradientDrawable.RECTANGLE));
        // Tint lists need API 21; below that the row keeps its plain background with no pressed
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textView.setBackgroundTintList(createColorStateList(copyPopBackgroundColor, copyPopBackgroundPressColor));
        }
        textView.setPadding((int) (displayMetrics.widthPixels * 0.07f), 0, 0, 0);
        textView.setText("复制");

        alertDialog.getWindow().setContentView(layout);
        alertDialog.setCanceledOnTouchOutside(true);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager title_view = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the string captured in onLongClick, not the current text, so it is the
                // offset-trimmed tail when selectedStart is set.
                title_view.setPrimaryClip(ClipData.newPlainText("Label", content));
                ToastUtil.show("已复制到粘贴板");
                // Dismissing here also runs the dismiss listener below, which clears the
                // highlight.
                alertDialog.dismiss();
            }
        });

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Removing the span added in onLongClick drops the highlight and keeps other styling.
                if (defaultSelectColor != selectedBackgroundColor) {
                    // 去掉选中背景，保留完整文本
                    SpannableString restored = new SpannableString(CopyTextView.this.getText());
                    restored.removeSpan(selectedSpan);
                    CopyTextView.this.setText(restored);
                }
            }
        });
    }

    /**
     * Order matters: ColorStateList picks the first state set the view matches, so the
     * pressed-and-enabled entry must come before the empty set, which matches every state and
     * supplies the normal color.
     */
    public ColorStateList createColorStateList(int normal, int pressed) {
        int[] colors = new int[]{pressed, normal};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        return colorStateList;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // XML-inflated instances get the long-click listener here, since the two- and
        // three-argument constructors don't attach it.
        setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // Example: text "Order: 12345" with selectedStart 7 gives content "12345"; an offset past
        // the end is clamped to the length and yields an empty string.
        content = getText().toString();
        if (selectedStart != 0) {
            content = content.substring(Math.min((int) selectedStart, content.length()));
        }
        copyContent();

        if (defaultSelectColor != selectedBackgroundColor) {
            SpannableString spannableString = new SpannableString(getText());
            BackgroundColorSpan backgroundSpan =
                    new BackgroundColorSpan(selectedBackgroundColor);
            selectedSpan = backgroundSpan;
            // The span runs from the clamped offset to the end, matching the copied range; the
            // reference kept in selectedSpan is what the dismiss listener removes.
            spannableString.setSpan(backgroundSpan, Math.min((int) selectedStart, spannableString.length()), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            setText(spannableString);
        }
        // Returning false leaves the long click unconsumed, so the framework may still run its
        // default long-press handling, such as a context menu.
        return false;
    }
}
