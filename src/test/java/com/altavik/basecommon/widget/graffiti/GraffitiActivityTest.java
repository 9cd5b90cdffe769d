/*
 * Writes a real JPEG to the cache directory and opens it in GraffitiActivity under native
 * graphics. The test draws a horizontal stroke with synthetic touch events, presses send, and
 * decodes the returned file to look for dark pixels. The drawing view appears in
 * graffiti_container only some time after setup, so the first test polls the main looper before
 * touching it. The second test polls until the loading dialog closes.
 */
package com.altavik.basecommon.widget.graffiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Drawing on a picture read from a file, in native graphics as the app runs: the saved file holds the stroke; a picture that fails to load is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraffitiActivityTest {
    @Test
    public void drawsOnThePictureAndGivesTheSavedFileBack() throws Exception {
        // The picture is plain white at 200x100, so a pixel whose darkest channel is below 128 can
        // only come from the stroke.
        Bitmap white = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // At quality 95 the white stays near 255, far from the 128 threshold.
            white.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GraffitiActivity.class)
                .putExtra("imagePath", picture.getAbsolutePath()).putExtra("index", 2).putExtra("type", 1);
        GraffitiActivity activity = Robolectric.buildActivity(GraffitiActivity.class, intent).setup().get();

        ViewGroup container = activity.findViewById(R.id.graffiti_container);
        // Waits about five seconds at most for the container's first child; if none appears,
        // canvas is null.
        for (int i = 0; i < 500 && container.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View canvas = container.getChildAt(0);
        // All three events share the downTime t, and their event times step by 50 ms.
        long t = SystemClock.uptimeMillis();
        // Across the middle of the canvas, where the picture is shown.
        float w = canvas.getWidth();
        float middle = canvas.getHeight() / 2f;
        // Down at 20% of the width, a move to 50% and up at 80%, all on the vertical middle, with
        // metaState 0.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.2f, middle, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, w * 0.5f, middle, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w * 0.8f, middle, 0));
        // Send saves the drawing and sets the result read below.
        activity.findViewById(R.id.send_text).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, result.getIntExtra("index", -1));
        File saved = new File(result.getStringExtra("imagePath"));
        assertTrue(saved.length() > 0);
        Bitmap drawn = BitmapFactory.decodeFile(saved.getPath());
        // A width of 200 shows the file keeps the picture's own size, not the view's.
        assertEquals(200, drawn.getWidth());
        boolean stroke = false;
        // Scans column by column and stops at the first pixel whose lowest channel is below 128;
        // pure red (255, 0, 0) would count.
        for (int x = 0; x < drawn.getWidth() && !stroke; x++) {
            for (int y = 0; y < drawn.getHeight() && !stroke; y++) {
                int pixel = drawn.getPixel(x, y);
                stroke = Math.min(Color.red(pixel), Math.min(Color.green(pixel), Color.blue(pixel))) < 128;
            }
        }
        assertTrue(stroke);
    }

    @Test
    public void aPictureThatFailsToLoadClosesTheSpinnerAndRefusesToSend() throws Exception {
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GraffitiActivity.class)
                .putExtra("imagePath", missing.getAbsolutePath()).putExtra("index", 0).putExtra("type", 1);
        GraffitiActivity activity = Robolectric.buildActivity(GraffitiActivity.class, intent).setup().get();
        // Polls while the latest dialog, the loading spinner, is showing. If setup showed no
        // dialog, getLatestDialog returns null and this throws.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.send_text).performClick();
        // Without a loaded picture, send shows this toast instead of finishing.
        assertEquals("获取图片失败，不可编辑", ShadowToast.getTextOfLatestToast());
    }
}
