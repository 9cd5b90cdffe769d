/*
 * Signs both accounts in so the store knows the recommender, leaving the second account as the
 * signed-in user. It then names the recommender by phone, reading the code sent to that phone from
 * the server. A wrong code is tried and refused, and the right one closes the screen. After
 * signing the recommender back in, its fans list must show the second user in the first row.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.activity.MyFansActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The recommender, set by the recommender's phone and the code texted to it (a wrong one refused); the fans list. */
@RunWith(RobolectricTestRunner.class)
public class RecommenderActivityTest {
    private static final String RECOMMENDER = "13800000141";
    private static StoreServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestStore.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void setsTheRecommenderWhoThenHasTheUserAmongItsFans() throws Exception {
        // The recommender must exist in the store before it can be named; the later sign-in
        // decides which account the app is using.
        TestStore.signIn(server, RECOMMENDER);
        TestStore.signIn(server, "13800000142");
        final RecommenderActivity screen = Robolectric.buildActivity(RecommenderActivity.class, new Intent()).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText(RECOMMENDER);
        screen.findViewById(R.id.tv_send).performClick();
        TestStore.idleUntil(() -> server.verifyCode(RECOMMENDER) != null);
        String code = server.verifyCode(RECOMMENDER);

        EditText codeEdit = screen.findViewById(R.id.et_num);
        // Picks whichever of two fixed codes differs from the code that was sent, so this attempt
        // is always wrong.
        codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.btn_save).performClick();
        // The store checks the code, so the refusal toast arrives later and is waited for.
        TestStore.idleUntil(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(screen.isFinishing());

        codeEdit.setText(code);
        screen.findViewById(R.id.btn_save).performClick();
        TestStore.idleUntil(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("设置推荐人成功"));

        // Switches the app to the recommender so that its fans list can be read.
        TestStore.signIn(server, RECOMMENDER);
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, new Intent()).setup().get();
        final ListView list = fans.findViewById(R.id.listView);
        // Waits for a row whose name view exists, not just for any child.
        TestStore.idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_name) != null);
        assertEquals("用户0142", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
