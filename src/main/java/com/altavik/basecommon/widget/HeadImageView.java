/*
 * Shows a user avatar through one of three inflated children: a circular image, an uncropped
 * image, or a text label built from the user's name when no image path is given. Each public
 * setter picks which child is visible and hands URLs or resources to ImageLoaderUtil, with a
 * default header as placeholder and error image. It then applies a Size preset through the
 * application's scaling helpers. setSize reads the label's current text length to choose a font
 * size, so the label text has to be set before sizing, as setText does.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.image.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 用户图片布局
 */
public class HeadImageView extends FrameLayout {
    private ImageLoaderUtil imageLoaderUtil;

    private TextView textView;
    private CircleImageView imageView;
    private ImageView imageNormal;
    /**
     * Set in every constructor before init, which needs the context to reach the application
     * object and to inflate the layout.
     */
    private Context mContext;
    private BaseApplication app;

    /**
     * Presets consumed by setSize; each one fixes the avatar dimensions and a pair of font sizes,
     * one for a single-character label and one for longer labels.
     */
    public enum Size {
        tiny,              /*特小*/
        small,             /*小*/
        middle,            /*中*/
        big,               /*大*/
        big2,             /*较大*/
        big3,             /*超大*/
        large,             /*特大*/
        myhome,            /*我的页面*/
        large2;             /*超大*/
    }

