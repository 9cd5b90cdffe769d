/*
 * Creates an empty file in the app's cache, passes its path to the player screen as the path
 * extra, and uses Robolectric's VideoView shadow to check that the player received that path and
 * was started. One test then presses delete, which must set RESULT_OK and finish the screen. The
 * other clears the active network first and expects playback to start anyway.
 */
package com.luck.picture.lib.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.VideoView;

import com.luck.picture.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

/** Plays a local video on the host's player (Robolectric's ShadowVideoView). */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoLocalActivityTest {

    @Test
    public void playsTheLocalFileAndDeleteReturns() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // createNewFile returns false when an earlier test has already made the file, so either
        // result is accepted.
        assertTrue(video.createNewFile() || video.exists());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoLocalActivity.class)
                .putExtra("path", video.getPath());
        PlayVideoLocalActivity activity = Robolectric.buildActivity(PlayVideoLocalActivity.class, intent).setup().get();

        ShadowVideoView player = shadowOf((VideoView) activity.findViewById(R.id.videoview));
        assertEquals(video.getPath(), player.getVideoPath());
        // The state is only the shadow's record that start() was called; no video is decoded.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        activity.findViewById(R.id.img_delete).performClick();
        // Delete ends the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playsTheLocalFileOffline() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // Same empty file as the other test, accepted whether it is new or left over.
        assertTrue(video.createNewFile() || video.exists());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen must still play, because the file is local.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoLocalActivity.class)
                .putExtra("path", video.getPath());
        PlayVideoLocalActivity activity = Robolectric.buildActivity(PlayVideoLocalActivity.class, intent).setup().get();

        VideoView player = activity.findViewById(R.id.videoview);
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }
}
