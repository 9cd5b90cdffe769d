/*
 * Launches MainActivity against the local store server. It checks the home tab filled from the
 * server, the three bottom tabs keeping their fragments, and EventBus messages 15 and 32 switching
 * tabs. The server starts once per class, and the default bus is reset before each test. The
 * helper shown idles the main looper first, so pending fragment transactions have run before the
 * visible fragment is read.
 */
package com.dalvatro.xitaotao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitaotao.module.home.activity.SearchActivity;
import com.dalvatro.xitaotao.module.home.fragment.HomeFragment;
import com.dalvatro.xitaotao.module.news.fragment.CategoryFragment;
import com.dalvatro.xitatao.module.my.order.MyFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The main screen: its launch with the home tab filled from the store, its tabs, the events that switch them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static StoreServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestStore.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshBus() throws Exception {
        // Without a fresh bus, activities left from earlier tests stay subscribed and would also
        // handle the events posted here.
        TestStore.freshBus();
    }

    @Test
    public void launchesToTheFilledHomeTabWhoseSearchBarOpensSearch() throws Exception {
        // The launcher intent for the package has to resolve to MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dalvatro.xitaotao");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("[首页, 分类, 我的]", texts(main.findViewById(R.id.bottom_navigation_bar)).toString());
        assertTrue(shown(main) instanceof HomeFragment);

        final TextView first = main.findViewById(com.dalvatro.xitaotao.module.home.R.id.tv_putao_show_frist);
        final TextView points = main.findViewById(com.dalvatro.xitaotao.module.home.R.id.tv_soure_show_frist);
        // Both texts fill only after the server answers, so the test idles until both are
        // non-empty, failing after ten seconds.
        TestStore.idleUntil(() -> points.getText().length() > 0 && first.getText().length() > 0);
        assertEquals("阳光玫瑰葡萄 2斤装", first.getText().toString());
        assertEquals("东北五常大米 5kg", points.getText().toString());

        main.findViewById(com.dalvatro.xitaotao.module.home.R.id.rl_search).performClick();
        // getNextStartedActivity only reports the intent. Resolving it through the package manager
        // checks the target whether the intent names a class or an action.
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), main.getPackageManager().resolveActivity(search, 0)
                .activityInfo.name);
    }

    @Test
    public void tappingATabShowsItsFragmentKeptFromItsFirstShowing() {
        // The user is signed in before the activity is built, so the My tab sees that user from
        // the start.
        TestStore.signIn(server, "13900000031");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_bar);
        Fragment home = shown(main);
        // Bar children 0, 1 and 2 are home, category and my, matching the order of the texts.
        bar.getChildAt(1).performClick();
        assertTrue(shown(main) instanceof CategoryFragment);
        bar.getChildAt(2).performClick();
        assertTrue(shown(main) instanceof MyFragment);
        bar.getChildAt(0).performClick();
        // assertSame shows home was hidden and shown again, not recreated.
        assertSame(home, shown(main));
    }

    @Test
    public void event15GoesHomeAnd32ToAMyTabMadeAnewForTheSignedInUser() throws Exception {
        TestStore.signIn(server, "13900000015");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_bar);
        // The My tab is shown first, so event 15 has a tab to switch away from.
        bar.getChildAt(2).performClick();
        Fragment first = shown(main);

        EventBusUtil.post(new EventMessage(15));
        // Idling runs any main-thread delivery of the event and the tab switch it causes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof HomeFragment);

        // A different account is signed in before 32, so the nickname shows which user the new
        // MyFragment was built for.
        TestStore.signIn(server, "13900000032");
        EventBusUtil.post(new EventMessage(32));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment my = shown(main);
        assertTrue(my instanceof MyFragment);
        assertNotSame(first, my);
        // TestStore.signIn names the user 用户 plus phone.substring(7), the last four of eleven
        // digits: 13900000032 gives 用户0032.
        assertEquals("用户0032", ((TextView) my.getView().findViewById(
                com.dalvatro.xitatao.module.my.R.id.tv_nick_name)).getText().toString());
    }

    /** The one tab fragment showing. */
    private static Fragment shown(MainActivity main) {
        // Idles first so pending fragment transactions are applied, then requires exactly one
        // visible fragment.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown.add(fragment);
            }
        }
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    /** The texts of the views under the group, in order. */
    private static List<String> texts(android.view.View view) {
        List<String> texts = new ArrayList<>();
        // Walks depth first. A TextView's text is taken, views that are neither a TextView nor a
        // ViewGroup add nothing, and nested groups are searched recursively.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
