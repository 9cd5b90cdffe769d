package com.altavik.basecommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;

import java.math.BigDecimal;

/**
 * 含图片与Text提示View
 */
public class HintTextView extends AppCompatTextView {

    private float searchSize = 0;
    private int textSize = 0;
    private int textColor = Color.BLACK;
    private float difference = 0f;
    private float textSpace = 0f;
    private String textValue;
    private Paint paint;
    private Drawable mDrawable;
    private Context context;
    private BaseApplication app;

    public HintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        app = (BaseApplication) context.getApplicationContext();
        getAttrs(context, attrs);
        InitPaint();
    }

    /**
     * 绘制SearchView原形
     */
    private void DrawSearchIcon(Canvas canvas) {
        // The icon and hint are drawn only while the text is empty.
        if (getText().toString().length() == 0) {
            float fontLeading = getFontLeading(paint);

            // Horizontal start is a fraction of view width, e.g. 0.026 × 1000 = 26px.
            float dstart = getWidth() * difference;
            float dtop = (getHeight() - searchSize) / 2;

            canvas.save();
            canvas.translate(getScrollX() + dstart, getScrollY() + dtop);
            //绘制搜索图标
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
            //绘制提示文本
            canvas.drawText(textValue, getScrollX() + searchSize + textSpace, getScrollY() + getHeight() - (getHeight() - fontLeading) / 2 - paint.getFontMetrics().bottom - dtop, paint);
            canvas.restore();
        }
    }

    private void InitPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        // Pixel size is screen scale × textSize × density, truncated to int.
        int fontPx = app.getScreenScale().multiply(new BigDecimal(textSize * app.getDensity())).intValue();
        paint.setTextSize(fontPx);
    }

    private void getAttrs(Context context, AttributeSet attrs) {
        //获得我们所定义的自定义样式属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HintTextView);
        searchSize = a.getFloat(R.styleable.HintTextView_image_width, 0.04f);
        textColor = a.getColor(R.styleable.HintTextView_text_color, 0xFF848484);
        textSize = a.getInt(R.styleable.HintTextView_text_size, 18);
        difference = a.getFloat(R.styleable.HintTextView_start_difference, 0.026f);
        textValue = a.getString(R.styleable.HintTextView_text_value);
        mDrawable = a.getDrawable(R.styleable.HintTextView_image_src);
        textSpace = a.getFloat(R.styleable.HintTextView_image_width, 0.012f);

        // Both values are read as fractions of screen width; e.g. 0.04 × 1080 = 43.2px.
        searchSize = searchSize * (float) app.getScreenWidth();
        textSpace = textSpace * (float) app.getScreenWidth();
        //释放TypedArray
        a.recycle();
    }

    public float getFontLeading(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.bottom - fm.top;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Falls back to the default icon; bounds are set only for this fallback. If loading fails,
        // mDrawable stays null and only the hint text is drawn.
        if (mDrawable == null) {
            try {
                mDrawable = ContextCompat.getDrawable(context, R.mipmap.bc_icon_search_default);
                mDrawable.setBounds(0, 0, (int) searchSize, (int) searchSize);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // After reattaching, mDrawable is null again, so the default icon replaces any image_src
        // icon.
        if (mDrawable != null) {
            mDrawable.setCallback(null);
            mDrawable = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The hint is drawn after the base text so it sits on top.
        super.onDraw(canvas);
        DrawSearchIcon(canvas);
    }
}
