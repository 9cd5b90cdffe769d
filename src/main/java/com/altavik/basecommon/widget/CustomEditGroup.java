/*
 * Wraps a CustomEditText with an optional leading icon and a clear button, inflated from a layout
 * resource and configured from XML attributes in init. The group listens to its own edit field:
 * each text change shows the clear button when text is present and hides it when empty, and a
 * click on the button empties the field. The IME search action is forwarded to a
 * CustomOnEditorAction set through setEditorAction, and a ClearTextWatcher can be passed through
 * to the inner field. The application context must be a BaseApplication, whose helpers set margins
 * and scaled text size.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;

/**
 * 带组件的输入框
 * <p>
 * 右侧多了个删除组件,其他与CustomEditText一样
 */
public class CustomEditGroup extends RelativeLayout implements TextWatcher, View.OnClickListener {

    private BaseApplication app;

    private ImageView mCivCancel;//删除

    private CustomEditText mCet;


    public CustomEditGroup(Context context) {
        super(context);
        init(context, null);
    }

    public CustomEditGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomEditGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // The cast throws ClassCastException if the application isn't a BaseApplication.
        app = (BaseApplication) (context.getApplicationContext());
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditGroup);

        Drawable drawable = typedArray.getDrawable(R.styleable.CustomEditGroup_android_src);
        int text_inputType = typedArray.getInt(R.styleable.CustomEditGroup_android_inputType, 0);
        String text_hint = typedArray.getString(R.styleable.CustomEditGroup_android_hint);
        // Defaults: maxLength 20 characters, hintSize 17 and inputType 0, where 0 means no input
        // type was given.
        int maxLength = typedArray.getInt(R.styleable.CustomEditGroup_android_maxLength, 20);
        int hintSize = typedArray.getInt(R.styleable.CustomEditGroup_hintSize, 17);
        typedArray.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.basecommon_layout_custom_edit_group, this);

        ImageView icon = (ImageView) findViewById(R.id.icon);
        mCivCancel = (ImageView) findViewById(R.id.cancel);
        mCet = (CustomEditText) findViewById(R.id.edit);

        // Password types get only the transformation method and skip setInputType. Any other
        // non-zero value is applied as is; the default 0 leaves the layout's input type.
        if (isPasswordInputType(text_inputType)) {
            mCet.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (text_inputType != 0) {
            mCet.setInputType(text_inputType);
        }

        SpannableString spannableString = new SpannableString(text_hint == null ? "" : text_hint);
        // The hint size is applied through a span in dip units, so the hint can differ from the
        // field's text size of 15 set below; a missing hint becomes an empty string so the span
        // still has text to cover.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(hintSize, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCet.setHint(new SpannedString(spannableString));

        // Replaces any filters the inflated layout set, so only this length limit applies.
        mCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        if (drawable != null)
            icon.setImageDrawable(drawable);

        // GONE removes the icon from layout entirely when no src attribute was given.
        icon.setVisibility(drawable == null ? GONE : VISIBLE);

        mCivCancel.setOnClickListener(this);
        mCet.addTextChangedListener(this);

        app.setViewMargins(icon, 0.026f, 0.01f, 0, 0.01f);
        app.setViewMargins(mCivCancel, 0.01f,0.01f,0.01f,0.01f);
        app.setViewMargins(mCet, 0.026f,0,0,0);
        app.setScaledTextSize(mCet, 15);

        mCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (mCustomOnEditorAction != null)
                            mCustomOnEditorAction.onEditorAction();
                        break;
                }
                // Returning true for every action consumes it, so the IME's default handling
                // doesn't run, even for actions other than search.
                return true;
            }
        });
    }

    private boolean isPasswordInputType(int i) {
        // Flag bits are masked off so only class and variation are compared; for example,
        // textPassword combined with a no-suggestions flag still counts as a password type.
        int t = i & (EditorInfo.TYPE_MASK_CLASS | EditorInfo.TYPE_MASK_VARIATION);
        return t == (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD) ||
                t == (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
                t == (EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public CustomEditText getEditText() {
        return mCet;
    }

    public String getContent() {
        return mCet.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();
        if (length > 0) {
            mCivCancel.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the field's width doesn't
            // change as text appears or disappears.
            mCivCancel.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.cancel) {
            // Clearing fires onTextChanged with empty text, which already hides the button; the
            // explicit hide below repeats that.
            mCet.setText(null);
            mCivCancel.setVisibility(INVISIBLE);
        }
    }

    public void setClearTextWatcher(CustomEditText.ClearTextWatcher clearTextWatcher) {
        if (mCet == null) return;
        mCet.setClearTextWatcher(clearTextWatcher);
    }

    public void setEditorAction(CustomOnEditorAction mCustomOnEditorAction) {
        this.mCustomOnEditorAction = mCustomOnEditorAction;
    }

    /**
     * Null until setEditorAction is called; search actions before then are ignored.
     */
    private CustomOnEditorAction mCustomOnEditorAction;

    public interface CustomOnEditorAction {
        void onEditorAction();
    }
}
