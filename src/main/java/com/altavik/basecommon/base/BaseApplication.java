/*
 * Application subclass that serves as a shared hub for the app's screens, reached through the
 * static instance set in onCreate. onCreate configures AutoSize first and then init(), which sets
 * up networking, logging, the shared Gson object and lifecycle callbacks that count and track
 * activities. Layout helpers turn fractions of screen width, or values on a 750-wide design, into
 * pixel sizes, padding and margins; the screen metrics behind them load lazily. The user model is
 * cached in memory and saved encrypted through BitmapSaver. When a request arrives at
 * tokenRefreshHandler, a token refresh runs, then the waiting request is retried or an exit dialog
 * is shown.
 */
package com.altavik.basecommon.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.altavik.basecommon.R;
import com.altavik.basecommon.common.activity.ExitDialogActivity;
import com.altavik.basecommon.common.model.TokenModel;
import com.altavik.basecommon.common.model.UserModel;
import com.altavik.basecommon.download.BitmapSaver;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.storage.DataStore;
import com.altavik.basecommon.util.AppFileUtils;
import com.altavik.basecommon.utils.CryptoUtils;
import com.altavik.basecommon.utils.config.ConfigInitializer;
import com.altavik.basecommon.utils.overlay.view.FloatingOverlay;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.url.ApiUrls;
import com.altavik.basecommon.widget.CustomProgressDialog;

