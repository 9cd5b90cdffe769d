/*
 * Shows each of the library's dialogs over a blank EmptyActivity and checks the texts they render
 * and how they react to clicks or back. A new activity is built before every test and serves as
 * the dialogs' context. Tests whose views fill after show, such as the bottom list, idle the main
 * looper before reading them.
 */
package com.altavik.basecommon.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.common.activity.EmptyActivity;
import com.altavik.basecommon.dialog.bean.BottomDialogBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
    }

    /**
     * Reads a TextView's text by id from the dialog's content. It throws ClassCastException if the
     * view is not a TextView, and NullPointerException if the id is absent.
     */
    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void messageDialogShowsItsMessageAndButtons() {
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setContent("确定清空搜索历史？");
        final List<String> clicks = new ArrayList<>();
        // Both listeners record into one list, so the check after the ok click also proves that
        // cancel did not fire.
        dialog.setOkButton("确定", v -> clicks.add("ok"));
        dialog.setCancelButton("取消", v -> clicks.add("cancel"));
        dialog.show();

        assertTrue(dialog.isShowing());
        assertEquals("确定清空搜索历史？", text(dialog, R.id.tv_content));
        assertEquals("确定", text(dialog, R.id.tv_ok));
        assertEquals("取消", text(dialog, R.id.tv_cancel));
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(Arrays.asList("ok"), clicks);
    }

    @Test
    public void bottomDialogHandsThePickedItemToItsListener() {
        List<BottomDialogBean> items = new ArrayList<>();
        // Two items, so position 1 is the second choice.
        for (String name : new String[]{"拍照", "从相册选择"}) {
            BottomDialogBean bean = new BottomDialogBean();
            bean.setContent(name);
            items.add(bean);
        }
        BottomDialog dialog = new BottomDialog(activity, items);
        final List<Integer> picked = new ArrayList<>();
        dialog.setItemListener(picked::add);
        dialog.show();
        // Idling lets the ListView lay out its rows; getChildAt reads only rows that have been
        // laid out.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = dialog.findViewById(R.id.listView);
        View second = list.getChildAt(1);
        assertEquals("从相册选择", ((TextView) second.findViewById(R.id.tv_content)).getText().toString());
        // Position 1 is expected to reach the listener as is, and the dialog then dismisses
        // itself.
        list.performItemClick(second, 1, 1);

        assertEquals(Arrays.asList(1), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateDialogShowsItsNotesAndStaysUntilClosed() {
        // as the settings screen opens it
        UpdateDialog dialog = new UpdateDialog(activity, activity);
        dialog.setTopImage(R.mipmap.bc_bg_update_logo);
        // The note text goes to tv_mark, together with a color attribute and a text size of 13.
        dialog.showMark("1. 修复了支付问题", R.attr.font_color_tint, 13);
        dialog.show();

        assertEquals("1. 修复了支付问题", text(dialog, R.id.tv_mark));
        // Back leaves this dialog showing, so it stays up until it is closed from inside.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void shareDialogShowsTheWeChatTargets() {
        // With false as the last argument, the ll_qq row is INVISIBLE, which keeps its layout
        // space, while the other two targets and cancel show.
        ShareDialog dialog = new ShareDialog(activity, "好物推荐", "新品上架", "https://wap.mall.example/#/goods/1", false);
        dialog.show();

        assertTrue(dialog.isShowing());
        assertEquals("朋友圈", text(dialog, R.id.tv_pengyouquan));
        assertEquals("微信", text(dialog, R.id.tv_wechat));
        assertEquals("取消", text(dialog, R.id.tv_cancel));
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ll_qq).getVisibility());
    }
}
