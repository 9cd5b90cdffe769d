/*
 * A toolbar whose content is inflated from a layout into three slots: a left slot, a centred title
 * slot and a right slot. Each side slot holds a text view and an image view, and the right side
 * also has a publish text view. The constructors read XML attributes to fill the sides, set the
 * title colour and enabled state, and set the background; after that, public setters pick a child
 * by a position constant. Clicks on any side child are forwarded to one registered listener as
 * either a left click or a right click.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ViewUtil;

public class CustomToolbar extends Toolbar implements View.OnClickListener
{
    /**
     * Only one listener is held; it stays null until set, and clicks are ignored while it is null.
     */
    private OnClickCustomToolbarListener mOnClickCustomToolbarListener;

    /**
     * Slot containers from the inflated layout. The init* methods swap these slots' contents, and
     * setVisibility(int, int) shows or hides whole side slots.
     */
    protected CustomView mToolbarLeft;
    protected CustomView mToolbarTitle;
    protected CustomView mToolbarRight;

    /**
     * Child views looked up by id after inflation. They stay null-free only if the layout defines
     * every id, because each is used without a check.
     */
    protected TextView mTextLeft;
    protected TextView mTitle;
    protected TextView mTextRight;
    protected TextView mTextRightPublish;
    protected ImageView mImageLeft;
    protected ImageView mImageRight;

    protected RelativeLayout mLayout;

    private Context context;
    private BaseApplication app;
    private ViewUtil viewUtil;

    /**
     * Position codes shared by every positional getter and setter. Each method tests only some of
     * them, so an unsupported code is either ignored or falls through to a right-side default.
     */
    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;
    public static final int RIGHT_PUBLISH = 3;

    public CustomToolbar(Context context)
    {
        super(context);
        init(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Shared by all three constructors. Attributes are read before inflation, and views are looked
     * up only after the layout has been added as children.
     */
    private void init(Context context, AttributeSet attrs)
    {

        //将toolbar左右两边去掉，避免中间显示不居中
        setContentInsetsAbsolute(0, 0);

        this.context = context;
        // With the one-argument constructor attrs is null, so every read below returns its
        // default: null strings, drawables and colours, and true for the enable flags.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar);
        final String titleLeft = a.getString(R.styleable.CustomToolbar_custom_left_text);
        final String titleRight = a.getString(R.styleable.CustomToolbar_custom_right_text);
        final Drawable drsLeft = a.getDrawable(R.styleable.CustomToolbar_custom_left_src);
        final Drawable drsRight = a.getDrawable(R.styleable.CustomToolbar_custom_right_src);
        final ColorStateList colorLeft = a.getColorStateList(R.styleable.CustomToolbar_custom_left_color);
        final ColorStateList colorRight = a.getColorStateList(R.styleable.CustomToolbar_custom_right_color);
        final ColorStateList colorCenter = a.getColorStateList(R.styleable.CustomToolbar_custom_center_color);
        final boolean isEnableLeft = a.getBoolean(R.styleable.CustomToolbar_custom_left_enable, true);
        final boolean isEnableRight = a.getBoolean(R.styleable.CustomToolbar_custom_right_enable, true);
        final boolean isEnableCenter = a.getBoolean(R.styleable.CustomToolbar_custom_center_enable, true);
        final int background = a.getColor(R.styleable.CustomToolbar_custom_background, 0xff);
        // Every value is copied out before recycling, because the TypedArray cannot be read after
        // this call.
        a.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views directly under the toolbar, which
        // the findViewById calls below depend on.
        inflater.inflate(R.layout.basecommon_layout_custom_toolbar, this);

        // The cast throws ClassCastException if the application object is not a BaseApplication,
        // so the view only works inside such an app.
        app = (BaseApplication) context.getApplicationContext();
        viewUtil = new ViewUtil(context);

        mLayout = findViewById(R.id.rv_layout_tool);
        mToolbarTitle = findViewById(R.id.fv_toolbar_title);
        mToolbarLeft = findViewById(R.id.fv_toolbar_left);
        mToolbarRight = findViewById(R.id.fv_toolbar_right);

        mTextLeft = findViewById(R.id.tv_left);
        mTextRight = findViewById(R.id.tv_right);
        mTextRightPublish = findViewById(R.id.tv_right_publish);
        mImageLeft = findViewById(R.id.img_left);
        mImageRight = findViewById(R.id.img_right);
        mTitle = findViewById(R.id.tv_title);

        //字体适应
        app.setViewSize(mTextLeft, 0.2f, 1);
        // Every side view gets size, text size and margins through the application's scaling
        // helpers, so changes to those helpers affect all toolbars.
        app.setScaledTextSize(mTextLeft, 15);
        app.setViewMargins(mTextLeft, 0.026f, 0, 0, 0);
        app.setViewSize(mTextRight, 0.2f, 1);
        app.setScaledTextSize(mTextRight, 15);
        app.setViewMargins(mTextRight, 0, 0, 0.026f, 0);
        app.setViewSize(mTextRightPublish, 0.18f, 1);
        app.setScaledTextSize(mTextRightPublish, 15);
        app.setViewMargins(mTextRightPublish, 0, 0.02f, 0.026f, 0.02f);

        app.setViewSize(mImageLeft, 0.1f, 1);
        app.setViewSize(mImageRight, 0.1f, 1);
        app.setViewSize(mToolbarTitle, 0.7f, 1);

        // A side is shown only when its XML text or drawable is present; otherwise it keeps the
        // visibility set in the layout.
        setVisibility(mTextLeft, titleLeft, colorLeft, isEnableLeft);
        setVisibility(mTextRight, titleRight, colorRight, isEnableRight);
        setVisibility(mImageLeft, drsLeft);
        setVisibility(mImageRight, drsRight);
        // The title's enabled flag and colour are applied separately, because the title is not
        // passed through the text setVisibility helper.
        mTitle.setEnabled(isEnableCenter);
        if (colorCenter != null)
        {
            mTitle.setTextColor(colorCenter);
        }

        setBackgroundColor(background);

        // All five side views share this toolbar as their click listener, and onClick tells them
        // apart by id.
        mTextLeft.setOnClickListener(this);
        mTextRight.setOnClickListener(this);
        mImageLeft.setOnClickListener(this);
        mImageRight.setOnClickListener(this);
        mTextRightPublish.setOnClickListener(this);

    }

    /**
     * 通过位置获取图像
     *
     * @param pos 0 = 左
     *            2 = 右
     *            default = 右
     * @return Img
     */
    public ImageView getImageView(int pos)
    {
        // Any code other than LEFT returns the right image, including CENTER and RIGHT_PUBLISH.
        if (pos == LEFT)
        {
            return mImageLeft;
        } else
        {
            return mImageRight;
        }
    }

    /**
     * 通过位置获取文本
     *
     * @param pos 0 = 左
     *            1 = 中
     *            2 = 右
     * @return TextView
     */
    public TextView getTextView(int pos)
    {
        // Any code not matched, including RIGHT and unknown values, returns mTextRight.
        if (pos == LEFT)
        {
            return mTextLeft;
        } else if (pos == CENTER)
        {
            return mTitle;
        } else if (pos == RIGHT_PUBLISH)
        {
            return mTextRightPublish;
        } else
        {
            return mTextRight;
        }
    }

    /**
     * Replaces the left slot's text and image with a custom view that fills the slot. The
     * mTextLeft and mImageLeft fields keep pointing at the removed views, so later positional
     * setters for LEFT act on views that are no longer in the toolbar.
     */
    public void initLeft(View v)
    {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // Only the two known children are removed, so calling this twice leaves both custom views
        // in the slot.
        mToolbarLeft.removeView(mTextLeft);
        mToolbarLeft.removeView(mImageLeft);
        mToolbarLeft.addView(v, layoutParams);
        invalidate();
    }

    /**
     * Same swap as initLeft, but the new view only wraps its width, so a wide view is not
     * stretched across the right slot.
     */
    public void initRight(View v)
    {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        mToolbarRight.removeView(mTextRight);
        mToolbarRight.removeView(mImageRight);
        mToolbarRight.addView(v, layoutParams);
        invalidate();
    }

    /**
     * Removes only the title text view, so mTitle then refers to a detached view.
     */
    public void initTitles(View v)
    {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        mToolbarTitle.removeView(mTitle);
        mToolbarTitle.addView(v, layoutParams);
        invalidate();
    }

    @Override
    public void onClick(View v)
    {
        // Without a listener, clicks do nothing and no error is raised.
        if (mOnClickCustomToolbarListener == null)
        {
            return;
        }

        // Both left views go to onClickLeft. The right text, the right image and the publish text
        // all go to onClickRight, so the listener cannot tell the three right views apart.
        if (v.getId() == R.id.tv_left)
        {
            mOnClickCustomToolbarListener.onClickLeft();
        } else if (v.getId() == R.id.tv_right)
        {
            mOnClickCustomToolbarListener.onClickRight();
        } else if (v.getId() == R.id.img_left)
        {
            mOnClickCustomToolbarListener.onClickLeft();
        } else if (v.getId() == R.id.img_right)
        {
            mOnClickCustomToolbarListener.onClickRight();
        } else if (v.getId() == R.id.tv_right_publish)
        {
            mOnClickCustomToolbarListener.onClickRight();
        }
    }

    /**
     * Only the two side text views are affected; CENTER, RIGHT_PUBLISH and the image views are
     * left as they are.
     */
    public void setEnable(boolean enable, int pos)
    {
        if (pos == LEFT)
        {
            mTextLeft.setEnabled(enable);
        } else if (pos == RIGHT)
        {
            mTextRight.setEnabled(enable);
        }
    }

    /**
     * 设置图片图标
     *
     * @param drawable 图标
     * @param pos      0 = 左
     *                 2 = 右
     */
    public void setImageDrawable(Drawable drawable, int pos)
    {
        // Showing an image hides the text on the same side, so each side displays only one of the
        // two; other codes are ignored.
        if (pos == LEFT)
        {
            mImageLeft.setImageDrawable(drawable);
            mTextLeft.setVisibility(View.GONE);
            mImageLeft.setVisibility(View.VISIBLE);
        } else if (pos == RIGHT)
        {
            mImageRight.setImageDrawable(drawable);
            mTextRight.setVisibility(View.GONE);
            mImageRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passing null turns click forwarding off again.
     */
    public void setOnClickCuteToolbarListener(OnClickCustomToolbarListener mOnClickCustomToolbarListener)
    {
        this.mOnClickCustomToolbarListener = mOnClickCustomToolbarListener;
    }

    /**
     * RIGHT_PUBLISH is not handled here, so the publish text keeps its colour.
     */
    public void setTextColor(int color, int pos)
    {
        if (pos == LEFT)
        {
            mTextLeft.setTextColor(color);
        } else if (pos == CENTER)
        {
            mTitle.setTextColor(color);
        } else if (pos == RIGHT)
        {
            mTextRight.setTextColor(color);
        }
    }

    /**
     * 设置文字大小
     *
     * @param sp
     * @param pos
     */
    public void setTextSize(int sp, int pos)
    {
        // The size goes through the application's scaling helper, as in init, not straight to
        // TextView.setTextSize.
        if (pos == LEFT)
        {
            app.setScaledTextSize(mTextLeft, sp);
        } else if (pos == CENTER)
        {
            app.setScaledTextSize(mTitle, sp);
        } else if (pos == RIGHT)
        {
            app.setScaledTextSize(mTextRight, sp);
        } else if (pos == RIGHT_PUBLISH)
        {
            app.setScaledTextSize(mTextRightPublish, sp);
        }
    }

    /**
     * 设置标题文字
     *
     * @param title 文字内容
     * @param pos   0 = 左
     *              1 = 中
     *              2 = 右
     */
    public void setTextValue(String title, int pos)
    {
        // Setting side text shows the text view and hides the image on that side. Setting CENTER
        // only changes the text and leaves the title's visibility unchanged.
        if (pos == LEFT)
        {
            mTextLeft.setText(title);
            mTextLeft.setVisibility(View.VISIBLE);
            mImageLeft.setVisibility(View.GONE);
        } else if (pos == CENTER)
        {
            mTitle.setText(title);
        } else if (pos == RIGHT)
        {
            mTextRight.setText(title);
            mTextRight.setVisibility(View.VISIBLE);
            mImageRight.setVisibility(View.GONE);
        } else if (pos == RIGHT_PUBLISH)
        {
            // The publish text replaces both right text and right image. Setting RIGHT later shows
            // mTextRight again but does not hide the publish text.
            mTextRightPublish.setText(title);
            mTextRight.setVisibility(View.GONE);
            mImageRight.setVisibility(View.GONE);
            mTextRightPublish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors the String overload step for step, so spans such as colours survive; both overloads
     * need to be kept in step.
     */
    public void setTextValue(SpannableString title, int pos)
    {
        if (pos == LEFT)
        {
            mTextLeft.setText(title);
            mTextLeft.setVisibility(View.VISIBLE);
            mImageLeft.setVisibility(View.GONE);
        } else if (pos == CENTER)
        {
            mTitle.setText(title);
        } else if (pos == RIGHT)
        {
            mTextRight.setText(title);
            mTextRight.setVisibility(View.VISIBLE);
            mImageRight.setVisibility(View.GONE);
        } else if (pos == RIGHT_PUBLISH)
        {
            mTextRightPublish.setText(title);
            mTextRight.setVisibility(View.GONE);
            mImageRight.setVisibility(View.GONE);
            mTextRightPublish.setVisibility(View.VISIBLE);
        }
    }


    /**
     * With a null drawable nothing changes, not even visibility, so the image keeps whatever state
     * the layout gave it.
     */
    public void setVisibility(ImageView imageView, Drawable drawable)
    {
        if (drawable != null)
        {
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(VISIBLE);
            // The background is a selector built from two shapes: one filled with the theme's
            // transparent colour and one with its alpha20 black colour. The colours are resolved
            // from the theme each time, so they follow the current theme.
            viewUtil.setBackground(imageView, viewUtil.createSelector(
                    viewUtil.createShape(-1, -1, -1,
                            ThemeUtils.getAttrColor(R.attr.transparent_color, context), -1),
                    viewUtil.createShape(-1, -1, -1,
                            ThemeUtils.getAttrColor(R.attr.alpha20_black_color, context), -1), null));
        }
    }


    /**
     * Unlike the Drawable overload, there is no null or zero check; the resource id is applied as
     * given.
     */
    public void setVisibility(ImageView imageView, int resId)
    {
        imageView.setImageResource(resId);
        imageView.setVisibility(VISIBLE);
        viewUtil.setBackground(imageView, viewUtil.createSelector(
                viewUtil.createShape(-1, -1, -1,
                        ThemeUtils.getAttrColor(R.attr.transparent_color, context), -1),
                viewUtil.createShape(-1, -1, -1,
                        ThemeUtils.getAttrColor(R.attr.alpha20_black_color, context), -1), null));
    }

    /**
     * Empty or null text leaves the view untouched, so the enabled flag and colour are applied
     * only when text is present. For example, a left text of "" keeps the layout's visibility and
     * ignores custom_left_enable.
     */
    public void setVisibility(TextView textView, String text, ColorStateList color, boolean isEnable)
    {
        if (!TextUtils.isEmpty(text))
        {
            textView.setText(text);
            textView.setEnabled(isEnable);
            if (color != null)
            {
                textView.setTextColor(color);
            }
            textView.setVisibility(VISIBLE);
            viewUtil.setBackground(textView, viewUtil.createSelector(
                    viewUtil.createShape(-1, -1,
                            -1, ThemeUtils.getAttrColor(R.attr.transparent_color, context), -1),
                    viewUtil.createShape(-1, -1,
                            -1, ThemeUtils.getAttrColor(R.attr.alpha20_black_color, context), -1), null));
        }
    }

    /**
     * LEFT and RIGHT/RIGHT_PUBLISH hide whole slots, including any custom view added by initLeft
     * or initRight.
     */
    public void setVisibility(int visibility, int pos)
    {
        if (pos == LEFT)
        {
            mToolbarLeft.setVisibility(visibility);
        } else if (pos == CENTER)
        {
            // For CENTER only the title text view is changed, not its slot, so a view added by
            // initTitles is not affected.
            mTitle.setVisibility(visibility);
        } else if (pos == RIGHT || pos == RIGHT_PUBLISH)
        {
            mToolbarRight.setVisibility(visibility);
        }
    }

    /**
     * Callback for side clicks; the title has no click callback.
     */
    public interface OnClickCustomToolbarListener
    {
        void onClickLeft();

        void onClickRight();
    }
}
