package com.altavik.basecommon.util.drawable.builder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.altavik.basecommon.util.drawable.DrawableFactory;

/**
 * Builds a GradientDrawable: a fill (a solid colour, or a left-to-right gradient of two colour
 * resources, which wins over the solid colour), a stroke, and one radius for all corners or a
 * radius for single corners. Radii and widths are in px.
 */
public class DrawableBuilder {

    private final int shape;
    private int solidColor;
    private int strokeWidth;
    private int strokeColor;
    private float cornerRadius;
    private float topLeftRadius;
    private float bottomRightRadius;
    private boolean singleCorners;
    private int gradientStartRes;
    private int gradientEndRes;
    private boolean gradient;

    public DrawableBuilder(int shape) {
        this.shape = shape;
    }

    public DrawableBuilder setSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    public DrawableBuilder setStroke(int width, int color) {
        this.strokeWidth = width;
        this.strokeColor = color;
        return this;
    }

    public DrawableBuilder setCornerRadius(float radius) {
        this.cornerRadius = radius;
        return this;
    }

    public DrawableBuilder setTopLeftRadius(float radius) {
        this.topLeftRadius = radius;
        this.singleCorners = true;
        return this;
    }

    public DrawableBuilder setBottomRightRadius(float radius) {
        this.bottomRightRadius = radius;
        this.singleCorners = true;
        return this;
    }

    /**
     * A gradient from the colour resource startColorRes to endColorRes.
     */
    public DrawableBuilder setGradientColors(int startColorRes, int endColorRes) {
        this.gradientStartRes = startColorRes;
        this.gradientEndRes = endColorRes;
        this.gradient = true;
        return this;
    }

    /**
     * The gradient the other way round: from the colour resource of the second argument to that of
     * the first.
     */
    public DrawableBuilder reverseGradientColors(int endColorRes, int startColorRes) {
        return setGradientColors(startColorRes, endColorRes);
    }

    public GradientDrawable build() {
        return build(DrawableFactory.getContext());
    }

    /**
     * Builds the drawable and sets it as the view's background.
     */
    public void into(View view) {
        view.setBackground(build(view.getContext()));
    }

    private GradientDrawable build(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (gradient) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(new int[]{ContextCompat.getColor(context, gradientStartRes),
                    ContextCompat.getColor(context, gradientEndRes)});
        } else {
            drawable.setColor(solidColor);
        }
        if (singleCorners) {
            drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, 0, 0,
                    bottomRightRadius, bottomRightRadius, 0, 0});
        } else if (cornerRadius > 0) {
            drawable.setCornerRadius(cornerRadius);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