import java.io.File;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class BaseApplication extends Application {

    /**
     * 当前屏幕的密度
     */
    private float density;

    /**
     * 当前设备屏幕的分辨率宽
     */
    private int screenWidth;

    /**
     * 当前设备屏幕的分辨率高
     */
    private int screenHeight;

    /**
     * 屏幕宽度/当前设备屏幕的密度 得到dp，既手机在设计比例是多少
     */
    private BigDecimal screenScale;

    /**
     * 全局实例
     */
    public static BaseApplication instance = null;

    /**
     * 全局唯一的 Gson 对象
     */
    public Gson gson;

    /**
     * 本地存储
     */
    public DataStore dataStore;

    /**
     * 用户信息
     */
    private UserModel userModel;

    /**
     * Obtained in init(); showShareDialog uses it, so init() must have run first.
     */
    private ClipboardManager clipboardManager;

    /**
     * Holds at most one overlay; it is non-null only between showOverlay and closeOverlay.
     */
    private FloatingOverlay overlayHelper;
    public int tokenRefreshCount = 0;
    public final int POPUP_SIZE_13 = 13;
    public final int POPUP_SIZE_15 = 15;
    public final int POPUP_SIZE_16 = 16;
    public LocationService locationService = new LocationService();
    /**
     * Kept after dismissal, so a later showProgressDialog can check whether it is still showing.
     */
    private CustomProgressDialog progressDialog = null;

    /**
     * Both counters and the activities list are kept only by the lifecycle callbacks registered in
     * init(), so they count activities from that point onward.
     */
    public int createdActivityCount;
    private int startedActivityCount;

    public List<Activity> activities = new ArrayList<Activity>();

    /**
     * Set while a refresh is in flight, so concurrent expired-token requests fail instead of
     * starting a second refresh.
     */
    public boolean isRefreshingToken = false;
    /**
     * The request that triggered the last refresh; it is retried after a new token arrives.
     */
    private NetworkRequest pendingRequest;

    public BaseApplication() {
        int[] themeAttrs = new int[]{
                R.attr.content_background_color,
                R.attr.main_color
        };

        int[] otherAttrs = new int[]{
                R.attr.title_font_color,
                R.attr.main_button_text_color
        };
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        MultiDex.install(this);
    }

    /**
     * Example: a 30-unit design padding becomes 30/750 = 0.04 of the width; on a 1080-pixel
     * screen, 0.04 * 1080 = 43.2, truncated to 43 px.
     */
    public void setDesignPadding(View view, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom) {
        // 由于ui设计的是750宽的图，所以要除以750
        paddingLeft = paddingLeft / 750;
        paddingTop = paddingTop / 750;
        paddingRight = paddingRight / 750;
        paddingBottom = paddingBottom / 750;
        setViewPadding(view, paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Directory selection is left to AppFileUtils, with this application as context.
     */
    public String getDownloadDirPath() {
        return AppFileUtils.getDownloadDirPath(this);
    }

    /**
     * 初始化基础信息
     */
    private void initScreenMetrics() {
        // Each field is derived from the application context's display metrics, so
        // activity-specific overrides are ignored.
        DisplayMetrics dm = this.getApplicationContext().getResources().
                getDisplayMetrics();
        // Width in dp divided by a 320 dp reference (480 / 1.5), each step rounded half-up to two
        // decimals. Example: 1080 px at density 3 gives 360.00 dp; 360.00 / 320.00 = 1.125,
        // rounded to 1.13.
        screenScale = new BigDecimal(dm.widthPixels).divide(new BigDecimal(dm.density), 2, BigDecimal.ROUND_HALF_UP).divide(new BigDecimal(480).divide(new BigDecimal(1.5), 2, BigDecimal.ROUND_HALF_UP), 2, BigDecimal.ROUND_HALF_UP);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    public int getScreenHeight() {
        // Zero means initScreenMetrics() has not run yet.
        if (screenHeight == 0) {
            initScreenMetrics();
        }
        return screenHeight;
    }


    /**
     * 获取当前设备的屏幕分辨率的宽度
     */
    public int getScreenWidth() {
        if (screenWidth == 0) {
            initScreenMetrics();
        }
        return screenWidth;
    }

    public BigDecimal getScreenScale() {
        if (screenScale == null) {
            initScreenMetrics();
        }
        return screenScale;
    }



    /**
     * 获取用户信息
     */
    public UserModel getUserModel() {

        // Loads lazily: the stored string under "user_key_v4" is decrypted and parsed with gson,
        // so onCreate must already have run init(). When parsing yields null, the UserModel
        // singleton is used instead.
        if (userModel == null) {
            userModel = UserModel.getInstance();

            String userInfo = BitmapSaver.getString(getApplicationContext(), "user_key_v4", "");
            userInfo = CryptoUtils.decrypt(userInfo);
            userModel = gson.fromJson(userInfo, UserModel.class);
            if (userModel == null) {
                userModel = UserModel.getInstance();
            }
        }
        return userModel;
    }

    /**
     * 按屏幕宽度的比例设置内边距
     *
     * @param paddingLeft   PaddingLeft
     * @param paddingTop    PaddingTop
     * @param paddingRight  PaddingRight
     * @param paddingBottom PaddingBottom
     */
    public void setViewPadding(View view, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom) {
        // Every side is multiplied by the screen width, including top and bottom, so a fraction
        // stays the same share of the width on all devices; results are truncated to int.
        view.setPadding((int) ((paddingLeft) * getScreenWidth()), (int) (paddingTop * getScreenWidth()), (int) (paddingRight * getScreenWidth()), (int) (paddingBottom * getScreenWidth()));
    }

    /**
     * 设置间距
     */
    public void setViewMargins(View view, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom) {
        try {
            // A cast failure, for layout params that are not MarginLayoutParams, or a null layout
            // is caught and printed, and the margins are left unchanged.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMargins((int) ((paddingLeft) * getScreenWidth()), (int) (paddingTop * getScreenWidth()), (int) (paddingRight * getScreenWidth()), (int) (paddingBottom * getScreenWidth()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDesignMargins(View view, float paddingLeft, float paddingTop, float paddingRight, float paddingBottom) {
        // 由于ui设计的是750宽的图，所以要除以750
        paddingLeft = paddingLeft / 750;
        paddingTop = paddingTop / 750;
        paddingRight = paddingRight / 750;
        paddingBottom = paddingBottom / 750;
        setViewMargins(view, paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * 获取当前设备的屏幕密度
     */
    public float getDensity() {
        if (density == 0) {
            initScreenMetrics();
        }
        return density;
    }

    /**
     * 设置控件的宽高
     *
     * @param view   View 控件
     * @param width  控件宽
     * @param height 控件高
     */
    public void setViewSize(View view, float width, float height) {
        // The view must already have layout params; this method only edits them and sets them
        // back.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int widthUi;
        // 1.0 is reserved for MATCH_PARENT and 0.0 for WRAP_CONTENT, so an exact full-width or
        // zero size cannot be set as a fraction.
        if (width == 1.0f) {
            widthUi = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (width == 0.0f) {
            widthUi = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            widthUi = (int) (getScreenWidth() * width);
        }
        int heightUi;
        if (height == 1.0f) {
            heightUi = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (height == 0.0f) {
            heightUi = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // Height is also a fraction of screen width, not height: 0.5 on a 1080-pixel-wide
            // screen gives 540 px.
            heightUi = (int) (getScreenWidth() * height);
        }
        params.width = widthUi;
        params.height = heightUi;
        view.setLayoutParams(params);
    }

    /**
     * 设置控件的宽高
     *
     * @param view   View 控件
     * @param width  控件宽
     * @param height 控件高
     */
    public void setDesignSize(View view, float width, float height) {
        // A design value of exactly 750 becomes 1.0, so it maps to MATCH_PARENT; a value of 0 maps
        // to WRAP_CONTENT.
        width = width / 750;
        height = height / 750;
        setViewSize(view, width, height);
    }

    public String getImageDirPath() {
        return AppFileUtils.getImageDirPath(this);
    }


    public float getStatusBarHeight(Context context) {
        // Stays -1 when the reflective lookup fails, so the method then returns a small negative
        // ratio.
        int statusHeight = -1;
        try {
            // Reads the platform's internal status_bar_height resource id by reflection, then
            // turns it into pixels with the caller's resources.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 返回状态栏高度与屏幕宽度的比例
        return statusHeight / (float) getScreenWidth();
    }

    public int scaleSize(int unscaledSize) {
        // Two units are subtracted before scaling; intValue truncates. Example: size 16 with scale
        // 1.13 gives 14 * 1.13 = 15.82, so 15.
        BigDecimal newSize = getScreenScale().multiply(new BigDecimal(unscaledSize - 2));
        return newSize.intValue();
    }

    public void setScaledTextSize(TextView textView, int unscaledSize) {
        int fontSize = scaleSize(unscaledSize);
        // The scaled value is applied in dip units, so system font scale does not change it.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
    }

    public void installApk(String fileName) {
        File file = new File(fileName);
        // A missing file returns silently with no error shown.
        if (!file.exists()) {
            return ;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the activity is started from the Application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The URI comes from AppFileUtils, which also receives the intent and may adjust it before
        // the APK MIME type is attached.
        intent.setDataAndType(AppFileUtils.getUriForFile(this, intent, file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network is treated as unavailable.
        if (info != null) {
            return info.isAvailable();
        } else {
            return false;
        }
    }

    public void showOverlay(Context context, View view) {
        // A second call while an overlay is showing does nothing, and the new view is ignored
        // until closeOverlay runs.
        if (this.overlayHelper != null) {
            return;
        }
        this.overlayHelper = new FloatingOverlay(view, context);
        this.overlayHelper.show();
    }

    public void closeOverlay() {
        if (this.overlayHelper == null) {
            return;
        }
        this.overlayHelper.dismiss();
        this.overlayHelper = null;
    }

    /**
     * 创建自己的新控件
     *
     * @param msg 提示显示内容
     */
    public void showProgressDialog(final Context context, String msg) {
        // An already showing dialog is reused: its message is replaced only when the new one is
        // non-empty, and the listener setup below is skipped.
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!TextUtils.isEmpty(msg)) {
                progressDialog.setMessage(msg);
            }
            return;
        }
        progressDialog = CustomProgressDialog.createDialog(context);
        progressDialog.setMessage(msg);

        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back key on key-up posts event 10. Returning false lets the cancelable dialog
                // still close on back.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    EventBusUtil.post(new EventMessage(10));
                }
                return false;
            }
        });
        // The context is cast to Activity, so callers must pass one; a finishing activity gets a
        // dialog object that is never shown.
        if (!((Activity) context).isFinishing()) {
            progressDialog.show();
        }

    }

    /**
     * 隐藏自己的新控件
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 保存用户实时数据
     */
    public void setUser(UserModel user) {
        // The cache is always replaced. Storage is written only for a non-null user, so passing
        // null leaves the saved copy, and the next getUserModel() reloads it.
        this.userModel = user;
        if (user != null) {
            String userJson = gson.toJson(user);
            userJson = CryptoUtils.encrypt(userJson);
            BitmapSaver.putValue(getApplicationContext(),"user_key_v4", userJson);
        }

    }

    /**
     * 退登操作
     */
    public void logout() {
        // Clearing the cache means the next getUserModel() reads storage again, after
        // BitmapSaver.clear has run on the app context.
        this.userModel = null;
        UserModel.setInstance(null);
        BitmapSaver.clear(getApplicationContext());
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // AutoSize is set up before instance is assigned and init() runs, so the static instance
        // is still null during that step.
        initAutoSize();

        instance = this;

        init();

    }

    private void initAutoSize(){
        AutoSize.initCompatMultiProcess(this);

        // Font scale is excluded from adaptation, and custom fragments are enabled; the listener
        // only logs each target before and after it is adapted.
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true).setOnAdaptListener(new onAdaptListener() {

            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        });
    }

    public void init() {
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()

                .build();
        // The networking library receives a plain OkHttp client with default settings.
        AndroidNetworking.initialize(getApplicationContext(), okHttpClient);

        Utils.init(this);

        // Logging through LogUtils is switched on only in debuggable builds.
        LogUtils.getConfig().setLogSwitch(AppUtils.isAppDebug());

        DrawableFactory.init(this);

        // The shared Gson must exist before getUserModel, setUser or refreshToken run, which is
        // why these depend on onCreate having finished.
        gson = new Gson();

        ConfigInitializer.initialize();

        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {

                // Started/stopped pair; the count tells how many activities are currently visible.
                startedActivityCount++;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                createdActivityCount--;
                activities.remove(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                createdActivityCount++;
                // Activities are added in creation order and removed on destroy, so the list holds
                // the live ones.
                activities.add(activity);

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }
        });


        /**
         * 以下是图片存储路径和应用包路径
         */
        String savePath = "";
        String downloadPath = "";
        String packageName = "";

        boolean sdCardExist =
                TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        // With mounted external storage, app-specific external directories are used; a null
        // result, for example when the directory cannot be created, falls back to internal cache
        // or files directories.
        if (sdCardExist) {
            File appImg = getExternalFilesDir("imgcache");
            if (appImg != null) {
                savePath = appImg.toString();
            } else {
                savePath = getCacheDir().toString();
            }

            File appDownload = getExternalFilesDir("downloadfile");
            if (appDownload != null) {
                downloadPath = appDownload.toString();
            } else {
                downloadPath = getFilesDir().toString();
            }

        } else {
            //获取/data/data/<application package>/cache目录
            savePath = getCacheDir().toString();
            downloadPath = getFilesDir().toString();
        }
        packageName = getPackageName();
        /**
         * 以上是图片存储路径和应用包路径
         */

    }


    public void openMainPage(Context context) {
        Intent intent = new Intent();
        // Opens the main screen through an implicit action; NEW_TASK is needed because the
        // Application context starts it.
        intent.setAction("com.dalvatro.xitaotao.main");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    public Handler tokenRefreshHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only arg1 == 0 is handled, and only when the user has an access token; msg.obj must
            // be a NetworkRequest, because it is cast when rejected.
            if (msg.arg1 == 0) {
                if (getUserModel() != null && !TextUtils.isEmpty(getUserModel().getAccessToken())) {
                    // The first expired request starts the refresh; any that arrive while it runs
                    // are failed at once with code -1.
                    if (!isRefreshingToken) {
                        isRefreshingToken = true;
                        refreshToken(msg);
                    } else {
                        ((NetworkRequest) msg.obj).notifyFail("请求失败", -1);
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    public void refreshToken(Message msg) {
        // A null message keeps the previously stored pendingRequest, which the success handler
        // will retry.
        if(msg != null){
            pendingRequest = (NetworkRequest) msg.obj;
        }
        final NetworkRequest request = new NetworkRequest(getApplicationContext());
        String method = ApiUrls.SERVER_ADDRESS + "login/refreshToken";
        HashMap param = new HashMap<>();
        // Listeners are attached after postForm but before execute(), so they are in place when
        // the response arrives.
        request.postForm(method, param);


        request.setResponseListener(new NetworkRequest.ResponseListener() {

            @Override
            public void onRequestSuccess(JSONObject jsonObject) {

                Type modelType = new TypeToken<TokenModel>() {
                }.getType();
                // The response's "data" object is parsed into a TokenModel.
                TokenModel tokenModel = gson.fromJson(jsonObject.optJSONObject("data").toString(), modelType);

                // Only the cached user model gets the new token; it is not written to storage the
                // way setUser would write it.
                getUserModel().setAccessToken(tokenModel.getAccessToken());
                // The retry runs before the flag is cleared, so requests arriving during the retry
                // are still rejected by the handler.
                pendingRequest.retryRequest();
                isRefreshingToken = false;
            }

            @Override
            public void onRequestFail(String msg, int code) {
                // Failure and error paths behave the same way: clear the flag, record the message
                // under "test_key", and ask the user to log in again.
                isRefreshingToken = false;
                BitmapSaver.putValue(instance, "test_key", "BaseApplication895"+msg);
                showExitDialog(getBaseContext(), "您的登录信息已过期，需要重新登录");
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {

                isRefreshingToken = false;
                BitmapSaver.putValue(instance, "test_key", "BaseApplication905"+error);
                showExitDialog(getBaseContext(), "您的登录信息已过期，需要重新登录");
            }
        });
        request.execute();
    }


    /**
     * 发出App即将关闭消息
     *
     * @param context  上下文内容
     * @param message  异常信息
     */
    public void showExitDialog(Context context, String message) {
        Intent intent = new Intent(context, ExitDialogActivity.class);
        intent.putExtra("message", message);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The dialog activity starts with NEW_TASK, and event 21 is then posted, so subscribers
        // can react to the forced exit.
        startActivity(intent);
        EventBusUtil.post(new EventMessage(21, ""));
    }

    public void showShareDialog(Context context,final String productName, final String productId, final String userId) {
        // The clipboard is overwritten with an empty plain-text clip before the dialog opens.
        ClipData mClipData = ClipData.newPlainText(null, null);
        clipboardManager.setPrimaryClip(mClipData);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sizes come from the activity's default display, so context must be an Activity. Example:
        // on 1080x1920, width is 1080 / 2.2 = 490 and height is 1920 / 0.7 = 2742, taller than the
        // screen.
        int dialogWidth = dm.widthPixels;
        int dialogHeight = dm.heightPixels;
        //定义对话框的样式
        final Dialog dialog = new Dialog(context, R.style.ShareDialog);
        //动态设置宽高
        Objects.requireNonNull(dialog.getWindow()).setLayout((int) (dialogWidth / 2.2), (int) (dialogHeight / 0.7));
        //控制点外面不能消失改成false
        dialog.setContentView(view);
        // Back cancels the dialog, but a touch outside does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView content = view.findViewById(R.id.content);
        content.setText(String.format("是否打开%s商品详情", productName));
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm launches the product-detail screen by implicit action, passing the
                // product and user ids, then closes the dialog.
                Log.i("商品ID",productId);
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("com.dalvatro.xitaotao.productDetail");
                intent.putExtra("id", productId);
                intent.putExtra("userId",userId);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
