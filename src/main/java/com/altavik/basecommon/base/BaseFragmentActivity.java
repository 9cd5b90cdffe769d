/*
 * Base activity that builds a fixed page skeleton (a root, a title container and a content
 * container) and lets subclasses fill the title and content areas. It can swap the content for
 * placeholder screens when there is no data, a data error or no network. It also styles the status
 * bar, requests runtime permissions and reads a marked share text from the clipboard on resume.
 * onCreate gets the application object, creates the helpers, inflates the skeleton through
 * initView and registers with EventBus when isRegisterEventBus allows; onDestroy cancels every
 * NetworkRequest handed out by getNetWorkRequestInstance and unregisters. Title and content
 * helpers write into baseTitle and baseContent, so subclasses call them only after super.onCreate
 * has run.
 */
package com.altavik.basecommon.base;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scottyab.aescrypt.AESCrypt;
import com.altavik.basecommon.R;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ViewUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.util.image.ImageLoaderUtil;
import com.altavik.basecommon.utils.permission.PermissionHelper;
import com.altavik.basecommon.widget.CustomToolbar;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

/**
 * Subclasses must supply initContent, onRestoreState and onSaveState. The request IDs 0 to 8 below
 * are the keys understood by setPermissions. PermissionHelper reports through
 * onEasyPermissionGranted and onEasyPermissionDenied, which turn results into the
 * requestPermissionsResult and requestPermissionsDenied hooks for subclasses to override.
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements PermissionHelper.PermissionCallbacks
{
    /**
     * 相机权限请求ID
     */
    protected static final int CAMERA_ID = 0;
    /**
     * 电话权限请求ID
     */
    protected static final int PHONE_ID = 1;
    /**
     * 通讯录权限请求ID
     */
    protected static final int CONTACTS_ID = 2;
    /**
     * 定位权限请求ID
     */
    protected static final int LOCATION_ID = 3;
    /**
     * 存储权限请求ID
     */
    protected static final int STORAGE_ID = 4;
    /**
     * 相机和存储权限请求ID
     */
    protected static final int PHOTO_ID = 5;
    /**
     * 获取录音权限请求ID
     */
    protected static final int AUDIO_ID = 6;
    /**
     * 存储和拨打电话权限请求ID
     */
    protected static final int LOGIN_ID = 7;
    /**
     * 麦克风和相机和存储权限请求ID
     */
    protected static final int PHOTO_AUDIO_ID = 8;

    /**
     * getClass() returns the runtime class, so each concrete subclass gets its own simple name as
     * tag.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Assigned in onCreate by casting the application context; it is null before that, so nothing
     * may touch app earlier.
     */
    protected BaseApplication app;
    protected Context mContext;
    /**
     * 初始化内容，无网络、无数据或数据异常时点击重试也会调用
     */
    protected abstract void initContent();

    /**
     * 状态栏透明度
     */
    protected final int statusBarAlpha = 0;

    /**
     * These three fields hold the most recent requestPermission call so onActivityResult and the
     * denial dialog can reuse them; each new request overwrites them, so only the latest request
     * is rechecked.
     */
    private int mRequestCode;
    private String[] mPermissions;
    private String rationale;
    /**
     * Created in onCreate with this activity; null before super.onCreate returns.
     */
    public ViewUtil viewUtil;
    /**
     * 解析JSON用Gson
     */
    protected Gson gson;
    /**
     * 图片处理
     */
    protected ImageLoaderUtil imageLoaderUtil;

    /**
     * 根布局
     */
    protected LinearLayout baseRoot;
    /**
     * 标题容器布局
     */
    protected LinearLayout baseTitle;

    /**
     * 标题栏
     */
    protected CustomToolbar toolbarTitle;
    /**
     * 内容容器布局
     */
    protected LinearLayout baseContent;

    /**
     * 标题布局
     */
    private View titleView;
    /**
     * 内容布局
     */
    private View contentView;

    /**
     * 无网络情况按钮提示及展示布局
     */
    protected RelativeLayout noNetworkLayout;
    /**
     * The placeholder views are looked up again on every setExistButtonContent call and stay null
     * until a placeholder has been shown once.
     */
    protected ImageView noNetworkImg;
    protected TextView noNetworkText;
    protected TextView noNetworkTextHint;

    /**
     * Obtained in onCreate and read in onResume to look for shared text.
     */
    private ClipboardManager clipboardManager;
    /**
     * Each getNetWorkRequestInstance call adds one entry; nothing in this class removes entries,
     * and onDestroy cancels all of them.
     */
    private ArrayList<NetworkRequest> requestList = new ArrayList<>();

    /**
     * 初始化主布局，这里要加上baseRoot,baseTitle,baseContent
     */
    private void initView()
    {
        // 普通夜间模式切换判断
        if (app.tokenRefreshCount == 0)
        {
            // Theme follows app.tokenRefreshCount: 0 picks the normal theme, 1 the night theme,
            // and any other value leaves the current theme untouched.
            setTheme(R.style.NormalModeTheme);
        } else if (app.tokenRefreshCount == 1)
        {
            setTheme(R.style.NightModeTheme);
        }
        // The inflated layout must contain base_root, base_title and base_content, because the
        // three container fields are looked up from it right away.
        setContentView(R.layout.basecommon_activity_base);
        baseRoot = (LinearLayout) findViewById(R.id.base_root);
        baseTitle = (LinearLayout) findViewById(R.id.base_title);
        baseContent = (LinearLayout) findViewById(R.id.base_content);
    }

    /**
     * 事件接受
     *
     * @param event 事件内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage event)
    {
        // Null events are dropped; others go to the receiveEvent hook on the main thread.
        if (event != null)
        {
            receiveEvent(event);
        }
    }

    /**
     * 事件接受
     *
     * @param event 事件内容
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(EventMessage event)
    {
        // Declared sticky, so a sticky EventMessage posted before this activity registered can
        // also arrive here and go to receiveStickyEvent.
        if (event != null)
        {
            receiveStickyEvent(event);
        }
    }

    /**
     * Empty by default; subclasses override it to react to ordinary events.
     */
    protected void receiveEvent(EventMessage event)
    {
    }

    protected void receiveStickyEvent(EventMessage event)
    {
    }

    /**
     * Both registration in onCreate and unregistration in onDestroy ask this method, so an
     * override should return the same value every time to keep the two calls paired.
     */
    protected boolean isRegisterEventBus()
    {
        return true;
    }

    /**
     * 以屏幕宽375为基准适配像素密度
     */
    @Override
    public Resources getResources()
    {
        // Each call reapplies the AutoSize conversion, first the global one and then one based on
        // a 375-unit design width, so the adjusted density holds even if something else reset it;
        // for example, a 1080-pixel-wide screen gets a density of 1080 / 375 = 2.88.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        AutoSizeCompat.autoConvertDensity(super.getResources(), 375f, true);
        return super.getResources();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the application class is a BaseApplication.
        app = (BaseApplication) getApplicationContext();
        mContext = this;
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // onRestoreState runs before initView, so subclasses should only restore fields there and
        // not touch views; it is never called with a null bundle.
        if (savedInstanceState != null)
        {
            onRestoreState(savedInstanceState);
        }
        gson = new Gson();
        imageLoaderUtil = new ImageLoaderUtil();
        viewUtil = new ViewUtil(this);
        // initView runs after gson, imageLoaderUtil and viewUtil exist, and before registration,
        // so events never arrive before the containers are set.
        initView();
        if (isRegisterEventBus())
        {
            // 注册 EventBus
            EventBusUtil.register(this);
        }

        // 普通夜间模式切换判断
        if (app.tokenRefreshCount == 0)
        {
            // Repeats the 0 / 1 theme choice made in initView, now at the end of onCreate.
            setTheme(R.style.NormalModeTheme);
        } else if (app.tokenRefreshCount == 1)
        {
            setTheme(R.style.NightModeTheme);
        }
    }

    /**
     * Receives only a non-null bundle, before the layout is built.
     */
    protected abstract void onRestoreState(Bundle savedInstanceState);

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Subclass state goes into outState before the framework writes its own saved state.
        onSaveState(outState);
        super.onSaveInstanceState(outState);
    }

    protected abstract void onSaveState(Bundle outState);

    @Override
    protected void onDestroy()
    {
        // Every request created through getNetWorkRequestInstance is cancelled here, so callbacks
        // cannot reach a destroyed page.
        super.onDestroy();
        for (NetworkRequest request : requestList)
        {
            request.cancelAll();
        }
        if (isRegisterEventBus())
        {
            // 取消注册 EventBus
            EventBusUtil.unregister(this);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The analytics pause is paired with the resume call in onResume; both must stay in place
        // for sessions to be counted.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);

        //获取剪贴板
        if (clipboardManager.hasPrimaryClip())
        {
            // Only the first clip item is read. Nothing here clears the clipboard, so the same
            // text is parsed again on every resume until the clipboard changes.
            ClipData cd = clipboardManager.getPrimaryClip();
            //获取第一条剪切信息
            ClipData.Item item = Objects.requireNonNull(cd).getItemAt(0);
            if (item.getText() != null)
            {
                String str = item.getText().toString();
                // Only non-empty text containing the fixed marker string goes on to parsing; other
                // clipboard text is ignored.
                if (!TextUtils.isEmpty(str) && str.contains("喜淘淘APP"))
                {
                    try
                    {
                        // Expected text is "【title】...@@cipher". The part after "@@" is decrypted
                        // into "id&type", and the title is the text of the first part up to "】"
                        // with "【" removed. For example, "【Shoes】 look@@X" whose X decrypts to
                        // "12&3" gives title "Shoes", id "12" and type "3". A missing "@@" or "&",
                        // or a failed decrypt, throws inside the try, so no dialog is shown.
                        String[] strings = str.split("@@");
                        String content = AESCrypt.decrypt("YOUR_AES_PASSWORD", strings[1]);
                        String id = content.split("&")[0];
                        String type = content.split("&")[1];
                        String title = strings[0].split("】")[0].replace("【", "");// 标题
                        // The parsed pieces are passed to the application's share dialog, with
                        // this activity as context.
                        app.showShareDialog(mContext, title, id, type);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                }
            }
        }
    }

    /**
     * 创建以当前时间命名的图片文件
     */
    public File getImageFile(boolean isCamera)
    {
        // The file is named after the current time in milliseconds followed by ".jpg", so two
        // calls in the same millisecond return the same path.
        String mImagePath;
        String mImageName = System.currentTimeMillis()
                + ".jpg";
        if (isCamera)
        {
            // Camera images go under the external storage root in DCIM/Camera, and that directory
            // is created with mkdirs if it is missing.
            mImagePath = Environment
                    .getExternalStorageDirectory().getAbsolutePath()
                    + "/DCIM/Camera";
            File root = new File(mImagePath);
            if (!root.exists())
            {
                root.mkdirs();
            }
        } else
        {
            // For non-camera images the directory is the string from app.getImageDirPath().
            mImagePath = app.getImageDirPath();
        }
        // Any failure of createNewFile is caught and printed, and the File is still returned, so
        // callers may get a path with no file behind it. The non-camera directory is not created
        // here.
        File imageFile = new File(mImagePath + "/" + mImageName);
        if (!imageFile.exists())
        {
            try
            {
                imageFile.createNewFile();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return imageFile;
    }

    /**
     * 获取网络访问实例，页面销毁时统一取消
     *
     * @return 网络访问实例
     */
    protected NetworkRequest getNetWorkRequestInstance()
    {
        // Each instance is bound to this activity and given an observer with no overrides. It is
        // recorded in requestList so onDestroy can cancel it.
        NetworkRequest networkRequest = new NetworkRequest(this);
        networkRequest.setRequestObserver(new NetworkRequest.RequestObserver()
        {
        });
        requestList.add(networkRequest);
        return networkRequest;
    }

    /**
     * 获取布局中的中间布局容器
     *
     * @return 中间布局容器
     */
    protected View getBaseView()
    {
        // Returns the content container itself, not the page placed inside it.
        return baseContent;
    }

    /**
     * 获取布局文件中的View实例
     *
     * @return 显示内容View
     */
    protected View getContentView()
    {
        // Holds whichever page was inflated last: the subclass layout from setContentLayout or a
        // placeholder from setExistButtonContent.
        return contentView;
    }

    /**
     * 置入内容布局
     *
     * @param layoutId 布局文件
     */
    protected void setContentLayout(int layoutId)
    {
        // Inflating with a null parent drops the root's layout attributes from the XML, so the
        // view joins baseContent with default LinearLayout parameters. The old content is removed
        // first, so only one child remains.
        contentView = LayoutInflater.from(this).inflate(layoutId, null);
        if (baseContent != null)
        {
            baseContent.removeAllViews();
            baseContent.addView(contentView);
        }
    }

    /**
     * 设置主标题、标题图标点击
     *
     * @param title 中文标题
     * @param right 是否透明状态栏
     */
    protected void initTitleWithNormal(final String title, final CustomToolbar.OnClickCustomToolbarListener listener, boolean right)
    {
        // Unlike the two-argument overload, a null listener leaves no click handling, so the left
        // button does not close the page by itself.
        setTitleLayout(R.layout.basecommon_layout_title, right);
        toolbarTitle = (CustomToolbar) findViewById(R.id.toolbar_title);
        toolbarTitle.setTextSize(16, CustomToolbar.CENTER);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, BaseFragmentActivity.this), CustomToolbar.CENTER);
        toolbarTitle.setTextValue(title, CustomToolbar.CENTER);
        if (listener != null)
        {
            toolbarTitle.setOnClickCuteToolbarListener(listener);
        }
    }

    /**
     * 设置主标题、标题左侧点击关闭
     *
     * @param title 中文标题
     * @param right 是否透明状态栏
     */
    protected void initTitleWithNormal(final String title, boolean right)
    {
        // The left button finishes this activity and the right button does nothing.
        setTitleLayout(R.layout.basecommon_layout_title, right);
        toolbarTitle = (CustomToolbar) findViewById(R.id.toolbar_title);
        toolbarTitle.setTextSize(16, CustomToolbar.CENTER);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, BaseFragmentActivity.this), CustomToolbar.CENTER);
        toolbarTitle.setTextValue(title, CustomToolbar.CENTER);
        toolbarTitle.setOnClickCuteToolbarListener(new CustomToolbar.OnClickCustomToolbarListener()
        {
            @Override
            public void onClickLeft()
            {
                finish();
            }

            @Override
            public void onClickRight()
            {
            }
        });
    }

    /**
     * 设置主标题、标题右侧（图标）点击
     *
     * @param title                   中文标题
     * @param right                   是否透明状态栏
     * @param rightIcon               右侧图标
     * @param customToolbarClickEvent 点击返回
     */
    protected void initTitleWithRight(String title, int rightIcon, CustomToolbar.OnClickCustomToolbarListener customToolbarClickEvent, boolean right)
    {
        setTitleLayout(R.layout.basecommon_layout_title, right);
        // rightIcon must be a valid drawable resource for ContextCompat.getDrawable; the right
        // slot is made visible before the icon is set.
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setTextSize(16, CustomToolbar.CENTER);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, BaseFragmentActivity.this), CustomToolbar.CENTER);
        toolbarTitle.setTextValue(title, CustomToolbar.CENTER);
        toolbarTitle.setVisibility(View.VISIBLE, CustomToolbar.RIGHT);
        toolbarTitle.setImageDrawable(ContextCompat.getDrawable(this, rightIcon), CustomToolbar.RIGHT);
        if (customToolbarClickEvent != null)
        {
            toolbarTitle.setOnClickCuteToolbarListener(customToolbarClickEvent);
        }
    }

    /**
     * 设置主标题、标题右侧（文字）点击
     *
     * @param title                   中文标题
     * @param rightTitle              右侧文字标题
     * @param right                   是否透明状态栏
     * @param customToolbarClickEvent 点击返回
     */
    protected void initTitleWithRight(String title, String rightTitle, CustomToolbar.OnClickCustomToolbarListener customToolbarClickEvent, boolean right)
    {
        setTitleLayout(R.layout.basecommon_layout_title, right);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setTextSize(16, CustomToolbar.CENTER);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, BaseFragmentActivity.this), CustomToolbar.CENTER);
        toolbarTitle.setTextValue(title, CustomToolbar.CENTER);
        toolbarTitle.setVisibility(View.VISIBLE, CustomToolbar.RIGHT);
        // The right text uses the same title colour at size 15, one step below the centre title's
        // 16.
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, BaseFragmentActivity.this), CustomToolbar.RIGHT);
        toolbarTitle.setTextValue(rightTitle, CustomToolbar.RIGHT);
        toolbarTitle.setTextSize(15, CustomToolbar.RIGHT);
        if (customToolbarClickEvent != null)
        {
            toolbarTitle.setOnClickCuteToolbarListener(customToolbarClickEvent);
        }
    }

    /**
     * 显示带重试按钮的提示内容
     *
     * @param titleId    标题内容，null为不显示标题内容
     * @param hint       引导文字提示
     * @param idRes      图标图片
     * @param clickEvent 点击事件
     */
    protected void setExistButtonContent(String titleId, String hint, int idRes, View.OnClickListener clickEvent)
    {
        // A null titleId leaves the current title area as it is; otherwise the standard title with
        // a close button is installed first.
        if (titleId != null)
        {
            initTitleWithNormal(titleId, false);
        }
        // Inflating with baseContent as parent but not attaching keeps the XML layout parameters.
        // contentView now points to the placeholder, so getContentView returns it until
        // setContentLayout runs again.
        contentView = LayoutInflater.from(this).inflate(R.layout.basecommon_layout_no_network, baseContent, false);
        noNetworkLayout = contentView.findViewById(R.id.rl_no_network);
        noNetworkImg = contentView.findViewById(R.id.iv_no_network);
        noNetworkText = contentView.findViewById(R.id.tv_no_network);
        noNetworkTextHint = contentView.findViewById(R.id.tv_no_network_hint);
        // Margins and sizes go through the application's scaling helpers: the setDesign calls take
        // design values, and setViewSize takes the fractions shown.
        app.setDesignMargins(noNetworkImg, 0F, 0F, 0F, 24F);
        app.setDesignSize(noNetworkImg, 196F, 120F);
        app.setDesignMargins(noNetworkText, 0F, 48F, 0F, 0F);
        app.setViewSize(noNetworkText, 0.36F, 0.106F);
        app.setScaledTextSize(noNetworkText, 15);
        app.setScaledTextSize(noNetworkTextHint, 13);
        noNetworkTextHint.setText(hint);
        noNetworkImg.setImageResource(idRes);
        // Two rounded rectangles with a 1-unit stroke in the button_color_yellow attribute colour
        // are built: one filled with bg_color_deep and one with content_background_color. They are
        // passed to DrawableFactory.selector in that order, and the result is applied to the retry
        // text.
        DrawableBuilder backgroundBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        backgroundBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.bg_color_deep, BaseFragmentActivity.this));
        backgroundBuilder.setStroke(1, ThemeUtils.getAttrColor(R.attr.button_color_yellow, BaseFragmentActivity.this));
        backgroundBuilder.setCornerRadius(DrawableFactory.DEFAULT_RADIUS);
        Drawable colorBackground = backgroundBuilder.build();

        DrawableBuilder pressedDrawable = DrawableFactory.create(GradientDrawable.RECTANGLE);
        pressedDrawable.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, BaseFragmentActivity.this));
        pressedDrawable.setStroke(1, ThemeUtils.getAttrColor(R.attr.button_color_yellow, BaseFragmentActivity.this));
        pressedDrawable.setCornerRadius(DrawableFactory.DEFAULT_RADIUS);
        DrawableFactory.selector(colorBackground, pressedDrawable.build()).into(noNetworkText);

        // The main text view serves as the retry button, and the caller's listener decides what a
        // tap does.
        noNetworkText.setOnClickListener(clickEvent);
        if (baseContent != null)
        {
            baseContent.removeAllViews();
            baseContent.addView(contentView);
        }
    }

    /**
     * 设置内容区域无数据时
     *
     * @param titleId 标题内容，null为不显示标题内容
     */
    protected void setNoDataContent(final String titleId)
    {
        // Retry reruns initContent when the network is up. Offline, it switches to the no-network
        // placeholder with the same title.
        setExistButtonContent(titleId, "未查询到相关数据", R.mipmap.bc_ic_no_content, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (app.isNetworkAvailable())
                {
                    initContent();
                } else
                {
                    setNoNetWorkContent(titleId);
                }
            }
        });
    }

    /**
     * 设置内容区域无数据时
     */
    protected void setNoDataContent()
    {
        // Same retry rule as above, but with a null title, so the existing title area is kept.
        setExistButtonContent(null, "未查询到相关数据", R.mipmap.bc_ic_no_content, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (app.isNetworkAvailable())
                {
                    initContent();
                } else
                {
                    setNoNetWorkContent();
                }
            }
        });
    }

    /**
     * 数据获取异常时
     *
     * @param titleId 标题内容，null为不显示标题内容
     */
    protected void setDataErrorContent(final String titleId)
    {
        // Only the hint text differs from the no-data version; a tap follows the same online /
        // offline choice.
        setExistButtonContent(titleId, "数据获取异常", R.mipmap.bc_ic_no_content, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (app.isNetworkAvailable())
                {
                    initContent();
                } else
                {
                    setNoNetWorkContent(titleId);
                }
            }
        });
    }

    /**
     * 数据获取异常时
     */
    protected void setDataErrorContent()
    {
        // Untitled variant of the data-error screen, with the same retry rule.
        setExistButtonContent(null, "数据获取异常", R.mipmap.bc_ic_no_content, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (app.isNetworkAvailable())
                {
                    initContent();
                } else
                {
                    setNoNetWorkContent();
                }
            }
        });
    }

    /**
     * 没有网络的情况下
     *
     * @param titleId 标题内容，null为不显示标题内容
     */
    protected void setNoNetWorkContent(final String titleId)
    {
        // While offline, a tap rebuilds this same placeholder, inflating a fresh view each time,
        // until the network is up and initContent runs.
        setExistButtonContent(titleId, "网络连接异常", R.mipmap.bc_ic_no_network, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (app.isNetworkAvailable())
                {
                    initContent();
                } else
                {
                    setNoNetWorkContent(titleId);
                }
            }
        });
    }

    /**
     * 没有网络的情况下
     */
    protected void setNoNetWorkContent()
    {
        // Untitled variant; an offline tap re-shows it with a null title.
        setExistButtonContent(null, "网络连接异常", R.mipmap.bc_ic_no_network, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (app.isNetworkAvailable())
                {
                    initContent();
                } else
                {
                    setNoNetWorkContent();
                }
            }
        });
    }

    /**
     * 设置标题布局，layoutId为-1时不加载任何布局
     *
     * @param layoutId     布局文件
     * @param isStatusBarV 是否透明
     */
    protected void setTitleLayout(int layoutId, boolean isStatusBarV)
    {
        // statusAppBarHeight is an extra top offset used only when the status bar is made
        // translucent; otherwise it is 0.
        float statusAppBarHeight;
        if (isStatusBarV)
        {
            StatusBarCompat.translucentStatusBar(this);
            statusAppBarHeight = app.getStatusBarHeight(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                // setSystemUiVisibility replaces all system UI flags. The light-status-bar flag,
                // which gives dark icons, only exists from Android M on, so older versions skip
                // it.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            statusAppBarHeight = 0F;
        }
        // -1 means no title layout: the title container shrinks to the status bar offset (0 when
        // not translucent) and is emptied. Any exception here is caught and ignored.
        if (layoutId == -1)
        {
            try
            {
                app.setViewSize(baseTitle, 1, statusAppBarHeight);
                baseTitle.removeAllViews();
            } catch (Exception e)
            {
                e.toString();
            }
        } else
        {
            // The title height is 0.1173 plus the status bar offset, in the units setViewSize
            // uses. The inflated title then gets a top margin of that same offset, so it sits
            // below the translucent status bar.
            app.setViewSize(baseTitle, 1, 0.1173F + statusAppBarHeight);
            titleView = LayoutInflater.from(this).inflate(layoutId, null);
            if (baseTitle != null)
            {
                baseTitle.removeAllViews();
                baseTitle.addView(titleView);
                app.setViewMargins(titleView, 0, statusAppBarHeight, 0, 0);
            }
        }
    }

    /**
     * 设置状态栏
     *
     * @param isTransparent 是否透明状态栏，否则使用内容背景色
     */
    protected void setStatusBar(boolean isTransparent)
    {
        // Transparent mode lays content under the status bar. Otherwise the bar takes the
        // content_background_color attribute colour, and 0 is passed as the third argument.
        if (isTransparent)
        {
            StatusBarCompat.translucentStatusBar(this, isTransparent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else
        {
            StatusBarCompat.setStatusBarColor(this, ThemeUtils.getAttrColor(R.attr.content_background_color, BaseFragmentActivity.this), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * 设置状态栏
     *
     * @param isTransparent 是否透明状态栏
     * @param statusColor   不透明时的状态栏颜色
     */
    protected void setStatusBar(boolean isTransparent, int statusColor)
    {
        // Same as the one-argument version, except that opaque mode uses the caller's colour.
        if (isTransparent)
        {
            StatusBarCompat.translucentStatusBar(this, isTransparent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else
        {
            StatusBarCompat.setStatusBarColor(this, statusColor, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * 设置状态栏
     *
     * @param isTransparent 是否透明状态栏，否则使用内容背景色
     * @param isWhiteIcon   为true时不设置浅色状态栏（深色图标）
     */
    protected void setStatusBar(boolean isTransparent, boolean isWhiteIcon)
    {
        // With isWhiteIcon true, no system UI flags are set at all, so whatever flags are already
        // in place stay.
        if (isTransparent)
        {
            StatusBarCompat.translucentStatusBar(this, isTransparent);
            if (!isWhiteIcon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else
        {
            StatusBarCompat.setStatusBarColor(this, ThemeUtils.getAttrColor(R.attr.content_background_color, BaseFragmentActivity.this), 0);
            if (!isWhiteIcon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * The permission group ID doubles as the request code; for example, setPermissions(PHOTO_ID)
     * requests camera and both storage permissions under request code 5.
     */
    public void setPermissions(int permissions)
    {
        setPermissions(permissions, permissions);
    }

    /**
     * IDs outside 0 to 8 reach the default branch and request nothing, so no callback follows.
     */
    public void setPermissions(int permissions, int mRequestCode)
    {
        switch (permissions)
        {
            case CAMERA_ID:
                requestPermission(mRequestCode, new String[]{Manifest.permission.CAMERA}, "相机");
                break;
            case PHONE_ID:
                requestPermission(mRequestCode, new String[]{Manifest.permission.CALL_PHONE}, "电话");
                break;
            case CONTACTS_ID:
                requestPermission(mRequestCode, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, "通讯录");
                break;
            case LOCATION_ID:
                requestPermission(mRequestCode, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, "定位");
                break;
            case STORAGE_ID:
                requestPermission(mRequestCode, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "存储");
                break;
            case PHOTO_ID:
                requestPermission(mRequestCode, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "相机和存储");
                break;
            case AUDIO_ID:
                requestPermission(mRequestCode, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "麦克风和存储");
                break;
            case LOGIN_ID:
                requestPermission(mRequestCode, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "存储、电话");
                break;
            case PHOTO_AUDIO_ID:
                requestPermission(mRequestCode, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "麦克风和相机和存储");
                break;
            default:
                break;
        }
    }

    /**
     * 请求权限
     */
    protected void requestPermission(int mRequestCode, String[] mPermissions, String rationale)
    {
        // Saved before the request starts, so the settings return in onActivityResult and the
        // denial message can see which permissions and label were asked for.
        this.mRequestCode = mRequestCode;
        this.mPermissions = mPermissions;
        this.rationale = rationale;

        // The helper gets the request code, permissions and rationale label, and request() starts
        // the request.
        PermissionHelper permissionHelper = PermissionHelper.with(this);
        permissionHelper.setRequestCode(mRequestCode);
        permissionHelper.setPermissions(mPermissions);
        permissionHelper.setRationale(rationale);
        permissionHelper.request();
    }

    /**
     * 请求权限成功时的回调，需要自行去声明{@link #CAMERA_ID}等用以识别参数类别
     */
    public void requestPermissionsResult(int mRequestCode)
    {
    }

    /**
     * 请求权限拒绝时的回调，需要自行去声明{@link #CAMERA_ID}等用以识别参数类别
     */
    public void requestPermissionsDenied(int mRequestCode)
    {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // The result is also passed to PermissionHelper's static handler together with this
        // activity, which implements its callback interface.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 转发结果给 PermissionHelper 分析
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request code 16061 leads to a recheck, and the check uses the permissions and code
        // saved by the latest requestPermission call.
        super.onActivityResult(requestCode, resultCode, data);

        // 判断用户是否从应用权限设置的界面返回
        if (requestCode == 16061)
        {
            // 检测刚才请求的权限有没有申请成功
            if (PermissionHelper.hasPermissions(this, this.mPermissions))
            {
                onEasyPermissionGranted(this.mRequestCode, mPermissions);
            } else
            {
                onEasyPermissionDenied(this.mRequestCode, mPermissions);
            }
        }
    }

    @Override
    public void onEasyPermissionGranted(int requestCode, String... perms)
    {
        // A grant is reported to subclasses only through this hook, with the request code.
        requestPermissionsResult(requestCode);
    }

    @Override
    public void onEasyPermissionDenied(final int requestCode, String... perms)
    {
        // The dialog text uses the saved rationale label, not perms. When showDeniedDialog returns
        // false, the hook runs at once; otherwise it runs from the dialog's listener.
        if (!PermissionHelper.showDeniedDialog(this, "用户权限中已禁止开启" + rationale + "权限，请自行到权限管理中设置", android.R.string.ok, android.R.string.cancel, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                requestPermissionsDenied(requestCode);
            }
        }, perms))
        {
            requestPermissionsDenied(requestCode);
        }
    }

}
