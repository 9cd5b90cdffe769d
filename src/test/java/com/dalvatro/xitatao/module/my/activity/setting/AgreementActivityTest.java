/*
 * Opens the agreements screen without any server or signed-in user. It checks that the list fills
 * with exactly two rows, with their names in a fixed order.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitatao.module.my.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The agreements list. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Test
    public void listsTheAgreements() throws Exception {
        AgreementActivity screen = Robolectric.buildActivity(AgreementActivity.class, new Intent()).setup().get();
        final ListView list = screen.findViewById(R.id.listView);
        // The rows are filled after setup, so wait for both of them before reading any.
        TestStore.idleUntil(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        assertEquals("平台交易协议", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("隐私协议", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }
}
