/*
 * Provides a base activity that builds a three-part frame of root, title container and content
 * container, and lets subclasses fill the title and content through helper methods. onCreate binds
 * the frame through initView before any title or content helper can work, so those helpers must
 * run after super.onCreate. Runtime permissions go through PermissionHelper. requestPermission
 * stores the latest request code, permission list and rationale, and the denial dialog and the
 * return from the settings screen read them back. The class also registers for EventBus, cancels
 * every NetworkRequest it handed out when destroyed, styles the status bar, hides the keyboard on
 * a touch-up outside the focused EditText, and reads clipboard share text on each resume.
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
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scottyab.aescrypt.AESCrypt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.altavik.basecommon.R;
import com.altavik.basecommon.download.AppUpdater;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

/**
 * Description：基础Activity
 */
public abstract class BaseActivity extends AppCompatActivity implements PermissionHelper.PermissionCallbacks {

    /**
     * Uses the runtime class, so each subclass logs under its own simple name rather than this
     * base class's name.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * 权限ID:相机
     */
    protected static final int CAMERA_ID = 0;
    /**
     * 权限ID:电话
     */
    protected static final int PHONE_ID = 1;
    /**
     * 权限ID:通讯录
     */
    protected static final int CONTACTS_ID = 2;
    /**
     * 权限ID:定位
     */
    protected static final int LOCATION_ID = 3;
    /**
     * 权限ID:存储
     */
    protected static final int STORAGE_ID = 4;
    /**
     * 权限ID:相机和存储
     */
    protected static final int PHOTO_ID = 5;
    /**
     * 权限ID:麦克风和存储
     */
    protected static final int AUDIO_ID = 6;
    /**
     * 权限ID:读取设备号
     */
    protected static final int LOGIN_ID = 7;
    /**
     * 权限ID:相机、麦克风和存储
     */
    protected static final int PHOTO_AUDIO_ID = 8;

    //框架的三个布局
    protected LinearLayout baseRoot;
    protected LinearLayout baseTitle;
    protected LinearLayout baseContent;
    /**
     * Assigned only by the initTitle* helpers from the inflated title layout, so it stays null
     * until one of them runs.
     */
    protected CustomToolbar toolbarTitle;

    //框架两个布局的实体数据
    private View titleView;
    /**
     * Holds the most recently inflated content, either from setContentLayout or the placeholder
     * built by setExistButtonContent; each call replaces the previous reference.
     */
    private View contentView;

    //底线
    protected TextView bottom_line;

    //无网络布局(标题+图片+文字)
    protected RelativeLayout noNetworkLayout;
    /**
     * These placeholder widgets are bound only inside setExistButtonContent and are null before
     * the first placeholder is shown.
     */
    protected ImageView noNetworkImg;
    protected TextView noNetworkText;

    protected TextView noNetworkTextHint;


    protected ImageLoaderUtil imageLoaderUtil;
    public ViewUtil viewUtil;

    protected Context mContext;
    /**
     * Set in onCreate by casting the application context, so the manifest must declare a
     * BaseApplication (or subclass) as the application class or the cast throws.
     */
    protected BaseApplication app;
    protected BaseApplication mainApp;

    protected AppUpdater updateUtils;
    /**
     * Passed as the alpha argument to every StatusBarCompat.setStatusBarColor call in this class,
     * so all colored status bars use the same value.
     */
    protected final int statusBarAlpha = 0;

    /**
     * 子类需要实现的布局和数据填充
     */
    protected abstract void initContent();

