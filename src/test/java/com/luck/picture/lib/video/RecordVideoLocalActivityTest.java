/*
 * Runs the camera screen with a registered back camera and a high-quality recording profile, and
 * drives it the way both a user and the camera would. A click on the shutter plus a focus callback
 * takes a photo, a long press plus a focus callback starts a recording, and an ACTION_UP touch
 * ends it. The camera shadow installed through Config replaces takePicture, so a photo produces a
 * real, decodable JPEG. Results are read from the activity's result code and intent, or from the
 * editor intent it starts, and previews are reached through the fragment of a given type that is
 * showing.
 */
package com.luck.picture.lib.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.altavik.basecommon.util.AppFileUtils;
import com.altavik.basecommon.widget.graffiti.GraffitiActivity;
import com.luck.picture.lib.R;
import com.luck.picture.lib.video.fragment.PhotoFragment;
import com.luck.picture.lib.video.fragment.VideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The camera screen on the host's camera and recorder (Robolectric's ShadowCamera and ShadowMediaRecorder). The test
 * plays the camera's part: it opens the preview surface, reports focus, and (ShadowCamera hands a picture callback no
 * bytes) delivers a real JPEG for a picture; a recording writes no file under ShadowMediaRecorder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RecordVideoLocalActivityTest.ShadowJpegCamera.class)
public class RecordVideoLocalActivityTest {
    /**
     * Rebuilt before each test, together with the camera it opened and its shutter view.
     */
    private RecordVideoLocalActivity activity;
    private Camera camera;
    private View record;

    /** The host's camera, whose pictures are a 64x48 JPEG. */
    @Implements(Camera.class)
    public static class ShadowJpegCamera extends ShadowCamera {
        /**
         * Never calls the shutter or raw callbacks; it passes the jpeg callback a freshly encoded
         * 64x48 bitmap at quality 90, with a null camera argument.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpeg) {
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    @Before
    public void openTheCamera() {
        // Camera id 0 is declared back-facing so that the screen finds a back camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // Gives camera 0 a high-quality profile so the recorder has one to configure itself from.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                10, 0, 2, 2, 30, 8000000, 1920, 1080, 3, 96000, 44100, 2));
        activity = Robolectric.buildActivity(RecordVideoLocalActivity.class).setup().get();
        SurfaceView surface = activity.findViewById(R.id.surface);
        // Robolectric never creates the surface on its own, so the callback is called by hand; the
        // camera field is read only after this call.
        activity.surfaceCreated(surface.getHolder());
        // The screen keeps its camera in a private field, which is read by reflection so the test
        // can fire its callbacks.
        camera = ReflectionHelpers.getField(activity, "mCamera");
        record = activity.findViewById(R.id.record);
    }

    @Test
    public void aTapTakesAPhotoAndReturnsItsPath() throws IOException {
        takePhoto();
        // The finish button of the showing photo preview returns the picture.
        shown(PhotoFragment.class).findViewById(R.id.finish).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap photo = picture(shadowOf(activity).getResultIntent().getStringExtra("path"));
        // The returned file must decode to the shadow's 64x48 picture.
        assertEquals(64, photo.getWidth());
        assertEquals(48, photo.getHeight());
    }

    @Test
    public void thePhotoPreviewOpensTheEditorAndReturnsTheEditedPhoto() throws IOException {
        takePhoto();
        shown(PhotoFragment.class).findViewById(R.id.ib_edit).performClick();

        // The edit button starts the editor for a result, passing the path of the photo just
        // taken.
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GraffitiActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(64, picture(edit.getStringExtra("imagePath")).getWidth());
        // Returns an edited path as though the editor had finished; the screen must pass that path
        // back as its own result.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("imagePath", "/edited.jpg"));
        assertEquals("/edited.jpg", shadowOf(activity).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void aRecordingOf2sOrLessIsRefused() {
        startRecording();
        // Released at once, so the recording stays within the two-second limit and is refused.
        release();

        assertEquals("录像时间太短", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Every video preview fragment must be hidden after the refusal.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoFragment).allMatch(Fragment::isHidden));
    }

    @Test
    public void aLongerRecordingReturnsItsPathAndLength() throws InterruptedException {
        startRecording();
        // Real time passes so that the recording exceeds two seconds; the reported length depends
        // on it.
        Thread.sleep(2100);
        release();
        shown(VideoFragment.class).findViewById(R.id.finish).performClick();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = result.getStringExtra("path");
        // The path must lie under the app storage path and end in .mp4, even though the shadow
        // recorder writes no file there.
        assertTrue(path, path.startsWith(AppFileUtils.getStoragePath(activity)) && path.endsWith(".mp4"));
        // The length is above 2000 because of the 2100 ms sleep.
        assertTrue(result.getLongExtra("length", 0) > 2000);
    }

    @Test
    public void leavingTheScreenWhileRecordingEndsTheRecording() {
        startRecording();
        // Destroying the surface while recording must end the recording, so the later release
        // finds it too short.
        activity.surfaceDestroyed(((SurfaceView) activity.findViewById(R.id.surface)).getHolder());
        release();

        assertEquals("录像时间太短", ShadowToast.getTextOfLatestToast());
    }

    /** A tap on the shutter; the camera focuses and takes the picture. */
    private void takePhoto() {
        record.performClick();
        // A successful focus leads to the picture, and idling the looper lets the photo preview
        // appear.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A long press on the shutter; the camera focuses and the recording starts. */
    private void startRecording() {
        record.performLongClick();
        // The recording starts only once focus is reported.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
    }

    /** The finger leaves the shutter. */
    private void release() {
        long now = SystemClock.uptimeMillis();
        // Only an up event is sent; the earlier long press stands in for the finger going down.
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap picture(String path) throws IOException {
        byte[] jpeg = Files.readAllBytes(Paths.get(path));
        // Returns null if the file does not hold a decodable image.
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /** The view of the preview fragment of that type, which must be showing. */
    private View shown(Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type, failing if that fragment is
        // hidden or if none exists.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                assertFalse(type.getSimpleName() + " is hidden", fragment.isHidden());
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is missing");
    }
}
