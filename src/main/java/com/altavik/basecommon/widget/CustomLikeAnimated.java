/*
 * Like button made of an icon, a count label and a floating "+" label, inflated from a layout
 * resource and styled from XML attributes. Clicks on the rl_like area only notify the
 * CustomOnClickAnimator; the caller then decides the state and calls setViewAnimator, setStyle or
 * setNumber. setViewAnimator(true) plays the "+" float-up animation and ends in the liked style,
 * while false increments the stored count. The application context must be a BaseApplication for
 * sizing.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;

/**
 * 点赞控件
 * <p>
 * image_src_like 点赞图标
 * image_src_un_like 未点赞图标
 * image_like_size 图标大小占比
 * text_like_size 字体大小
 * text_like_color / text_like_un_color 文字颜色
 * text_like_number 点赞数
 * text_like_describe 点赞数为 -1 时显示的描述
 */
public class CustomLikeAnimated extends RelativeLayout implements View.OnClickListener {

    private BaseApplication app;

    private Drawable srcLike;

    private Drawable srcUnLike;

    /**
     * Fraction passed to setViewSize for both icon dimensions and, halved, as the "+" label's left
     * margin; default 0.0373.
     */
    private Float imageSize;

    private ColorStateList likeColor;

    private ColorStateList likeUnColor;

    private String describe;

    private int textSize;

    /**
     * Count shown in tvLike; -1 from XML means show describe instead, and init then resets it to
     * 0.
     */
    private int number;

    /**
     * Never reassigned, so init always starts in the liked style.
     */
    private boolean isClicked = true;

    private RelativeLayout rlLike;
    private ImageView ivLike;
    private TextView tvLike;
    private TextView tvPlus;

    public CustomLikeAnimated(Context context) {
        super(context);
        init(context, null);
    }

    public CustomLikeAnimated(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomLikeAnimated(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        app = (BaseApplication) (context.getApplicationContext());
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomLikeAnimated);

        srcLike = typedArray.getDrawable(R.styleable.CustomLikeAnimated_image_src_like);
        srcUnLike = typedArray.getDrawable(R.styleable.CustomLikeAnimated_image_src_un_like);
        imageSize = typedArray.getFloat(R.styleable.CustomLikeAnimated_image_like_size, 0.0373f);
        textSize = typedArray.getInt(R.styleable.CustomLikeAnimated_text_like_size, 12);
        likeColor = typedArray.getColorStateList(R.styleable.CustomLikeAnimated_text_like_color);
        likeUnColor = typedArray.getColorStateList(R.styleable.CustomLikeAnimated_text_like_un_color);
        number = typedArray.getInt(R.styleable.CustomLikeAnimated_text_like_number, -1);
        describe = typedArray.getString(R.styleable.CustomLikeAnimated_text_like_describe);
        typedArray.recycle();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.basecommon_layout_custom_like_animated, this);

        rlLike = (RelativeLayout) findViewById(R.id.rl_like);
        tvLike = (TextView) findViewById(R.id.tv_like);
        app.setScaledTextSize(tvLike, textSize);
        app.setDesignMargins(tvLike, 16f, 0, 0, 0);
        ivLike = (ImageView) findViewById(R.id.iv_like);
        app.setViewSize(ivLike, imageSize, imageSize);//设置图标大小占比
        tvPlus = (TextView) findViewById(R.id.tv_plus);
        // The "+" label is 2 units smaller than the count text; with the default textSize of 12 it
        // gets 10.
        app.setScaledTextSize(tvPlus, textSize - 2);
        app.setViewMargins(tvPlus, imageSize / 2, 0, 0, 0);

        setCheck(isClicked);
        // Example: 0 shows an empty label, -1 shows describe and resets the count to 0 so a later
        // setViewAnimator(false) shows 1, and 7 shows "7".
        if (number == 0) {
            tvLike.setText("");
        } else if (number == -1) {
            tvLike.setText(describe);
            number = 0;
        } else {
            tvLike.setText(number + "");
        }

        rlLike.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_like) {
            // The view doesn't change its own state on click; without a listener, clicks have no
            // effect.
            if (mCustomOnClickAnimator != null)
                mCustomOnClickAnimator.onAnimator(this);
        }
    }

    /**
     * Same result as setStyle: true selects the liked icon and likeColor, false the unliked pair.
     */
    public void setCheck(boolean isClicked) {
        if (isClicked) {
            ivLike.setImageDrawable(srcLike);
            tvLike.setTextColor(likeColor);
        } else {
            ivLike.setImageDrawable(srcUnLike);
            tvLike.setTextColor(likeUnColor);
        }
    }

    public void setClickAnimator(CustomOnClickAnimator customOnClickAnimator) {
        mCustomOnClickAnimator = customOnClickAnimator;
    }

    public interface CustomOnClickAnimator {
        void onAnimator(CustomLikeAnimated view);
    }

    private CustomOnClickAnimator mCustomOnClickAnimator;

    /**
     * Changes only the label; the stored number stays as it was.
     */
    public void setDescribe(String describe) {
        tvLike.setText(describe);
    }

    /**
     * Unlike init, a count of 0 is shown here as "0" rather than as an empty label.
     */
    public void setNumber(int number) {
        this.number = number;
        tvLike.setText(number + "");
    }

    public void setStyle(boolean isClicked) {
        if (isClicked == false) {
            ivLike.setImageDrawable(srcUnLike);
            tvLike.setTextColor(likeUnColor);
        } else {
            ivLike.setImageDrawable(srcLike);
            tvLike.setTextColor(likeColor);
        }
    }

    /**
     * 执行动画；isClicked 为 false 时点赞数加一
     */
    public void setViewAnimator(boolean isClicked) {
        if (isClicked) {
            // Moves tvPlus from a -30 to a -50 Y offset while fading from full to 0.3 opacity over
            // 400 ms; it is shown on start and hidden on stop.
            AnimationBuilder animator = ViewAnimator.animate(tvPlus);
            animator.onStart(new AnimationListener.Start() {
                @Override
                public void onStart() {
                    tvPlus.setVisibility(VISIBLE);
                }
            });
            animator.translationY(-30, -50);
            animator.alpha(new float[]{1, 0.3f});
            animator.duration(400L);
            animator.onStop(new AnimationListener.Stop() {
                @Override
                public void onStop() {
                    // The liked style is applied only when the animation stops, so the icon
                    // switches after the 400 ms run; the count doesn't change on this path.
                    ivLike.setImageDrawable(srcLike);
                    tvLike.setTextColor(likeColor);
                    tvPlus.setVisibility(View.GONE);
                }
            });
            animator.start();
        } else {
            // The pre-increment stores the new count before setNumber displays it; for example, a
            // count of 4 becomes and shows 5.
            setNumber(++number);
        }
    }

}
