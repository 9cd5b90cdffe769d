/*
 * Launches ZoomViewPagerActivity in Robolectric with three local image paths, a start index and
 * edit mode on. It then checks the page counter, deletes the shown image and reads the list the
 * activity hands back when backed out of. The test passes only while the activity reads exactly
 * these extra keys.
 */
package com.altavik.basecommon.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.altavik.basecommon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ZoomViewPagerActivityTest {
    @Test
    public void countsImagesDeletesOneInEditModeAndGivesTheListBack() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg"));
        // Index 1 is zero-based, so the counter is expected to read 2/3: the position plus one,
        // over the list size.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZoomViewPagerActivity.class)
                .putExtra("index", 1)
                .putStringArrayListExtra("imageUrls", images)
                .putStringArrayListExtra("imageName", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")))
                .putExtra("isLocal", true)
                .putExtra("isEdit", true);
        ZoomViewPagerActivity activity = Robolectric.buildActivity(ZoomViewPagerActivity.class, intent).setup().get();
        TextView counter = activity.findViewById(R.id.zoom_text);
        View delete = activity.findViewById(R.id.delete_image);
        assertEquals("2/3", counter.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_image).getVisibility());

        // Deleting at position 1 removes b.jpg, which leaves two images, and 2/2 means the pager
        // now rests on c.jpg.
        delete.performClick();
        assertEquals("2/2", counter.getText().toString());
        // Back, not a button, hands the edited list out: the result intent carries the remaining
        // paths under "list", in their original order.
        activity.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/c.jpg"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("list"));
    }
}
