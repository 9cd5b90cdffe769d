package com.altavik.basecommon.zzprobe;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.altavik.basecommon.widget.graffiti.GraffitiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideProbeTest {
    @Test
    public void probe() throws Exception {
        ShadowLog.stream = System.out;
        Bitmap white = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            white.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        System.out.println("PROBE file " + picture.length());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GraffitiActivity.class)
                .putExtra("imagePath", picture.getAbsolutePath()).putExtra("index", 2).putExtra("type", 1);
        GraffitiActivity activity = Robolectric.buildActivity(GraffitiActivity.class, intent).setup().get();
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("PROBE toast " + ShadowToast.getTextOfLatestToast());
        final Bitmap[] got = new Bitmap[1];
        new com.altavik.basecommon.util.image.ImageLoaderUtil().loadBitmap(activity, picture.getAbsolutePath(), new com.altavik.basecommon.util.imageloader.ImageLoadCallback() {
            public void onFailed(String e) { System.out.println("PROBE failed " + e); }
            public void onSuccess(String p, Bitmap b) { got[0] = b; }
        });
        for (int i = 0; i < 300 && got[0] == null; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        Bitmap bitmap = got[0];
        System.out.println("PROBE bitmap " + bitmap.getConfig() + " " + bitmap.getWidth());
        try {
            File oldFile = com.altavik.basecommon.util.AppFileUtils.createImageFile(false, activity);
            System.out.println("PROBE old " + oldFile + " " + oldFile.exists());
            com.altavik.basecommon.util.BitmapUtil.saveBitmap(bitmap, oldFile.getAbsolutePath());
            System.out.println("PROBE saved " + oldFile.length());
            File newFile = com.altavik.basecommon.util.AppFileUtils.createImageFile(false, activity);
            com.altavik.basecommon.util.BitmapUtil.compressImage(oldFile.getAbsolutePath().replaceAll("file://", ""), newFile.getAbsolutePath(), 480.0f, false);
            System.out.println("PROBE compressed " + newFile.length());
            Bitmap nb = com.altavik.basecommon.util.BitmapUtil.decodeFile(newFile.getAbsolutePath());
            System.out.println("PROBE decoded " + nb);
            new com.altavik.basecommon.widget.graffiti.GraffitiView(activity, nb, null, false, activity);
            System.out.println("PROBE view ok");
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
