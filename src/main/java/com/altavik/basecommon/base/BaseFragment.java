/*
 * A base fragment that builds a shared screen frame made of a root, a title bar and a content
 * area, and gives subclasses helpers to fill each part. The content area can show either a
 * subclass layout or a placeholder state (blank, data error, no data, no network, update); the
 * retry buttons check the network and call initContent again. The order of calls matters: onAttach
 * stores the activity, onCreate builds the helpers and registers with the event bus, and
 * onViewCreated binds the containers, so the title and content setters only take effect after
 * that. Permission requests keep their code, permissions and label in fields, and the results come
 * back through the requestPermissionsResult and requestPermissionsDenied hooks. onResume looks for
 * a marked, encrypted share text on the clipboard, and onDestroy cancels every tracked network
 * request and unregisters from the event bus.
 */
package com.altavik.basecommon.base;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.scottyab.aescrypt.AESCrypt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.altavik.basecommon.R;
import com.altavik.basecommon.download.AppUpdater;
import com.altavik.basecommon.download.BitmapSaver;
import com.altavik.basecommon.common.model.UpdateInfoModel;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.ViewUtil;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.permission.PermissionHelper;
import com.altavik.basecommon.util.image.ImageLoaderUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.network.NetworkConfig;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.widget.CustomToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PermissionHelper.PermissionCallbacks, so PermissionHelper reports its outcome through
 * onEasyPermissionGranted and onEasyPermissionDenied below.
 */
public abstract class BaseFragment extends Fragment implements PermissionHelper.PermissionCallbacks {
    /**
     * Keys for the switch in setPermissions; the one-argument setPermissions also uses the key as
     * the request code.
     */
    protected static final int CAMERA_ID = 0;
    protected static final int PHONE_ID = 1;
    protected static final int CONTACTS_ID = 2;
    protected static final int LOCATION_ID = 3;
    protected static final int STORAGE_ID = 4;
    protected static final int PHOTO_ID = 5;
    protected static final int AUDIO_ID = 6;
    protected static final int PHOTO_AUDIO_ID = 8;

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name, not
     * "BaseFragment".
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Alpha passed to StatusBarCompat.setStatusBarColor by both setStatusBar overloads.
     */
    protected final int statusBarAlpha = 0;//statusbar透明度
    /**
     * Assigned in onCreate; every title and placeholder helper dereferences it, so those helpers
     * must not run before onCreate.
     */
    protected BaseApplication app;
    protected ImageLoaderUtil imageLoaderUtil;
    protected ViewUtil viewUtil;
    protected AppUpdater mUpdateUtils;
    /**
     * These three containers are bound in initView(View) from onViewCreated and stay null before
     * that, which is why the content setters check baseContent for null.
     */
    protected LinearLayout baseRoot;
    protected LinearLayout baseTitle;
    protected LinearLayout baseContent;
    /**
     * Every request made by getNetWorkRequestInstance is added here and cancelled in onDestroy;
     * entries are never removed, so the list grows with each call.
     */
    private ArrayList<NetworkRequest> requestList = new ArrayList<>();
    /**
     * The parent handed to onCreateView, kept for subclasses.
     */
    protected ViewGroup container;
    private ClipboardManager clipboardManager;

    // 权限请求应答码
    private int mRequestCode;
    // 请求授权的权限
    private String[] mPermissions;

    /**
     * Readable name of the permission group, set by requestPermission and placed inside the
     * denied-dialog message.
     */
    private String rationale;

    /**
     * Set in onAttach and used as the Context for inflation, resources and network requests.
     */
    private Activity mActivity;

    /**
     * Replaced by each setContentLayout or setExistButtonContent call; getContentView returns
     * whichever ran last.
     */
    private View contentView;
    private View titleView;

    /**
     * Filled only by setExistButtonContent; these stay null until a placeholder state has been
     * shown.
     */
    protected RelativeLayout noNetworkLayout;
    protected ImageView noNetworkImg;
    protected TextView noNetworkText;
    protected TextView noNetworkTextHint;