    public HeadImageView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        init();
    }

    /**
     * Inflates the avatar layout into this FrameLayout itself and caches its three children; every
     * public method depends on these fields being set here.
     */
    private void init() {
        imageLoaderUtil = new ImageLoaderUtil();
        app = (BaseApplication) mContext.getApplicationContext();
        LayoutInflater.from(mContext).inflate(R.layout.basecommon_head_image_view, this);
        imageView = (CircleImageView) findViewById(R.id.base_head_image);
        imageNormal = (ImageView) findViewById(R.id.base_head_image_normal);
        textView = (TextView) findViewById(R.id.base_head_text);
    }

    /**
     * 设置文本大小和头像大小
     */
    private void setSize(Size size) {
        // Example: middle passes 0.1067 for both sides of each image to app.setViewSize and uses
        // font size 13 for a one-character label, 9 otherwise. myhome sizes only the circular
        // image, and large2 uses app.setDesignSize with 240 instead.
        switch (size) {
            case tiny:
                app.setViewSize(imageView, 0.064f, 0.064f);
                app.setViewSize(imageNormal, 0.064f, 0.064f);

                if (textView.getText().toString().length() == 1) {
                    app.setScaledTextSize(textView, 7);
                } else {
                    app.setScaledTextSize(textView, 5);
                }
                break;

            case small:
                app.setViewSize(imageView, 0.0853f, 0.0853f);
                app.setViewSize(imageNormal, 0.0853f, 0.0853f);

                if (textView.getText().toString().length() == 1) {
                    app.setScaledTextSize(textView, 10);
                } else {
                    app.setScaledTextSize(textView, 7);
                }
                break;

            case middle:
                app.setViewSize(imageView, 0.1067f, 0.1067f);
                app.setViewSize(imageNormal, 0.1067f, 0.1067f);

                if (textView.getText().toString().length() == 1) {
                    app.setScaledTextSize(textView, 13);
                } else {
                    app.setScaledTextSize(textView, 9);
                }
                break;

            case big:
                app.setViewSize(imageView, 0.128f, 0.128f);
                app.setViewSize(imageNormal, 0.128f, 0.128f);

                if (textView.getText().toString().length() == 1) {
                    app.setScaledTextSize(textView, 15);
                } else {
                    app.setScaledTextSize(textView, 11);
                }
                break;
            case big2:
                app.setViewSize(imageView, 0.16f, 0.16f);
                app.setViewSize(imageNormal, 0.16f, 0.16f);

                if (textView.getText().toString().length() == 1) {
                    app.setScaledTextSize(textView, 18);
                } else {
                    app.setScaledTextSize(textView, 14);
                }
                break;

            case big3:
                app.setViewSize(imageView, 0.2133f, 0.2133f);
                app.setViewSize(imageNormal, 0.2133f, 0.2133f);

                if (textView.getText().toString().length() == 1) {
                    app.setScaledTextSize(textView, 22);
                } else {
                    app.setScaledTextSize(textView, 16);
                }
                break;
            case large:
                app.setViewSize(imageView, 0.192f, 0.192f);
                app.setViewSize(imageNormal, 0.192f, 0.192f);

                if (textView.getText().toString().length() == 1) {
                    app.setScaledTextSize(textView, 26);
                } else {
                    app.setScaledTextSize(textView, 17);
                }
                break;
            case myhome:
                app.setViewSize(imageView, 0.2f, 0.2f);

                if (textView.getText().toString().length() == 1) {
                    app.setScaledTextSize(textView, 26);
                } else {
                    app.setScaledTextSize(textView, 17);
                }
                break;
            case large2:
                app.setDesignSize(imageView, 240f, 240f);
                app.setDesignSize(imageNormal, 240f, 240f);

                if (textView.getText().toString().length() == 1) {
                    app.setScaledTextSize(textView, 35);
                } else {
                    app.setScaledTextSize(textView, 28);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置文字头像
     */
    private void setText(String name, Size size) {
        textView.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(name)) {
            // Names passing checkname keep their end: a two-character name keeps only its second
            // character and a longer one keeps its last two, so a three-character name shows
            // characters two and three; a single character is kept as is.
            if (checkname(name)) {
                if (name.length() != 1) {
                    if (name.length() == 2) {
                        name = name.substring(1, 2);
                    } else if (name.length() > 2) {
                        name = name.substring(name.length() - 2, name.length());
                    } else {
                        name = "";
                    }
                }
            } else {
                // Any other name keeps its first two characters, so "Tom" becomes "To".
                if (name.length() != 1) {
                    if (name.length() > 1) {
                        name = name.substring(0, 2);
                    } else {
                        name = "";
                    }
                }
            }
        } else {
            name = "";
        }

        // The text is set before setSize because the font size depends on whether the label has
        // one character.
        textView.setText(name);
        setSize(size);
    }

    /**
     * 检测名字是否只含汉字或间隔号
     */
    public boolean checkname(String name) {
        if (TextUtils.isEmpty(name)) return false;
        char ch[] = name.toCharArray();
        for (int i = 0; i < name.length(); i++) {
            char c = ch[i];
            // The middle dot skips the range check, so names joined with it still count.
            if (name.charAt(i) != '·')
                if (!(0x4E00 <= c && c < 0x9FA5)) {
                    return false;
                }
        }
        return true;
    }

    /**
     * 设置头像
     */
    public void setImage(String path, String name, Size size) {
        // With a path, the label is hidden and the URL is loaded center-cropped into the circular
        // image; the size preset is applied right after the load is requested.
        if (!TextUtils.isEmpty(path)) {
            textView.setVisibility(GONE);

            ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
            builder.setUrl(path);
            builder.setImageView(imageView);
            builder.setErrorImage(R.mipmap.bc_ic_default_header);
            builder.setPlaceholder(R.mipmap.bc_ic_default_header);
            builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
            ImageLoadConfig config = builder.build();
            imageLoaderUtil.loadImage(mContext, config);
            setSize(size);
        } else {
            // Without a path the name is stripped of spaces before the label is built, so "Li Lei"
            // is treated as "LiLei" and shows "Li".
            String text = name.replaceAll(" ", "");
            setText(text, size);
        }
    }

    /**
     * 设置头像
     */
    public void setImage(String path, String name, Size size, boolean isCircular) {
        // A border width of 5 gives the circular style and 0 removes the border; the width stays
        // on the circular image for later calls too.
        if (isCircular) {
            imageView.setBorderWidth(5);
        } else {
            imageView.setBorderWidth(0);
        }

        setImage(path, name, size);
    }

    /**
     * 设置头像
     */
    public void setImage(int resId, Size size) {
        // Loads a drawable resource through the same loader and config as a URL, so placeholder,
        // error image and center crop behave the same.
        textView.setVisibility(GONE);

        ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
        builder.resource(resId);
        builder.setImageView(imageView);
        builder.setErrorImage(R.mipmap.bc_ic_default_header);
        builder.setPlaceholder(R.mipmap.bc_ic_default_header);
        builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
        ImageLoadConfig config = builder.build();
        imageLoaderUtil.loadImage(mContext, config);
        setSize(size);
    }

    /**
     * 设置头像
     */
    public void setImage(String path, int resId, Size size) {
        // Unlike the name-based overload, this one always takes the image route: the path goes to
        // the loader and the caller's resource serves as both placeholder and error image.
        textView.setVisibility(GONE);

        ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
        builder.setUrl(path);
        builder.setImageView(imageView);
        builder.setErrorImage(resId);
        builder.setPlaceholder(resId);
        builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
        ImageLoadConfig config = builder.build();
        imageLoaderUtil.loadImage(mContext, config);
        setSize(size);
    }

    /**
     * 设置头像
     */
    public void setImageResource(int resId, Size size, boolean isCircular) {
        // Sets the resource directly on the circular image without the loader, so no placeholder
        // or cropping config is applied here.
        if (isCircular) {
            imageView.setBorderWidth(5);
        } else {
            imageView.setBorderWidth(0);
        }
        textView.setVisibility(GONE);
        imageView.setImageResource(resId);
        setSize(size);
    }

    /**
     * 设置未修剪头像
     */
    public void setNormalImage(String path, String name, Size size) {
        // With a path, the circular image and the label are hidden and the uncropped image view
        // becomes visible and receives the load; without one, the same space-stripped name label
        // as setImage is shown.
        if (!TextUtils.isEmpty(path)) {
            textView.setVisibility(GONE);
            imageView.setVisibility(GONE);

            imageNormal.setVisibility(VISIBLE);

            ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
            builder.setUrl(path);
            builder.setImageView(imageNormal);
            builder.setErrorImage(R.mipmap.bc_ic_default_header);
            builder.setPlaceholder(R.mipmap.bc_ic_default_header);
            builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
            ImageLoadConfig config = builder.build();
            imageLoaderUtil.loadImage(mContext, config);

            setSize(size);
        } else {
            String text = name.replaceAll(" ", "");
            setText(text, size);
        }
    }
}
