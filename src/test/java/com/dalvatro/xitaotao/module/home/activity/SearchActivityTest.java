/*
 * Exercises SearchActivity's search and its history, which is kept in the local database reached
 * through DatabaseManager. The test submits one word twice from the keyboard, waits for the result
 * grid, checks that one history row was stored, and opens the first result. It then builds a
 * second SearchActivity that shows the stored word and clears it through a confirmation dialog.
 * names() and texts() read the text back out of view trees.
 */
package com.dalvatro.xitaotao.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.altavik.basecommon.database.DatabaseManager;
import com.altavik.basecommon.database.model.SearchModel;
import com.dalvatro.storeserver.StoreServer;
import com.dalvatro.storeserver.TestStore;
import com.dalvatro.xitaotao.module.home.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Searching goods by a word keeps the word once in the history, which the next visit shows and can clear. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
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
    public void searchesKeepsTheWordOnceThenClearsTheHistory() throws Exception {
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText word = search.findViewById(R.id.et_search);
        word.setText("葡萄");
        // The same word is submitted twice; the single database row asserted below shows that a
        // repeated word is not stored again.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final ViewGroup grid = search.findViewById(R.id.listView);
        // Results arrive later, so the wait is for exactly three named items before their order is
        // compared.
        TestStore.idleUntil(() -> names(grid).size() == 3);
        assertEquals("[阳光玫瑰葡萄 2斤装, 阳光玫瑰葡萄 精品, 巨峰葡萄 3斤]", names(grid).toString());
        assertEquals(1, DatabaseManager.getDaoSession(search).getSearchModelDao().queryBuilder().list().size());

        grid.getChildAt(0).findViewById(R.id.ll_goods_item).performClick();
        // The product screen is started by the tap itself, so it is read without waiting.
        Intent product = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("g1", product.getStringExtra("id"));

        // A second screen stands for the next visit. The history it shows comes from the database,
        // not from the first screen.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View history = again.findViewById(R.id.ll_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        // texts() joins every chip's text with no separator, so a single stored word reads back as
        // exactly that word.
        assertEquals("葡萄", texts(again.findViewById(R.id.flowlayout)));
        again.findViewById(R.id.iv_del_history).performClick();
        // The OK button's id comes from the common module's R, not from this module's.
        ShadowDialog.getLatestDialog().findViewById(com.altavik.basecommon.R.id.tv_ok).performClick();
        // history was looked up before the clear, and the same view is now hidden.
        assertEquals(View.GONE, history.getVisibility());
        List<SearchModel> left = DatabaseManager.getDaoSession(again).getSearchModelDao().queryBuilder().list();
        assertEquals(0, left.size());
    }

    /** The goods names a grid shows. */
    static List<String> names(ViewGroup grid) {
        // Children without a tv_name view are skipped, so rows of other kinds add no entry.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The texts of every TextView under the view, joined. */
    static String texts(View view) {
        // A TextView, which includes buttons and edit fields, returns its own text and is not
        // searched further.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // A ViewGroup adds its children's texts depth-first, in child order; any other view adds
        // nothing, giving an empty string.
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
