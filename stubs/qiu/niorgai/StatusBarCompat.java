// Stand-in for StatusBarCompat (qiu.niorgai, not served by any registry): colours the status bar or lets the
// content draw under a translucent one, through the window's own calls.
package qiu.niorgai;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarCompat {

    private StatusBarCompat() {
    }

    /** Colours the status bar; alpha (0..255) darkens the colour with black, 0 keeps it as it is. */
    public static void setStatusBarColor(Activity activity, int statusColor, int alpha) {
        float keep = 1f - alpha / 255f;
        int color = Color.argb(Color.alpha(statusColor), (int) (Color.red(statusColor) * keep),
                (int) (Color.green(statusColor) * keep), (int) (Color.blue(statusColor) * keep));
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void translucentStatusBar(Activity activity) {
        translucentStatusBar(activity, false);
    }

    /** Lets the content draw under the status bar, which is left clear or, if not hidden, dimmed. */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : 0x40000000);
    }
}
