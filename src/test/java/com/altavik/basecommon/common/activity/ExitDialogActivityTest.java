/*
 * Opens the exit dialog screen with a message extra and checks the message and the fixed button
 * label. Then checks that tapping the button starts a login screen by intent action in a fresh
 * task.
 */
package com.altavik.basecommon.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.altavik.basecommon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogActivityTest {
    @Test
    public void showsTheMessageAndItsButtonOpensLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExitDialogActivity.class)
                .putExtra("message", "登录已过期，请重新登录");
        ExitDialogActivity activity = Robolectric.buildActivity(ExitDialogActivity.class, intent).setup().get();
        assertEquals("登录已过期，请重新登录", ((TextView) activity.findViewById(R.id.content_text)).getText().toString());
        TextView button = activity.findViewById(R.id.cancel_text);
        assertEquals("我知道了", button.getText().toString());

        button.performClick();

        // Robolectric records the intent instead of starting anything; if the click started
        // nothing, this is null and the next line fails.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dalvatro.xitaotao.login", login.getAction());
        // assertEquals on getFlags needs exactly these two flags, so any extra flag set on the
        // intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }
}
