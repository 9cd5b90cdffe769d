package com.altavik.basecommon.widget.graffiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.altavik.basecommon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraffitiActivityTest {
    @Test
    public void drawsOnThePictureAndGivesTheSavedFileBack() throws Exception {
        Bitmap white = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            white.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GraffitiActivity.class)
                .putExtra("imagePath", picture.getAbsolutePath()).putExtra("index", 2).putExtra("type", 1);
        GraffitiActivity activity = Robolectric.buildActivity(GraffitiActivity.class, intent).setup().get();

        ViewGroup container = activity.findViewById(R.id.graffiti_container);
        for (int i = 0; i < 500 && container.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View canvas = container.getChildAt(0);
        float y = canvas.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        for (int x = 1; x <= canvas.getWidth(); x += canvas.getWidth() / 10 + 1) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, canvas.getWidth(), y, 0));
        activity.findViewById(R.id.send_text).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, result.getIntExtra("index", -1));
        Bitmap saved = BitmapFactory.decodeFile(result.getStringExtra("imagePath"));
        assertEquals(200, saved.getWidth());
        int drawn = saved.getPixel(100, 50);
        // the pen starts red (#ff1a12): the line across the middle is in the saved picture
        assertTrue(Integer.toHexString(drawn), Color.red(drawn) > 200 && Color.green(drawn) < 120);
    }
}