    /**
     * Reassigned by every initTitle* call to the toolbar inside the newly inflated title view.
     */
    protected CustomToolbar toolbarTitle;
    protected NetworkConfig mTokenApply;

    /**
     * Binds the frame containers from the base layout; this private overload is separate from the
     * abstract initView() that subclasses implement.
     */
    private void initView(View view) {
        baseRoot = (LinearLayout) view.findViewById(R.id.base_root);
        baseTitle = (LinearLayout) view.findViewById(R.id.base_title);
        baseContent = (LinearLayout) view.findViewById(R.id.base_content);
    }

    /**
     * Returns the content container, not the view inflated into it.
     */
    protected View getBaseView() {
        return baseContent;
    }

    protected View getContentView() {
        return contentView;
    }

    /**
     * The name comes from the current time in milliseconds, for example 1234567890123.jpg, so two
     * calls in the same millisecond give the same path, and an existing file is reused as it is.
     * When ignoreFolder is true the path is DCIM/Camera on external storage, created if missing;
     * otherwise it is app.getImageDirPath(), which is not created here. If createNewFile throws,
     * the trace is printed and the File is still returned.
     */
    public File getImageFile(final boolean ignoreFolder) {
        String fileName = System.currentTimeMillis() + ".jpg";
        String path;
        if (ignoreFolder) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
            File fileTemp = new File(path);
            if (!fileTemp.exists()) {
                fileTemp.mkdirs();
            }
        } else {
            path = app.getImageDirPath();
        }
        File file = new File(path + "/" + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public Activity getMyActivity(){
        return mActivity;
    }

    /**
     * Creates a request bound to the host activity with an empty observer and records it in
     * requestList, so onDestroy can cancel it.
     */
    protected NetworkRequest getNetWorkRequestInstance() {
        NetworkRequest networkRequest = new NetworkRequest(getMyActivity());
        networkRequest.setRequestObserver(new NetworkRequest.RequestObserver() {
        });
        requestList.add(networkRequest);
        return networkRequest;
    }

    /**
     * Returns 0 when the fragment is detached, which callers cannot tell apart from a real fully
     * transparent color.
     */
    protected int getResourcesColorValue(int id) {
        if (isAdded() && getMyActivity() != null)
            return getMyActivity().getResources().getColor(id);
        else
            return 0;
    }

    /**
     * Returns an empty string when the fragment is detached, instead of throwing.
     */
    protected String getResourcesStringValue(int id) {
        if (isAdded() && getMyActivity() != null)
            return getMyActivity().getResources().getString(id);
        else
            return "";
    }

    /**
     * 初使标题栏布局
     */
    protected void initTitleWithNormal(String text) {
        // setTitleLayout must run first, because titleView is only set there and the toolbar is
        // looked up inside it. The left click finishes the host activity and the right click does
        // nothing.
        setTitleLayout(R.layout.basecommon_layout_title);
        toolbarTitle = (CustomToolbar) titleView.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextSize(app.POPUP_SIZE_16, CustomToolbar.CENTER);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, getMyActivity()), CustomToolbar.CENTER);
        toolbarTitle.setTextValue(text, CustomToolbar.CENTER);
        toolbarTitle.setOnClickCuteToolbarListener(new CustomToolbar.OnClickCustomToolbarListener() {
            @Override
            public void onClickLeft() {
                getMyActivity().finish();
            }

            @Override
            public void onClickRight() {

            }
        });
    }

    /**
     * 初使标题栏布局
     */
    protected void initTitleWithRight(String leftText, String rightText, CustomToolbar.OnClickCustomToolbarListener listener) {
        // Despite its name, leftText goes into the centre slot. The right slot is made visible
        // with text at size 15, and the default click handling of the toolbar is replaced only
        // when the listener is not null.
        setTitleLayout(R.layout.basecommon_layout_title);
        toolbarTitle = (CustomToolbar) titleView.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextSize(app.POPUP_SIZE_16, CustomToolbar.CENTER);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, getMyActivity()), CustomToolbar.CENTER);
        toolbarTitle.setTextValue(leftText, CustomToolbar.CENTER);

        toolbarTitle.setVisibility(View.VISIBLE, CustomToolbar.RIGHT);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, getMyActivity()), CustomToolbar.RIGHT);
        toolbarTitle.setTextValue(rightText, CustomToolbar.RIGHT);
        toolbarTitle.setTextSize(app.POPUP_SIZE_15, CustomToolbar.RIGHT);
        if(listener != null){
            toolbarTitle.setOnClickCuteToolbarListener(listener);
        }
    }

    /**
     * 初使标题栏布局
     */
    protected void initTitleWithNormal(String leftText, CustomToolbar.OnClickCustomToolbarListener listener) {
        // Same centre title as the one-argument version, but there is no default back handler;
        // without a listener the toolbar keeps whatever handler it has by default.
        setTitleLayout(R.layout.basecommon_layout_title);
        toolbarTitle = (CustomToolbar) titleView.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextSize(app.POPUP_SIZE_16, CustomToolbar.CENTER);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, getMyActivity()), CustomToolbar.CENTER);
        toolbarTitle.setTextValue(leftText, CustomToolbar.CENTER);

        if(listener != null){
            toolbarTitle.setOnClickCuteToolbarListener(listener);
        }
    }

    /**
     * 初使标题栏布局
     */
    protected void initTitleWithRight(String leftText, int rightImageResId, CustomToolbar.OnClickCustomToolbarListener listener) {
        // Same as the text variant, but the right slot shows a drawable loaded from
        // rightImageResId and its text is not set.
        setTitleLayout(R.layout.basecommon_layout_title);
        toolbarTitle = (CustomToolbar) titleView.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextSize(app.POPUP_SIZE_16, CustomToolbar.CENTER);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, getMyActivity()), CustomToolbar.CENTER);
        toolbarTitle.setTextValue(leftText, CustomToolbar.CENTER);

        toolbarTitle.setVisibility(View.VISIBLE, CustomToolbar.RIGHT);
        toolbarTitle.setImageDrawable(ContextCompat.getDrawable(getMyActivity(), rightImageResId), CustomToolbar.RIGHT);
        if(listener != null){
            toolbarTitle.setOnClickCuteToolbarListener(listener);
        }
    }

    /**
     * 屏幕内容使用可见按钮
     *
     * @param text             标题栏
     * @param hintText         提示语句
     * @param buttonText       按钮字符串
     * @param imageId          图片id
     * @param onClickListener  按钮事件
     */
    protected void setExistButtonContent(String text, String hintText, String buttonText, int imageId, View.OnClickListener onClickListener) {
        // A null text skips the title entirely, so any title bar set earlier stays in place.
        if (text != null) {
            initTitleWithNormal(text);
            // For this one title string the left toolbar image is hidden.
            if (TextUtils.equals("消息", text)) {
                toolbarTitle.getImageView(CustomToolbar.LEFT).setVisibility(View.GONE);
            }
        }
        // Inflated against baseContent so the root's layout params are kept, but not attached yet;
        // the view is attached at the end, after it is configured.
        contentView = LayoutInflater.from(getMyActivity()).inflate(R.layout.basecommon_layout_no_network, baseContent, false);
        noNetworkLayout = (RelativeLayout) contentView.findViewById(R.id.rl_no_network);
        noNetworkImg = (ImageView) contentView.findViewById(R.id.iv_no_network);
        noNetworkText = (TextView) contentView.findViewById(R.id.tv_no_network);
        noNetworkTextHint = (TextView) contentView.findViewById(R.id.tv_no_network_hint);

        // Margins and sizes go through app helpers that scale design values; noNetworkText gets a
        // fractional size of 0.36 by 0.106.
        app.setDesignMargins(noNetworkImg, 0f, 0f, 0f, 24f);
        app.setDesignSize(noNetworkImg, 196f, 120f);
        app.setDesignMargins(noNetworkText, 0f, 48f, 0f, 0f);
        app.setDesignMargins(noNetworkTextHint, 36f, 0f, 36f, 0f);
        app.setViewSize(noNetworkText, 0.36f, 0.106f);
        app.setScaledTextSize(noNetworkText, app.POPUP_SIZE_15);
        app.setScaledTextSize(noNetworkTextHint, app.POPUP_SIZE_13);
        noNetworkTextHint.setText(hintText);
        noNetworkImg.setImageResource(imageId);

        // Builds two rounded rectangles with the same stroke but different fills; the selector
        // uses the first for the normal state and the second for the pressed state of the button.
        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.bg_color_deep, getMyActivity()));
        builder.setStroke(1, ThemeUtils.getAttrColor(R.attr.button_color_yellow, getMyActivity()));
        builder.setCornerRadius(DrawableFactory.DEFAULT_RADIUS);
        Drawable drawableNormal = builder.build();

        builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
        builder.setStroke(1, ThemeUtils.getAttrColor(R.attr.button_color_yellow, getMyActivity()));
        builder.setCornerRadius(DrawableFactory.DEFAULT_RADIUS);
        Drawable drawablePressed = builder.build();

        DrawableFactory.selector(drawableNormal, drawablePressed).into(noNetworkText);

        // An empty or null buttonText keeps the label defined in the layout.
        if(!TextUtils.isEmpty(buttonText)) {
            noNetworkText.setText(buttonText);
        }

        // Without a listener the button is hidden, as in setBlankContent, so the state shows only
        // an image and a hint.
        if (onClickListener != null) {
            noNetworkText.setVisibility(View.VISIBLE);
            noNetworkText.setOnClickListener(onClickListener);
        } else {
            noNetworkText.setVisibility(View.GONE);
        }

        // Swaps out any previous content; when baseContent is still null the view is built but
        // never shown.
        if (baseContent != null) {
            baseContent.removeAllViews();
            baseContent.addView(contentView);
        }
    }


    /**
     * 设置内容页面显示
     */
    protected void setContentLayout(int resId) {
        // Inflated with a null parent, so the layout params of the XML root are dropped;
        // MATCH_PARENT params are set explicitly to fill the content area.
        contentView = LayoutInflater.from(getMyActivity()).inflate(resId, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (baseContent != null) {
            baseContent.removeAllViews();
            baseContent.addView(contentView);
        }
    }

    /**
     * 设置空白显示
     */
    protected void setBlankContent(String titleStr) {
        // A blank state with no button, since both the button text and the listener are null.
        setExistButtonContent(titleStr, "您当前的手机系统版本暂不支持该功能模块的使用，如想了解此模块内容，请您先对手机系统版本进行升级，谢谢！", null, R.mipmap.bc_ic_blank, null);
    }

    /**
     * 设置数据异常
     */
    protected void setDataErrorContent(String titleStr) {
        // On each retry the network is checked again: if it is available, initContent lets the
        // subclass reload, and otherwise the no-network state is shown with the same title. Each
        // retry rebuilds contentView.
        setExistButtonContent(titleStr, "数据获取异常", null, R.mipmap.bc_ic_no_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (app.isNetworkAvailable()) {
                    initContent();
                } else {
                    setNoNetWorkContent(titleStr);
                }
            }
        });
    }

    /**
     * 设置数据异常
     */
    protected void setDataErrorContent() {
        // The untitled form; it leaves the current title bar alone and retries into the untitled
        // no-network state.
        setExistButtonContent(null, "数据获取异常", null, R.mipmap.bc_ic_no_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (app.isNetworkAvailable()) {
                    initContent();
                } else {
                    setNoNetWorkContent();
                }
            }
        });
    }

    /**
     * 设置空白显示
     */
    protected void setNoDataContent(final String title) {
        // Same retry flow as the data-error state, with a no-data hint and the same image.
        setExistButtonContent(title, "未查询到相关数据", null, R.mipmap.bc_ic_no_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (app.isNetworkAvailable()) {
                    initContent();
                } else {
                    setNoNetWorkContent(title);
                }
            }
        });
    }

    /**
     * 设置空白显示
     */
    protected void setNoDataContent() {
        // The untitled no-data state, retrying into the untitled no-network state.
        setExistButtonContent(null, "未查询到相关数据", null, R.mipmap.bc_ic_no_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (app.isNetworkAvailable()) {
                    initContent();
                } else {
                    setNoNetWorkContent();
                }
            }
        });
    }

    /**
     * 设置网络异常
     */
    protected void setNoNetWorkContent() {
        // While the network is still down, each retry rebuilds this same state, so the user can
        // press it again.
        setExistButtonContent(null, "网络连接异常", null, R.mipmap.bc_ic_no_network, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (app.isNetworkAvailable()) {
                    initContent();
                } else {
                    setNoNetWorkContent();
                }
            }
        });
    }

    /**
     * 设置网络异常
     *
     * @param title 标题
     */
    protected void setNoNetWorkContent(final String title) {
        // The titled no-network state; a failed retry rebuilds it with the same title.
        setExistButtonContent(title, "网络连接异常", null, R.mipmap.bc_ic_no_network, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (app.isNetworkAvailable()) {
                    initContent();
                } else {
                    setNoNetWorkContent(title);
                }
            }
        });
    }

    /**
     * 设置更新提示显示
     */
    protected void setUpdateContent(String titleStr) {
        // The button reads stored JSON from BitmapSaver under a fixed key and parses it into an
        // UpdateInfoModel with the application's Gson. If the parse gives null nothing happens;
        // otherwise the download starts from the model's URL with a fixed file name and the flag
        // true.
        setExistButtonContent(titleStr, "该功能模块已更新升级,请点击升级", "立即升级", R.mipmap.bc_ic_update, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String updateLog = BitmapSaver.getString(getMyActivity(), "discovery_key_v4", "");
                UpdateInfoModel model = app.gson.fromJson(updateLog, new TypeToken<UpdateInfoModel>() {
                }.getType());
                if (model != null) {
                    mUpdateUtils.startDownload(model.getDownloadUrl(), "xitaotao.apk", true);
                }
            }
        });
    }

    /**
     * 初始化标题栏布局
     */
    protected void setTitleLayout(int resId) {
        // 设置Title高度
        app.setViewSize(baseTitle, 1f, 0.1173f);
        // Inflated with a null parent and attached below, replacing any earlier title view; the
        // title height is set through app as the fraction 0.1173.
        titleView = LayoutInflater.from(getMyActivity()).inflate(resId, null);
        if (baseTitle != null) {
            baseTitle.removeAllViews();
            baseTitle.addView(titleView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results under 16061 are handled here: the stored permissions are checked again and
        // routed to the granted or denied callback with the stored request code.
        if (requestCode == 16061) {
            if (PermissionHelper.hasPermissions(getMyActivity(), mPermissions)) {
                onEasyPermissionGranted(mRequestCode, mPermissions);
            } else {
                onEasyPermissionDenied(mRequestCode, mPermissions);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws if there is no host activity; the clipboard service is read once
        // here and used on every resume.
        clipboardManager = (ClipboardManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CLIPBOARD_SERVICE);
        // The application object must be a BaseApplication subclass, or this cast throws
        // ClassCastException.
        app = (BaseApplication) getMyActivity().getApplicationContext();

        this.imageLoaderUtil = new ImageLoaderUtil();
        this.viewUtil = new ViewUtil(getMyActivity());
        this.mTokenApply = new NetworkConfig(getMyActivity());
        this.mUpdateUtils = new AppUpdater(getMyActivity());
        // Guarded by the overridable isRegisterEventBus; onDestroy checks it again, so the
        // override must return the same value both times.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    /**
     * Subclasses that return false get neither receiveEvent nor receiveStickyEvent.
     */
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.container = container;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.basecommon_activity_base, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request this fragment created, including those already finished.
        for (NetworkRequest request : requestList) {
            request.cancelAll();
        }
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    @Override
    public void onEasyPermissionDenied(int requestCode, @NonNull String... perms) {
        // When showDeniedDialog shows a dialog (returns true), the denied hook runs through the
        // listener passed to it; otherwise the hook is called at once. The message embeds
        // rationale from the last request.
        if (PermissionHelper.showDeniedDialog(this, "用户权限中已禁止开启" + rationale + "权限，请自行到权限管理中设置", android.R.string.ok, android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissionsDenied(requestCode);
                    }
                }, perms)) {
        } else {
            requestPermissionsDenied(requestCode);
        }
    }

    @Override
    public void onEasyPermissionGranted(int requestCode, @NonNull String... perms) {
        // Passes only the request code on; subclasses get no list of which permissions were
        // granted.
        requestPermissionsResult(requestCode);
    }

    /**
     * Delivered on the main thread; null messages are dropped before reaching receiveEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        if (eventMessage != null) {
            receiveEvent(eventMessage);
        }
    }

    /**
     * Empty hook; subclasses override it to react to ordinary events.
     */
    protected void receiveEvent(EventMessage eventMessage) {
    }

    /**
     * Because this is sticky, the last sticky EventMessage posted before registration in onCreate
     * is delivered right after registering.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(EventMessage eventMessage) {
        if (eventMessage != null) {
            receiveStickyEvent(eventMessage);
        }
    }

    /**
     * Empty hook for sticky events.
     */
    protected void receiveStickyEvent(EventMessage eventMessage) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to PermissionHelper, which calls back onEasyPermissionGranted
        // or onEasyPermissionDenied.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subclass hook runs before the clipboard check.
        onBaseResume();
        // Only the first clip item is read, and only text that contains the marker string goes on.
        // The text is split on "@@": the part after it is decrypted and split on "&" into content
        // and URL. The clipboard is left as is, so the same text is read again on every resume.
        if (clipboardManager.hasPrimaryClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            ClipData.Item item = Objects.requireNonNull(clipData).getItemAt(0);
            if (item.getText() != null) {
                String str = item.getText().toString();
                if (!TextUtils.isEmpty(str) && str.contains("喜淘淘APP")) {
                    try {
                        String[] strArr = str.split("@@");
                        // Any missing segment or failed decryption throws, is caught below, and
                        // shows no dialog.
                        str = AESCrypt.decrypt("AES_PASSWORD_PLACEHOLDER", strArr[1]);
                        String content = str.split("&")[0];
                        String url = str.split("&")[1];
                        // The title is the text before the first closing bracket, with the opening
                        // bracket removed, so "【Sale】 rest" gives "Sale".
                        String title = strArr[0].split("】")[0].replace("【", "");
                        app.showShareDialog(getActivity(), title, content, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Empty hook called from onResume.
     */
    protected void onBaseResume() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Sets the background by flag, allows a header drag up to twice its height and turns off
     * load-more. The hint TextView is looked up inside the refresh layout, so that layout must
     * contain tv_hint for the header callbacks to work.
     */
    protected void refrshSetting(final SmartRefreshLayout mRefreshView, boolean topBackground) {
        if (topBackground) {
            mRefreshView.setBackgroundColor(ContextCompat.getColor(getMyActivity(), R.color.refresh_top_start));
        } else {
            mRefreshView.setBackgroundColor(ContextCompat.getColor(getMyActivity(), R.color.transparent_color));
        }
        mRefreshView.setDragRate(1f);
        mRefreshView.setHeaderMaxDragRate(2f);
        mRefreshView.setEnableHeaderTranslationContent(true);
        mRefreshView.setEnableRefresh(true);
        mRefreshView.setEnableLoadMore(false);
        final TextView textView = (TextView) mRefreshView.findViewById(R.id.tv_hint);
        //refresh是一个下拉刷新控件
        mRefreshView.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {


            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Puts the release prompt back once the header reaches zero offset or zero
                // percent.
                if (percent <= 0f || offset <= 0) {
                    textView.setText("松手更新");
                }
            }

            @Override
            public void onHeaderReleased(RefreshHeader refreshHeader, int height, int maxDragHeight) {
                // Shows the in-progress text as soon as the user lets go.
                textView.setText("更新中...");
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader refreshHeader, int height, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader refreshHeader, boolean success) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, com.scwang.smartrefresh.layout.constant.RefreshState oldState, com.scwang.smartrefresh.layout.constant.RefreshState newState) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int height, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int height, int maxDragHeight) {

            }
        });
    }

    /**
     * Of these abstract hooks, this class itself calls only initContent, from the retry buttons;
     * the other three are left for subclasses to call.
     */
    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initContent();

    /**
     * 请求适配权限
     */
    protected void requestPermission(int the_request_code, String[] permissions, String the_rationale) {
        // Stored so onActivityResult and onEasyPermissionDenied can refer back to the last
        // request.
        mRequestCode = the_request_code;
        mPermissions = permissions;
        rationale = the_rationale;
        PermissionHelper mPermissionHelper = PermissionHelper.with(this);
        mPermissionHelper.setRequestCode(mRequestCode);
        mPermissionHelper.setPermissions(mPermissions);
        mPermissionHelper.setRationale(rationale);
        mPermissionHelper.request();
    }

    public void setPermissions(int statusType) {
        // The status type is also used as the request code, for example CAMERA_ID gives request
        // code 0.
        setPermissions(statusType, statusType);
    }

    public void setPermissions(int statusType, int requestCode) {
        // Each known type maps to a permission array and a readable label; an unknown type, such
        // as 7, requests nothing and gets no callback.
        switch (statusType) {
            case CAMERA_ID:
                requestPermission(requestCode, new String[]{Manifest.permission.CAMERA}, "相机");
                break;
            case PHONE_ID:
                requestPermission(requestCode, new String[]{Manifest.permission.CALL_PHONE}, "电话");
                break;
            case CONTACTS_ID:
                requestPermission(requestCode, new String[]{Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS}, "通讯录");
                break;
            case LOCATION_ID:
                requestPermission(requestCode, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, "定位");
                break;
            case STORAGE_ID:
                requestPermission(requestCode, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, "存储");
                break;
            case PHOTO_ID:
                requestPermission(requestCode, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, "相机和存储");
                break;
            case AUDIO_ID:
                requestPermission(requestCode, new String[]{Manifest.permission.RECORD_AUDIO}, "麦克风");
                break;
            case PHOTO_AUDIO_ID:
                requestPermission(requestCode, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, "麦克风和相机和存储");
                break;
            default:
                break;
        }
    }

    /**
     * Empty hook, called with the request code once all requested permissions are granted.
     */
    public void requestPermissionsResult(int requestCode) {
    }

    /**
     * Empty hook, called when permissions are denied, either directly or from the denied dialog.
     */
    public void requestPermissionsDenied(int requestCode) {

    }

    /**
     * 设置状态栏样式
     */
    protected void setStatusBar(boolean isDarkMode) {
        // Dark mode makes the status bar translucent, and otherwise it is filled with the content
        // background color.
        if(isDarkMode){
            qiu.niorgai.StatusBarCompat.translucentStatusBar(getMyActivity(), isDarkMode);
        }else{
            qiu.niorgai.StatusBarCompat.setStatusBarColor(getMyActivity(), ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()), statusBarAlpha);
        }
        // On API 23 and above, both modes end by setting the light status bar flag alone, which
        // replaces any other system UI visibility flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getMyActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 设置状态栏为指定color
     */
    protected void setStatusBar(int statusColor) {
        // Fills the status bar with the given color at statusBarAlpha, then applies the same API
        // 23 window flags as the boolean overload.
        qiu.niorgai.StatusBarCompat.setStatusBarColor(getMyActivity(), statusColor, statusBarAlpha);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getMyActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 更新列表中单一数据
     */
    public void updateItem(int position, ListView pListView, BaseAdapter adapter) {
        // Rebinds a single row only while it is on screen; off-screen rows bind again when they
        // scroll into view.
        int visiblePosition = pListView.getFirstVisiblePosition();
        int lastPosition = pListView.getLastVisiblePosition();

        if (position >= visiblePosition && position <= lastPosition) {
            // Child indexes count from the first visible row, so with the first visible row at 10,
            // position 12 maps to child 2; the existing row is passed as convertView so the
            // adapter can refresh it in place.
            View view = pListView.getChildAt(position - visiblePosition);
            adapter.getView(position, view, pListView);
        }
    }
}
