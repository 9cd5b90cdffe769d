/*
 * Starts the empty screen with a scanned code in its content extra. Checks that the toolbar's
 * centre title reads the fixed scan-result caption and that the content view shows the extra
 * unchanged.
 */
package com.altavik.basecommon.common.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.widget.CustomToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmptyActivityTest {
    @Test
    public void showsTheScannedContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmptyActivity.class)
                .putExtra("content", "6901234567892");
        // setup() drives the activity through create, start and resume, so the views exist before
        // they are read.
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class, intent).setup().get();

        assertEquals("扫描结果", ((CustomToolbar) activity.findViewById(R.id.toolbar_title))
                .getTextView(CustomToolbar.CENTER).getText().toString());
        assertEquals("6901234567892", ((TextView) activity.findViewById(R.id.content)).getText().toString());
    }
}