    /**
     * 是否注册事件分发
     *
     * @return true绑定EventBus事件分发，默认开启
     */
    protected boolean isRegisterEventBus() {
        // onDestroy calls this again to decide whether to unregister, so an override must return
        // the same value for the whole life of the activity.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (BaseApplication) getApplicationContext();
        mContext = this;
        if (savedInstanceState != null) {
            // Runs before gson, the helper utilities and the frame views are created, so a
            // subclass restoring here can read the bundle into fields but cannot touch views or
            // gson yet.
            onRestoreState(savedInstanceState);
        }
        gson = new Gson();
        imageLoaderUtil = new ImageLoaderUtil();
        viewUtil = new ViewUtil(this);
        updateUtils = new AppUpdater(mContext);
        // Must follow the assignment of app because initView reads app.tokenRefreshCount to pick
        // the theme.
        initView();
        if (isRegisterEventBus()) {//绑定EventBus事件分发
            // Registration comes after the views exist because a pending sticky EventMessage is
            // delivered on registration and the handlers run on the main thread.
            EventBusUtil.register(this);
        }
        // Assigned last in onCreate; onResume always follows onCreate, so getshareText always
        // finds it set.
        clipboardManager=(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Collects every NetworkRequest handed out by getNetWorkRequestInstance; entries are never
     * removed, and onDestroy cancels all of them.
     */
    private ArrayList<NetworkRequest> requestList = new ArrayList<>();

    /**
     * 获取网络请求工具类实例
     *
     * @return 网络请求工具类实例
     */
    protected NetworkRequest getNetWorkRequestInstance() {
        // Each call builds a fresh request bound to this activity, so repeated calls keep growing
        // requestList until the activity is destroyed.
        NetworkRequest request = new NetworkRequest(this);
        // The observer is an anonymous RequestObserver with no overridden methods.
        request.setRequestObserver(new NetworkRequest.RequestObserver() {
        });
        requestList.add(request);
        return request;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //设置主题：如果是普通模式
        if (app.tokenRefreshCount == 0) {
            // A count of 0 selects the normal theme and 1 the night theme; any other value leaves
            // the manifest theme in place. setTheme is called before setContentView so the
            // inflated frame resolves the theme's attributes.
            setTheme(R.style.NormalModeTheme);//使用普通模式的主题
        } else if (app.tokenRefreshCount == 1) {//如果是夜间模式
            setTheme(R.style.NightModeTheme);//使用夜间模式的主题
        }
        //框架布局
        setContentView(R.layout.basecommon_activity_base);
        // These three containers come from basecommon_activity_base; setTitleLayout and
        // setContentLayout later replace their children.
        baseRoot = (LinearLayout) findViewById(R.id.base_root);
        baseTitle = (LinearLayout) findViewById(R.id.base_title);
        baseContent = (LinearLayout) findViewById(R.id.base_content);
    }

    @Override
    public Resources getResources() {
        // Runs on every resource lookup, so densities are re-adapted even if another component
        // changed them. The second call bases the scale on a 375 dp design width; for example, a
        // 1080 px wide screen gets a density of 1080 / 375 = 2.88, making a 375 dp wide view span
        // the screen.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        AutoSizeCompat.autoConvertDensity((super.getResources()), 375, true);
        return super.getResources();
    }

    //region Eventbus分发

    /**
     * 事件分发（非粘性；收到EventBus分发后直接调用receiveEvent）
     *
     * @param eventMessage 传递的对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        // Null messages are dropped, so receiveEvent only ever sees a non-null message.
        if (eventMessage != null) {
            receiveEvent(eventMessage);
        }
    }

    /**
     * 接收非粘性EventBus事件（子类处理逻辑时重写此函数）
     *
     * @param eventMessage 传递的对象
     */
    protected void receiveEvent(EventMessage eventMessage) {
    }

    /**
     * 事件分发（粘性；收到EventBus分发后直接调用receiveStickyEvent）
     *
     * @param eventMessage 传递的对象
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(EventMessage eventMessage) {
        // EventBus also delivers ordinary posts to sticky subscribers, since sticky only adds
        // delivery of the last sticky event at registration. A single message can therefore reach
        // both receiveEvent and receiveStickyEvent.
        if (eventMessage != null) {
            receiveStickyEvent(eventMessage);
        }
    }

    /**
     * 接收粘性EventBus事件（子类处理逻辑时重写此函数）
     *
     * @param eventMessage 传递的对象
     */
    protected void receiveStickyEvent(EventMessage eventMessage) {
    }
    //endregion

    //region 权限

    /**
     * 用于业务级别权限判断
     */
    private int mRequestCode;
    /**
     * Only the latest request is remembered. A second request before the first one answers
     * overwrites these, and the denial text and settings-return check then use the newer values.
     */
    private String[] mPermissions;
    private String rationale;

    /**
     * 设置权限
     *
     * @param mPermissions 请求权限ID
     * @param mRequestCode 请求码
     */
    public void setPermissions(int mPermissions, int mRequestCode) {
        // Maps one of the ID constants above to a permission group and display name. Any other
        // value falls into default and requests nothing, so no granted or denied callback will
        // follow.
        switch (mPermissions) {
            case CAMERA_ID: //拍照
                requestPermission(mRequestCode, new String[]{Manifest.permission.CAMERA}, "相机");
                break;
            case PHONE_ID://电话
                requestPermission(mRequestCode, new String[]{Manifest.permission.CALL_PHONE}, "电话");
                break;
            case CONTACTS_ID://通讯录
                // Multi-permission groups such as this one are requested together under one
                // request code, and the granted callback only reports that code.
                requestPermission(mRequestCode, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, "通讯录");
                break;
            case LOCATION_ID://定位
                requestPermission(mRequestCode, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, "定位");
                break;
            case STORAGE_ID://存储
                requestPermission(mRequestCode, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "存储");
                break;
            case PHOTO_ID://相机和存储
                requestPermission(mRequestCode, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "相机和存储");
                break;
            case AUDIO_ID://麦克风和存储
                requestPermission(mRequestCode, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "麦克风和存储");
                break;
            case LOGIN_ID://读取设备号
                // The LOGIN_ID group asks only for READ_PHONE_STATE.
                requestPermission(mRequestCode, new String[]{Manifest.permission.READ_PHONE_STATE}, "本机识别码");
                break;
            case PHOTO_AUDIO_ID://麦克风、相机和存储
                requestPermission(mRequestCode, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "麦克风和相机和存储");
                break;
            // Unknown IDs are ignored without any callback.
            default:
                break;
        }
    }

    /**
     * 设置权限
     *
     * @param mPermissions 权限ID（例如：{@link #CAMERA_ID}）
     */
    public void setPermissions(int mPermissions) {
        // Uses the ID itself as the request code. For example, setPermissions(STORAGE_ID) requests
        // storage with code 4, so the subclass later receives requestPermissionsResult(4) or
        // requestPermissionsDenied(4).
        setPermissions(mPermissions, mPermissions);
    }

    /**
     * 请求权限
     *
     * @param mRequestCode 请求码
     * @param mPermissions 要请求的权限
     * @param rationale    申请的权限的名称
     */
    protected void requestPermission(int mRequestCode, String[] mPermissions, String rationale) {
        // Stored before the request so that onEasyPermissionDenied can build its message from
        // rationale and onActivityResult can re-check the same permissions after the settings
        // screen.
        this.mRequestCode = mRequestCode;
        this.mPermissions = mPermissions;
        this.rationale = rationale;
        // The helper is configured with the code, permissions and rationale before request()
        // starts the system dialog.
        PermissionHelper helper = PermissionHelper.with(this);
        helper.setRequestCode(mRequestCode);
        helper.setPermissions(mPermissions);
        helper.setRationale(rationale);
        helper.request();
    }

    /**
     * 权限请求成功
     *
     * @param requestCode 请求码
     * @param perms       权限名称
     */
    @Override
    public void onEasyPermissionGranted(int requestCode, String... perms) {
        // The granted permission names are dropped; subclasses are told only the request code.
        requestPermissionsResult(requestCode);
    }

    /**
     * 权限全部请求拒绝
     *
     * @param requestCode 请求码
     */
    public void requestPermissionsDenied(int requestCode) {

    }

    /**
     * 权限请求成功后的结果
     *
     * @param requestCode 请求码
     */
    public void requestPermissionsResult(int requestCode) {

    }

    /**
     * 权限请求失败：弹出提示Dialog时由其按钮回调处理，否则直接按拒绝处理
     *
     * @param requestCode 请求码
     * @param perms       权限名称
     */
    @Override
    public void onEasyPermissionDenied(final int requestCode, String... perms) {
        // The message embeds the stored rationale name. When showDeniedDialog returns true, the
        // denial is reported later from the dialog listener, and the early return keeps
        // requestPermissionsDenied from firing twice.
        if (PermissionHelper.showDeniedDialog(this, "用户权限中已禁止开启" + rationale + "权限，请自行到权限管理中设置", android.R.string.ok, android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissionsDenied(requestCode);
            }
        }, perms)) {
            return;
        }
        // Reached when no dialog was shown, so the denial is reported at once.
        requestPermissionsDenied(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw system result is handed to PermissionHelper together with this activity, which
        // implements its callbacks.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从权限设置页返回
        if (requestCode == 16061) {
            // The stored permission list is re-checked after returning from the settings screen.
            // For example, if the user enabled the camera there for code 0, this calls
            // onEasyPermissionGranted(0, …), which reaches requestPermissionsResult(0).
            if (PermissionHelper.hasPermissions(this, mPermissions)) {
                onEasyPermissionGranted(mRequestCode, mPermissions);
            } else {
                // A still-denied group goes through the same denial path, so the settings dialog
                // may appear again.
                onEasyPermissionDenied(mRequestCode, mPermissions);
            }
        }
    }
    //endregion

    /**
     * 处理手机自身回收导致的页面销毁-保存状态数据（重写该方法保存关键数据）
     */
    protected abstract void onSaveState(Bundle outState);

    /**
     * 处理手机自身回收导致的页面销毁-恢复状态数据（重写该方法恢复关键数据）
     *
     * @param savedInstanceState 内存恢复数据
     */
    protected abstract void onRestoreState(Bundle savedInstanceState);

    /**
     * 处理手机自身回收导致的页面销毁-保存状态数据并调用系统方法调用
     *
     * @param outState 重启恢复数据
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The subclass writes into the same bundle before super stores the view hierarchy state,
        // and onCreate hands the bundle back through onRestoreState.
        onSaveState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 处理手机自身回收导致的页面销毁-恢复状态数据并调用系统方法调用
     *
     * @param savedInstanceState 重启恢复数据
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Subclass data is restored in onCreate through onRestoreState, so this override only
        // delegates to the framework.
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True by default, so the clipboard is checked on every resume; subclasses set
        // isGetShareText to false to skip it.
        if(isGetShareText){
            getshareText();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels each request created through getNetWorkRequestInstance, so responses for this
        // activity are not processed after it is gone.
        for (NetworkRequest request : requestList) {
            request.cancelAll();
        }
        // Mirrors the registration condition in onCreate.
        if (isRegisterEventBus()) {//结束绑定EventBus事件分发
            EventBusUtil.unregister(this);
        }

        // The overlay and progress dialog are held by the application object, so they are closed
        // here to keep them from outliving this activity.
        app.closeOverlay();
        app.dismissProgressDialog();
    }
    /**
     * Returns true only when the view is an EditText and the touch lies outside its window
     * rectangle, with points on the edge counted as outside. For example, an EditText at (100,
     * 400) sized 300×50 gives bounds x 100–400 and y 400–450, so a touch at (250, 460) returns
     * true. Any exception yields false.
     */
    public boolean isShouldHideKeyboard(View view, MotionEvent event) {
        boolean bool=false;
        try {
            // Also asks the parent not to intercept touches as a side effect. With a null view
            // this line throws, and the catch turns that into false.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((view != null) && (view instanceof EditText)) {
                int[] location = new int[]{0, 0};
                view.getLocationInWindow(location);
                int i = location[0];
                int j = location[1];
                int k = j + view.getHeight();
                int n = view.getWidth();
                n += i;
                //点击位置在输入框之外时需要隐藏键盘
                if ((event.getX() <= i) || (event.getX() >= n) || (event.getY() <= j) || (event.getY() >= k)) {
                    bool=true;
                }


            }
        }catch (Exception e){
            bool=false;
        }
        return bool;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        // The keyboard hides when the finger lifts outside the focused EditText. super is always
        // called afterwards, so the touch still reaches the views.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // getCurrentFocus may return null; isShouldHideKeyboard then returns false, so
            // requireNonNull is not reached in that case.
            View focusView = getCurrentFocus();
            if (this.isShouldHideKeyboard(focusView, event))
                if ((Objects.requireNonNull(focusView).getWindowToken() != null)) {
                    // The keyboard is hidden only when the focused view is still attached to a
                    // window, which is when it has a token.
                    hiddenKeyboard();
                }
        }
        return super.dispatchTouchEvent(event);
    }
    protected void hiddenKeyboard() {
        // requireNonNull throws when nothing has focus, so callers must make sure a view is
        // focused before calling this.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
        }
    }

    /**
     * Configures a SmartRefreshLayout for pull-to-refresh only, with load-more disabled. The
     * layout must contain a TextView with id tv_hint, because the header callbacks write to it
     * without a null check.
     */
    protected void refrshSetting(final SmartRefreshLayout refreshLayout,boolean isAdapterTop) {
        if(isAdapterTop){
            // isAdapterTop true paints the area revealed by the pull with refresh_top_start; false
            // leaves it transparent.
            refreshLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.refresh_top_start));
        }else {//透明
            refreshLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.transparent_color));
        }
        //刷新布局参数设置
        refreshLayout.setDragRate(0.6f);
        // With drag rate 0.6, a 100 px finger move moves the header 60 px. With max drag rate 2.0,
        // a 100 px header can be pulled at most 200 px. After release it rebounds over 500 ms.
        refreshLayout.setReboundDuration(500);
        refreshLayout.setHeaderMaxDragRate(2.0f);
        // The content is translated together with the header instead of staying fixed under it.
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);

        // Looked up once; the anonymous listener below keeps this reference.
        final TextView hintView = ((TextView) refreshLayout.findViewById(R.id.tv_hint));
        // Only onHeaderMoving and onHeaderReleased do work; every other callback is an empty body.
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // The hint goes back to the release prompt only when the header is at or above its
                // rest position, so it changes at the end of a pull rather than while dragging.
                if (percent <= 0 || offset <= 0) {
                    hintView.setText("松手更新");
                }

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
                // Set once the finger lets go, and it stays until the header returns to rest and
                // onHeaderMoving resets it.
                hintView.setText("更新中...");
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
            }


        });
    }

    //region 标题布局框架

    public void setStatusBarColor(int color) {
        // setSystemUiVisibility replaces all system UI flags with the given value, so this leaves
        // only the light-status-bar flag (dark icons, API 23+) and clears any fullscreen layout
        // flag set earlier.
        StatusBarCompat.setStatusBarColor(this, color, statusBarAlpha);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * true draws the page under a translucent status bar with dark icons; false colors the bar
     * with the theme's content_background_color. Neither branch changes the title container's
     * size.
     */
    protected void setStatusBar(boolean darkmode) {
        if (darkmode) {
            StatusBarCompat.translucentStatusBar(this, darkmode);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View
                        .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            StatusBarCompat.setStatusBarColor(this, ThemeUtils.getAttrColor(R.attr.content_background_color, this), statusBarAlpha);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        }
    }
    /**
     * With hasColorfulStatus true, the system UI flags are left as they were, so icon color
     * depends on whatever set them last.
     */
    public void setStatusBarColor(int color, boolean hasColorfulStatus) {
        StatusBarCompat.setStatusBarColor(this, color, statusBarAlpha);
        if (!hasColorfulStatus)

        {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);



            }
        }

    }
    /**
     * Same choice as setStatusBar(boolean), but the flag change is skipped entirely when
     * hasColorfulStatus is true.
     */
    protected void setStatusBar(boolean darkmode,boolean hasColorfulStatus) {
        if (darkmode) {

            StatusBarCompat.translucentStatusBar(this, darkmode);

            if (!hasColorfulStatus)

            {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View

                            .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                }
            }

        } else {

            StatusBarCompat.setStatusBarColor(this, ThemeUtils.getAttrColor(R.attr.content_background_color, this), statusBarAlpha);

            if (!hasColorfulStatus)

            {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                }

            }

        }
    }

    /**
     * 设置标题布局
     *
     * @param titleLayout      标题布局
     * @param statusbarBgColor 状态栏背景色
     */
    protected void setTitleLayout(int titleLayout, int statusbarBgColor) {
        // This overload colors the status bar and never adds status-bar height to the title
        // container, unlike the boolean overload.
        StatusBarCompat.setStatusBarColor(this, statusbarBgColor, statusBarAlpha);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        //隐藏框架标题布局--没有标题的页面或一些特殊页面
        if (titleLayout == -1) {
            // -1 is the marker for no title: the container is sized with 0 instead of 0.1173f and
            // emptied. Failures are swallowed; e.toString() has no effect.
            try {
                app.setViewSize(baseTitle, 1, 0);

                baseTitle.removeAllViews();
            } catch (Exception e) {
                e.toString();
            }
            //显示框架标题布局
        } else {
            app.setViewSize(baseTitle, 1, 0.1173f);
            // Inflating with a null parent drops the root's XML layout params; the margins set
            // through app.setViewMargins below are what apply.
            titleView = LayoutInflater.from(this).inflate(titleLayout, null);
            if (baseTitle != null) {
                baseTitle.removeAllViews();
                baseTitle.addView(titleView);
                app.setViewMargins(titleView, 0.0f, 0.0f, 0.0f, 0.0f);
            }
        }
    }

    /**
     * 设置标题布局
     *
     * @param titleLayout       标题布局
     * @param statusbarBgColor  状态栏背景色
     * @param hasColorfulStatus true时不修改状态栏显示标志
     */
    protected void setTitleLayout(int titleLayout, int statusbarBgColor, boolean hasColorfulStatus) {
        StatusBarCompat.setStatusBarColor(this, statusbarBgColor, statusBarAlpha);
        // Identical to the two-argument version except that hasColorfulStatus true keeps the
        // current system UI flags.
        if (!hasColorfulStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        //隐藏框架标题布局--没有标题的页面或一些特殊页面
        if (titleLayout == -1) {
            try {
                app.setViewSize(baseTitle, 1, 0);

                baseTitle.removeAllViews();
            } catch (Exception e) {
                e.toString();
            }
            //显示框架标题布局
        } else {
            app.setViewSize(baseTitle, 1, 0.1173f);
            titleView = LayoutInflater.from(this).inflate(titleLayout, null);
            if (baseTitle != null) {
                baseTitle.removeAllViews();
                baseTitle.addView(titleView);
                app.setViewMargins(titleView, 0.0f, 0.0f, 0.0f, 0.0f);
            }
        }
    }
    //endregion

    //region 标题样式与单点监听
    /**
     * 类型一：左-标题-右;标题垂直居中，点击事件从外部传入
     * @param left      左侧文字
     * @param mid       标题
     * @param right     右侧文字
     * @param listener  点击事件
     * @param darkmode    黑色=true，白色=false
     */
    protected void initTitleWithLeftAndRight(String left, String mid, String right, final CustomToolbar.OnClickCustomToolbarListener listener, boolean darkmode){
        // The boolean argument selects the setTitleLayout(int, boolean) overload, which offsets
        // the title below the status bar in dark mode. basecommon_layout_title must contain
        // toolbar_title, or the calls below throw.
        setTitleLayout(R.layout.basecommon_layout_title, darkmode);
        toolbarTitle = (CustomToolbar)findViewById(R.id.toolbar_title);

        //左
        toolbarTitle.setVisibility(View.VISIBLE, CustomToolbar.LEFT);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, this), CustomToolbar.LEFT);
        toolbarTitle.setTextValue(left, CustomToolbar.LEFT);
        toolbarTitle.setTextSize(15, CustomToolbar.LEFT);

        //中
        toolbarTitle.setTextSize(16, CustomToolbar.CENTER);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, this), CustomToolbar.CENTER);
        toolbarTitle.setTextValue(mid, CustomToolbar.CENTER);

        //右
        toolbarTitle.setVisibility(View.VISIBLE, CustomToolbar.RIGHT);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, this), CustomToolbar.RIGHT);
        toolbarTitle.setTextValue(right, CustomToolbar.RIGHT);
        toolbarTitle.setTextSize(15, CustomToolbar.RIGHT);
        // When listener is null, no listener is set here, and the toolbar keeps whatever it
        // already had.
        if (null != listener) toolbarTitle.setOnClickCuteToolbarListener(listener);
    }
    /**
     * 类型二：中(标题)，左图标点击关闭页面
     * @param mid  标题
     * @param darkMode  黑色=true，白色=false
     */
    protected void initTitleWithNormal(String mid, boolean darkMode){
        // Uses the status-bar-aware boolean overload. The left slot's default action finishes the
        // activity, and the right slot does nothing.
        setTitleLayout(R.layout.basecommon_layout_title, darkMode);
        toolbarTitle = (CustomToolbar)findViewById(R.id.toolbar_title);
        bottom_line= (TextView) findViewById(R.id.bottom_line);
        //中
        toolbarTitle.setTextSize(16, CustomToolbar.CENTER);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, this), CustomToolbar.CENTER);
        toolbarTitle.setTextValue(mid, CustomToolbar.CENTER);
        //设置默认左图标的点击事件
        toolbarTitle.setOnClickCuteToolbarListener(new CustomToolbar.OnClickCustomToolbarListener() {
            @Override
            public void onClickLeft() {finish();}
            @Override
            public void onClickRight(){}
        });
    }
    /**
     * 类型二：中(标题)，左图标点击关闭页面，指定状态栏颜色
     * @param mid  标题
     * @param statusbarBgColor 状态栏背景色
     */
    protected void initTitleWithNormal(String mid, int statusbarBgColor){
        // Java picks this overload when the second argument is an int color, so
        // initTitleWithNormal(title, false) and initTitleWithNormal(title, color) go through
        // different setTitleLayout versions.
        setTitleLayout(R.layout.basecommon_layout_title, statusbarBgColor);
        toolbarTitle = (CustomToolbar)findViewById(R.id.toolbar_title);
        bottom_line= (TextView) findViewById(R.id.bottom_line);
        //中
        toolbarTitle.setTextSize(16, CustomToolbar.CENTER);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, this), CustomToolbar.CENTER);
        toolbarTitle.setTextValue(mid, CustomToolbar.CENTER);
        //设置默认左图标的点击事件
        toolbarTitle.setOnClickCuteToolbarListener(new CustomToolbar.OnClickCustomToolbarListener() {
            @Override
            public void onClickLeft() {finish();}
            @Override
            public void onClickRight(){}
        });
    }
    /**
     * 类型二：中(标题)，左图标点击关闭页面，指定状态栏颜色
     * @param mid  标题
     * @param statusbarBgColor 状态栏背景色
     * @param hasColorfulStatus true时不修改状态栏显示标志
     */
    protected void initTitleWithNormal(String mid, int statusbarBgColor, boolean hasColorfulStatus){
        // Adds hasColorfulStatus, which passes through to setTitleLayout and leaves system UI
        // flags untouched when true.
        setTitleLayout(R.layout.basecommon_layout_title, statusbarBgColor, hasColorfulStatus);
        toolbarTitle = (CustomToolbar)findViewById(R.id.toolbar_title);
        bottom_line= (TextView) findViewById(R.id.bottom_line);
        //中
        toolbarTitle.setTextSize(16, CustomToolbar.CENTER);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, this), CustomToolbar.CENTER);
        toolbarTitle.setTextValue(mid, CustomToolbar.CENTER);
        //设置默认左图标的点击事件
        toolbarTitle.setOnClickCuteToolbarListener(new CustomToolbar.OnClickCustomToolbarListener() {
            @Override
            public void onClickLeft() {finish();}
            @Override
            public void onClickRight(){}
        });
    }
    /**
     * 类型二：中(标题)，点击事件从外部传入
     * @param mid  标题
     * @param listener 点击事件
     * @param darkMode  黑色=true，白色=false
     */
    protected void initTitleWithNormal(String mid, final CustomToolbar.OnClickCustomToolbarListener listener, boolean darkMode){
        // Unlike the other initTitleWithNormal overloads, this one does not rebind bottom_line,
        // which keeps its earlier value.
        setTitleLayout(R.layout.basecommon_layout_title, darkMode);
        toolbarTitle = (CustomToolbar)findViewById(R.id.toolbar_title);
        //中
        toolbarTitle.setTextSize(16, CustomToolbar.CENTER);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, this), CustomToolbar.CENTER);
        toolbarTitle.setTextValue(mid, CustomToolbar.CENTER);
        if (null != listener) toolbarTitle.setOnClickCuteToolbarListener(listener);
    }
    /**
     * 类型四：左-中(标题)-右(发布文字)
     * @param mid  标题
     * @param right 右侧发布文字
     */
    protected void initTitleWithPublish(String left, String mid, String right, final CustomToolbar.OnClickCustomToolbarListener listener, boolean darkMode){
        // The right text goes into the RIGHT_PUBLISH slot, whose color is set through its TextView
        // directly with size 14 instead of the RIGHT slot's 15.
        setTitleLayout(R.layout.basecommon_layout_title, darkMode);
        toolbarTitle = (CustomToolbar)findViewById(R.id.toolbar_title);
        //左
        toolbarTitle.setVisibility(View.VISIBLE, CustomToolbar.LEFT);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, this), CustomToolbar.LEFT);
        toolbarTitle.setTextValue(left, CustomToolbar.LEFT);
        toolbarTitle.setTextSize(15, CustomToolbar.LEFT);

        //中
        toolbarTitle.setTextSize(16, CustomToolbar.CENTER);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, this), CustomToolbar.CENTER);
        toolbarTitle.setTextValue(mid, CustomToolbar.CENTER);

        //右
        toolbarTitle.setVisibility(View.VISIBLE, CustomToolbar.RIGHT_PUBLISH);
        toolbarTitle.getTextView(CustomToolbar.RIGHT_PUBLISH).setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, this));
        toolbarTitle.setTextValue(right, CustomToolbar.RIGHT_PUBLISH);
        toolbarTitle.setTextSize(14, CustomToolbar.RIGHT_PUBLISH);

        if (null != listener) toolbarTitle.setOnClickCuteToolbarListener(listener);
    }
    /**
     * @param left  标题
     * @param right 右侧文字
     * 类型五：中(标题)-右(文字)；
     *
     */
    protected void initTitleWithRight(String left, String right, final CustomToolbar.OnClickCustomToolbarListener listener, boolean darkMode){
        // The parameter named left is shown in the center slot; the right slot gets text.
        setTitleLayout(R.layout.basecommon_layout_title, darkMode);
        toolbarTitle = (CustomToolbar)findViewById(R.id.toolbar_title);
        bottom_line= (TextView) findViewById(R.id.bottom_line);
        toolbarTitle.setTextSize(16, CustomToolbar.CENTER);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, this), CustomToolbar.CENTER);
        toolbarTitle.setTextValue(left, CustomToolbar.CENTER);

        //右
        toolbarTitle.setVisibility(View.VISIBLE, CustomToolbar.RIGHT);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, this), CustomToolbar.RIGHT);
        toolbarTitle.setTextValue(right, CustomToolbar.RIGHT);
        toolbarTitle.setTextSize(15,CustomToolbar.RIGHT );
        if (null != listener) toolbarTitle.setOnClickCuteToolbarListener(listener);

    }
    /**
     * 类型五：中(标题)-右（图标），标题垂直居中
     * @param mid  标题
     * @param right 右侧图标资源
     * @param darkMode  黑色=true，白色=false
     */
    protected void initTitleWithRight(String mid, int   right, final CustomToolbar.OnClickCustomToolbarListener listener, boolean darkMode){
        // right is a drawable resource id here, and passing a String picks the text overload
        // instead. An invalid id makes ContextCompat.getDrawable throw.
        setTitleLayout(R.layout.basecommon_layout_title, darkMode);
        toolbarTitle = (CustomToolbar)findViewById(R.id.toolbar_title);
        bottom_line= (TextView) findViewById(R.id.bottom_line);
        //中
        toolbarTitle.setTextSize(16, CustomToolbar.CENTER);
        toolbarTitle.setTextColor(ThemeUtils.getAttrColor(R.attr.title_font_color, this), CustomToolbar.CENTER);
        toolbarTitle.setTextValue(mid, CustomToolbar.CENTER);
        //右
        toolbarTitle.setVisibility(View.VISIBLE, CustomToolbar.RIGHT);
        //设置图标资源
        toolbarTitle.setImageDrawable(ContextCompat.getDrawable(this,right ),CustomToolbar.RIGHT);

        if (null != listener) toolbarTitle.setOnClickCuteToolbarListener(listener);
    }


    //endregion

    /**
     * 设置标题布局
     *
     * @param titleLayout 标题布局
     * @param darkmode    黑色=true，白色=false
     */
    protected void setTitleLayout(int titleLayout, boolean darkmode) {
        // In dark mode, the status bar becomes translucent, the layout extends under it, and
        // statusHeight = app.getStatusBarHeight(this) is added to both the container size and the
        // title's top margin, so the title sits below the bar. Otherwise statusHeight is 0. For
        // example, if getStatusBarHeight returned 0.03f, the container would get 0.1173f + 0.03f =
        // 0.1473f and the title a 0.03f top margin.
        float statusHeight;
        if (darkmode)

        {

            StatusBarCompat.translucentStatusBar(this, darkmode);
            statusHeight=app.getStatusBarHeight(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)

            {

                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View

                        .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            }
        } else {

            StatusBarCompat.setStatusBarColor(this, ThemeUtils.getAttrColor(R.attr.content_background_color, this), statusBarAlpha);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            }
            statusHeight = 0.0f;

        }


        //隐藏框架标题布局--没有标题的页面或一些特殊页面
        if (titleLayout == -1) {

            try {

                // Even without a title, the container keeps the status-bar height, so page content
                // still starts below a translucent bar.
                app.setViewSize(baseTitle, 1, statusHeight);

                baseTitle.removeAllViews();

            } catch (Exception e) {

                e.toString();

            }

            //显示框架标题布局

        } else {
            app.setViewSize(baseTitle, 1, 0.1173f + statusHeight);
            titleView = LayoutInflater.from(this).inflate(titleLayout, null);
            if (baseTitle != null) {

                baseTitle.removeAllViews();

                baseTitle.addView(titleView);

                // The top margin equal to statusHeight pushes the inflated title below the status
                // bar inside the taller container.
                app.setViewMargins(titleView, 0.0f, statusHeight, 0.0f, 0.0f);

            }

        }

    }

    //region内容布局框架
    /**
     * 内容布局设置
     */
    protected void setContentLayout(int contentLayout){
        // Inflating against baseContent without attaching applies the layout's LinearLayout
        // params; any earlier content or placeholder is then removed and replaced.
        contentView= LayoutInflater.from(this).inflate(contentLayout, baseContent, false);
        if(baseContent!=null) {
            baseContent.removeAllViews();
            baseContent.addView(contentView);
        }
    }
    /**
     * Returns the last view placed by setContentLayout or setExistButtonContent, or null if
     * neither has run.
     */
    protected View getContentView(){
        return contentView;
    }
    /**
     * Returns the content container itself, not the inflated child.
     */
    protected View getBaseView(){
        return baseContent;
    }

    /**
     * 带按钮的提示内容布局（无网络、无数据等）
     *
     * @param title    标题，null：不设置标题
     * @param hint     提示文字
     * @param imageRes 提示图片
     * @param listener 按钮点击事件
     */
    protected void setExistButtonContent(String title, String hint, int imageRes, View.OnClickListener listener) {
        // A null title leaves the current title bar alone. A non-null title rebuilds it through
        // initTitleWithNormal(String, boolean) with light mode and the default finish-on-left
        // listener.
        if (title != null) {
            initTitleWithNormal(title, false);
        }
        // The placeholder replaces the content, and contentView now refers to it, so
        // getContentView returns the placeholder until setContentLayout runs again.
        contentView = LayoutInflater.from(this).inflate(R.layout.basecommon_layout_no_network, baseContent, false);
        noNetworkLayout = (RelativeLayout) contentView.findViewById(R.id.rl_no_network);
        noNetworkImg = (ImageView) contentView.findViewById(R.id.iv_no_network);
        noNetworkText = (TextView) contentView.findViewById(R.id.tv_no_network);
        noNetworkTextHint = (TextView) contentView.findViewById(R.id.tv_no_network_hint);
        // Sizes, margins and text sizes go through the app's scaling helpers; the image uses
        // 196×120 design values.
        app.setDesignMargins(noNetworkImg, 0.0f, 0.0f, 0.0f, 24.0f);
        app.setDesignSize(noNetworkImg, 196.0f, 120.0f);
        app.setDesignMargins(noNetworkText, 0.0f, 48.0f, 0.0f, 0.0f);
        app.setViewSize(noNetworkText, 0.36f, 0.106f);
        app.setScaledTextSize(noNetworkText, 15);
        app.setScaledTextSize(noNetworkTextHint, 13);
        noNetworkTextHint.setText(hint);
        noNetworkImg.setImageResource(imageRes);
        //按钮背景
        DrawableBuilder normalBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        normalBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.bg_color_deep, this));
        normalBuilder.setStroke(1, ThemeUtils.getAttrColor(R.attr.button_color_yellow, this));
        normalBuilder.setCornerRadius(DrawableFactory.DEFAULT_RADIUS);
        Drawable drawable = normalBuilder.build();
        DrawableBuilder pressedBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        pressedBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, this));
        pressedBuilder.setStroke(1, ThemeUtils.getAttrColor(R.attr.button_color_yellow, this));
        pressedBuilder.setCornerRadius(DrawableFactory.DEFAULT_RADIUS);
        DrawableFactory.selector(drawable, pressedBuilder.build()).into(noNetworkText);
        // Only the exact hint passed by setDataNoContacts_FriendsContacts hides the button; any
        // other hint shows it.
        if (TextUtils.equals(hint, "未查询到联系人")) {
            noNetworkText.setVisibility(View.GONE);
        } else {
            noNetworkText.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the button is hidden.
        noNetworkText.setOnClickListener(listener);
        if (baseContent != null) {
            baseContent.removeAllViews();
            baseContent.addView(contentView);
        }
    }

    protected void setNoNetWorkContent() {
        // On retry, an available network re-runs the subclass's initContent to rebuild the page;
        // otherwise the placeholder is rebuilt with a fresh listener.
        setExistButtonContent(null, "网络连接异常", R.mipmap.bc_ic_no_network, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (app.isNetworkAvailable()) {
                    initContent();
                } else {
                    setNoNetWorkContent();
                }
            }
        });
    }

    /**
     * The title is captured so the offline retry redraws the placeholder under the same title.
     */
    protected void setNoNetWorkContent(final String title) {
        setExistButtonContent(title, "网络连接异常", R.mipmap.bc_ic_no_network, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (app.isNetworkAvailable()) {
                    initContent();
                } else {
                    setNoNetWorkContent(title);
                }
            }
        });
    }

    protected void setNoDataContent() {
        // Retrying from the no-data state falls back to the no-network placeholder when still
        // offline.
        setExistButtonContent(null, "未查询到相关数据", R.mipmap.bc_ic_no_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (app.isNetworkAvailable()) {
                    initContent();
                } else {
                    setNoNetWorkContent();
                }
            }
        });
    }

    protected void setNoDataContent(final String title) {
        setExistButtonContent(title, "未查询到相关数据", R.mipmap.bc_ic_no_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (app.isNetworkAvailable()) {
                    initContent();
                } else {
                    setNoNetWorkContent(title);
                }
            }
        });
    }

    /**
     * Same retry rule as the no-data placeholder, with the data-error hint.
     */
    protected void setDataErrorContent() {
        setExistButtonContent(null, "数据获取异常", R.mipmap.bc_ic_no_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (app.isNetworkAvailable()) {
                    initContent();
                } else {
                    setNoNetWorkContent();
                }
            }
        });
    }

    /**
     * The title-keeping variant of the data-error placeholder.
     */
    protected void setDataErrorContent(final String title) {
        setExistButtonContent(title, "数据获取异常", R.mipmap.bc_ic_no_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (app.isNetworkAvailable()) {
                    initContent();
                } else {
                    setNoNetWorkContent(title);
                }
            }
        });
    }

    protected void setDataNoContacts(String title) {
        // Shows the same hint as setDataErrorContent. Its offline retry calls the untitled
        // setNoNetWorkContent, which keeps whatever title bar is showing.
        setExistButtonContent(title, "数据获取异常", R.mipmap.bc_ic_no_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (app.isNetworkAvailable()) {
                    initContent();
                } else {
                    setNoNetWorkContent();
                }
            }
        });
    }

    protected void setDataNoContacts_FriendsContacts(String title) {
        // This hint is the one setExistButtonContent matches to hide the button, so the retry
        // listener is attached but cannot be clicked.
        setExistButtonContent(title, "未查询到联系人", R.mipmap.bc_ic_no_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (app.isNetworkAvailable()) {
                    initContent();
                } else {
                    setNoNetWorkContent();
                }
            }
        });
    }

    //endregion

    //region 文字图标
    protected void setDrawableDiss(TextView view) {
        // Clears all four compound drawables of the view.
        view.setCompoundDrawables(null, null, null, null);
    }

    protected void setDrawableLeft(int drawableRes, TextView view) {
        // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
        // width and height. The padding is 1% of screen width truncated; a width of 1080 gives
        // 10.8, stored as 10.
        Drawable drawable = mContext.getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawablePadding((int) (app.getScreenWidth() * 0.01));
        view.setCompoundDrawables(drawable, null, null, null);
    }

    protected void setDrawableRight(int drawableRes, TextView view) {
        // Same sizing and padding as setDrawableLeft, placed at the end instead.
        Drawable drawable = mContext.getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawablePadding((int) (app.getScreenWidth() * 0.01));
        view.setCompoundDrawables(null, null, drawable, null);
    }
    //endregion

    /**
     * 获取图片文件
     *
     */
    public File getImageFile(boolean is) {
        // The name is the current time in milliseconds, so two calls within one millisecond in the
        // same directory return the same file.
        String name = System.currentTimeMillis() + ".jpg";
        String path;
        // true stores the file in the shared DCIM/Camera folder and creates the folder if needed;
        // false uses app.getImageDirPath() as the directory.
        if (is) {
            //保存在系统图库
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
            //判断图片文件夹是否存在
            File picDir = new File(path);
            // Only the DCIM/Camera branch creates its directory; the app directory from
            // getImageDirPath is not created here.
            if (!picDir.exists()) {
                //创建图片文件夹
                picDir.mkdirs();
            }
        } else {
            //保存在应用目录
            path = app.getImageDirPath();
        }
        // An existing file at this path is returned as is rather than recreated.
        String pich = path + "/" + name;
        File file = new File(pich);
        if (!file.exists()) {
            try {
                //创建图片文件
                file.createNewFile();
            } catch (Exception e) {
                // A creation failure is only printed, and the File object is still returned.
                e.printStackTrace();
            }
        }
        return file;
    }

    //region 剪切板分享

    private ClipboardManager clipboardManager;

    /**
     * Checked by onResume before reading the clipboard.
     */
    protected boolean isGetShareText = true;//onResume是否需要获取剪切板内容，true需要获取;false不需要获取
    /**
     * Created in onCreate after onRestoreState, so it is null during state restoration.
     */
    protected Gson gson;

    private void getshareText(){
        if (clipboardManager.hasPrimaryClip()){
            // hasPrimaryClip was checked just above, so the clip is expected to be present;
            // requireNonNull turns a null clip into an exception.
            ClipData clipData = Objects.requireNonNull(clipboardManager.getPrimaryClip());
            ClipData.Item itemAt = clipData.getItemAt(0);
            if (null != itemAt.getText()) {
                String s = itemAt.getText().toString();
                if (!TextUtils.isEmpty(s)){
                    if (s.contains("喜淘淘APP")){
                        // Any failure, such as a missing "@@", "&" or a failed decryption, ends in
                        // the catch, and the dialog is not shown.
                        try {
                            String[] temp=s.split("@@");
                            String source=temp[1];
                            // Decrypts the part after the first "@@" with a fixed password; parts
                            // after a second "@@" are ignored.
                            String s1= AESCrypt.decrypt("YOUR_AES_PASSWORD",source);

                            String title = s1.split("&")[0];
                            String url = s1.split("&")[1];
                            // Text up to the first "】" is kept and "【" is stripped, turning "【ABC】
                            // hint" into "ABC".
                            String notename = temp[0].split("】")[0];
                            String notecode = notename.replace("【", "");
                            // The decoded code, title and url are passed to the application's
                            // share dialog on this activity.
                            app.showShareDialog(mContext,notecode,title,url);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                }
            }
        }
    }
    //endregion
}
