/*
 * Shows a bottom-anchored share sheet that sends a title, text and link to one of four social
 * platforms through ShareSDK, then reports the outcome on the event bus. The constructor only
 * stores the content. onCreate runs initViews, which sizes the views, styles the cancel text,
 * positions the window and attaches the platform click handlers last. Each icon click records a
 * platform code in selectedPlatform, builds its own ShareParams and starts the share. The SDK's
 * completion or error callback then posts event 20 carrying a status and that code.
 */
package com.altavik.basecommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.dialog.listener.CancelCallback;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

import java.util.HashMap;

public class ShareDialog extends Dialog {

    private Context context;
    private BaseApplication app;
    private LinearLayout shareLayout, qqLayout, sinaLayout;
    private TextView cancelText, momentsText, wechatText, qqText, weiboText;
    private ImageView momentsIcon, wechatIcon, qqIcon, weiboIcon;
    private String title;

    /**
     * These two belong to each instance, so every dialog shares its own text and link.
     */
    private String shareText;
    private String shareUrl;

    private CancelCallback cancelCallback;
    private boolean showExtraPlatforms;
    /**
     * Holds "1" to "4" for the most recently clicked platform. The notify methods read it, so a
     * result event always carries the code of the last click. It stays empty until an icon is
     * tapped.
     */
    private String selectedPlatform = "";
    /**
     * Only stores the arguments, because the views do not exist until onCreate. showExtraPlatforms
     * is read later in initViews.
     */
    public ShareDialog(Context context,  String title, String textContent,  String url,boolean showExtraPlatforms) {
        super(context, R.style.Theme_Light_Dialog);

        this.context = context;
        this.title = title;
        this.shareText = textContent;
        this.shareUrl = url;
        this.showExtraPlatforms = showExtraPlatforms;

    }
    /**
     * Posts the same event as notifySuccess but with status 1 instead of 0, so a subscriber tells
     * success from failure by the status key alone.
     */
    private void notifyFailed() {
        Bundle bundle = new Bundle();
        bundle.putInt("status", 1);
        bundle.putString("type", selectedPlatform);
        // 20: share result event
        EventBusUtil.post(new EventMessage(20, bundle));
        dismiss(); // 通知失败后关闭对话框
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Runs once, when the dialog is first created by show(). Every view field is assigned
        // here, so the public setters and listeners depend on it having run.
        initViews();
    }
    private void notifySuccess() {
        Bundle bundle = new Bundle();
        bundle.putInt("status", 0);
        bundle.putString("type", selectedPlatform);
        // 20: share result event
        EventBusUtil.post(new EventMessage(20, bundle));
        dismiss(); // 通知成功后关闭对话框
    }
    /**
     * Must run after initViews has assigned the four icon fields. Each handler builds a fresh
     * ShareParams and listener per click, so repeated taps do not share state apart from
     * selectedPlatform.
     */
    public void bindClickListeners() {
        momentsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPlatform = "1";
                Platform.ShareParams sp = new Platform.ShareParams();
                // Moments gets the title and text joined by a newline in the title field. For
                // example, title "News" and text "Hello" become "News\nHello", while the text
                // field keeps only "Hello".
                sp.setTitle(title + "\n" + shareText);
                sp.setText(shareText);
                sp.setUrl(shareUrl);
                // The logo bitmap is decoded from resources on every click and passed as raw image
                // data rather than as a URL.
                sp.setImageData(BitmapFactory.decodeResource(context.getResources(),R.mipmap.bc_ic_logo_share));
                sp.setShareType(4);

                Platform qzone= ShareSDK.getPlatform(WechatMoments.NAME);
                qzone.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                     notifySuccess();
                        dismiss();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        // An error shows a toast first and then posts the failure event, which
                        // also dismisses the dialog.
                        ToastUtil.show("未找到应用");
                        notifyFailed();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });

                qzone.share(sp);
                // The dialog closes as soon as the share is started, so the SDK callbacks arrive
                // after it is gone. They still post their events because notifySuccess and
                // notifyFailed do not depend on the dialog being visible.
                dismiss(); // 直接开始分享后关闭对话框
            }
        });

        wechatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPlatform = "2";
                Platform.ShareParams sp = new Platform.ShareParams();
                // Unlike Moments, the WeChat friend share uses the plain title without the text
                // appended.
                sp.setTitle(title);
                sp.setText(shareText);
                sp.setUrl(shareUrl);
                sp.setImageData(BitmapFactory.decodeResource(context.getResources(),R.mipmap.bc_ic_logo_share));
                sp.setShareType(4);

                Platform qzone= ShareSDK.getPlatform(Wechat.NAME);
                qzone.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        notifySuccess();
                        dismiss();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtil.show("未找到应用");
                        notifyFailed();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });

                qzone.share(sp);
                dismiss(); // 直接开始分享后关闭对话框
            }
        });

        qqIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPlatform = "3";

                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(title);
                sp.setText(shareText);
                // QQ carries the link through setTitleUrl and setSiteUrl instead of setUrl. It
                // uses a remote image URL rather than a decoded bitmap.
                sp.setTitleUrl(shareUrl);
                sp.setImageUrl("https://files.example/source/icon/bc_ic_logo_share.png");
                sp.setSite(title);
                sp.setSiteUrl(shareUrl);
                sp.setShareType(4);

                Platform qzone= ShareSDK.getPlatform(QQ.NAME);
                qzone.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        notifySuccess();
                        dismiss();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                        // For QQ an error posts the failure event without showing a toast.
                        notifyFailed();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });

                qzone.share(sp);
                dismiss(); // 直接开始分享后关闭对话框
            }
        });

        weiboIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPlatform = "4";
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(title);
                // Weibo puts the combined title and text in the text field instead of the title
                // field.
                sp.setText(title + "\n" + shareText);
                sp.setUrl(shareUrl);
                // The share link is also passed as the image URL, alongside the decoded logo
                // bitmap.
                sp.setImageUrl(shareUrl);
                sp.setImageData(BitmapFactory.decodeResource(context.getResources(),R.mipmap.bc_ic_logo_share));
                sp.setShareType(4);

                Platform qzone= ShareSDK.getPlatform(SinaWeibo.NAME);
                qzone.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        notifySuccess();
                        dismiss();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        notifyFailed();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });

                qzone.share(sp);
                dismiss(); // 直接开始分享后关闭对话框
            }
        });
    }
    public void initViews() {
        // Inflated without a parent, then installed as the dialog's whole content.
        View view = LayoutInflater.from(context).inflate(R.layout.basecommon_dialog_share, null);
        setContentView(view);

        // The cast requires the application object to be a BaseApplication. Otherwise a
        // ClassCastException is thrown before any view is sized.
        app = (BaseApplication) context.getApplicationContext();

        shareLayout = findViewById(R.id.ll_share);
        app.setDesignSize(shareLayout, 750f, 260f);
        app.setViewPadding(shareLayout, 0.04f, 0.04f, 0.04f, 0f);

        qqLayout = findViewById(R.id.ll_qq);
        sinaLayout = findViewById(R.id.ll_sina);

        cancelText = findViewById(R.id.tv_cancel);
        app.setDesignSize(cancelText, 750f, 120f);
        app.setScaledTextSize(cancelText, 16);

        momentsIcon = findViewById(R.id.iv_pengyouquan);
        wechatIcon = findViewById(R.id.iv_wechat);
        qqIcon = findViewById(R.id.iv_qq);
        weiboIcon = findViewById(R.id.iv_weibo);

        app.setDesignSize(momentsIcon, 140f, 140f);
        app.setDesignSize(wechatIcon, 140f, 140f);
        app.setDesignSize(qqIcon, 140f, 140f);
        app.setDesignSize(weiboIcon, 140f, 140f);

        momentsText = findViewById(R.id.tv_pengyouquan);
        wechatText = findViewById(R.id.tv_wechat);
        qqText = findViewById(R.id.tv_qq);
        weiboText = findViewById(R.id.tv_weibo);

        app.setScaledTextSize(momentsText, 14);
        app.setScaledTextSize(wechatText, 14);
        app.setScaledTextSize(qqText, 14);
        app.setScaledTextSize(weiboText, 14);

        // Two flat rectangles are built from theme attributes resolved against the dialog's
        // context. They are passed to DrawableFactory.selector in this order: the shallow
        // background first, the content background second.
        DrawableBuilder cooldownDrawable = DrawableFactory.create(GradientDrawable.RECTANGLE);
        cooldownDrawable.setSolidColor(ThemeUtils.getAttrColor(R.attr.bg_color_shallow,context));
        cooldownDrawable.setCornerRadius(0f);

        DrawableBuilder initialDrawable = DrawableFactory.create(GradientDrawable.RECTANGLE);
        initialDrawable.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color,context));
        initialDrawable.setCornerRadius(0f);

        DrawableFactory.selector(
                        cooldownDrawable.build(), initialDrawable.build())
                .into(cancelText);


        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   // Tapping cancel does not dismiss the dialog by itself; the callback decides.
                   // setCancelCallback must therefore have been called before the user can tap
                   // this view.
                   cancelCallback.doCancel();
            }
        });

        Window window = this.getWindow();
        // The window is pinned to the bottom, spans the full screen width and wraps its content
        // height. The decor padding is zeroed so the sheet touches the screen edges.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // INVISIBLE rather than GONE keeps the QQ and Weibo slots occupying space. The Moments and
        // WeChat icons therefore stay in the same position whether or not the extra platforms
        // show.
        if (showExtraPlatforms) {
            qqLayout.setVisibility(View.VISIBLE);
            sinaLayout.setVisibility(View.VISIBLE);
        } else {
            qqLayout.setVisibility(View.INVISIBLE);
            sinaLayout.setVisibility(View.INVISIBLE);
        }

        bindClickListeners();



    }

    public void setCancelCallback( CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

}
