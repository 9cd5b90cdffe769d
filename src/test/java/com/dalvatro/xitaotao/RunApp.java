package com.dalvatro.xitaotao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * The start command (mvn -B test -Dtest=RunApp; its name keeps it out of the normal test run): starts the stand-in
 * store with the setting pointing at it, the launcher activity on the manifest's Application, waits for the home tab
 * to fill, and leaves the screen in target/run/screen.png and its texts in target/run/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void run() throws Exception {
        StoreServer server = TestStore.start();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            final Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            final View screen = activity.getWindow().getDecorView();
            try {
                TestStore.idleUntil(() -> {
                    TextView end = screen.findViewById(com.dalvatro.xitaotao.module.home.R.id.tv_loading);
                    return end != null && end.getText().toString().contains("到底");
                });
            } finally {
                save(screen, new File("target/run"));
            }
        } finally {
            server.stop();
        }
    }

    private static void save(View screen, File folder) throws Exception {
        folder.mkdirs();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream(new File(folder, "screen.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(folder, "screen.txt"), "UTF-8")) {
            writeTexts(screen, out);
        }
        System.out.println("[run] " + new File(folder, "screen.png").getAbsolutePath() + " and screen.txt");
    }

    /** Every TextView on screen (shown and not scrolled out of sight), one a line. */
    private static void writeTexts(View view, PrintWriter out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
