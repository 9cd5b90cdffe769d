/*
 * Opens the payment wait screen with an HTML form as its content extra, plus an order id and a
 * type. Checks that the page is rendered from that exact HTML string as text/html and titled with
 * the fixed payment caption. Also checks that a spinner dialog covers the page until the page
 * reports it has finished.
 */
package com.altavik.basecommon.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.widget.CustomToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebOrderWaitActivityTest {
    @Test
    public void showsThePaymentPageItIsGivenWithASpinnerUntilItHasLoaded() {
        // Both storage permissions are granted before setup() creates the activity, so the screen
        // runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String html = "<html><body><form action=\"pay\">订单 A1001</form></body></html>";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebOrderWaitActivity.class)
                .putExtra("content", html).putExtra("orderID", "A1001").putExtra("type", "2");
        WebOrderWaitActivity activity = Robolectric.buildActivity(WebOrderWaitActivity.class, intent).setup().get();

        assertEquals("付款详情", ((CustomToolbar) activity.findViewById(R.id.toolbar_title))
                .getTextView(CustomToolbar.CENTER).getText().toString());
        WebView page = activity.findViewById(R.id.webView);
        ShadowWebView.LoadData shown = shadowOf(page).getLastLoadData();
        assertEquals(html, shown.data);
        assertEquals("text/html", shown.mimeType);

        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        // Robolectric never finishes a page on its own, so the test fires onPageFinished on the
        // screen's own WebViewClient by hand, and the spinner must be gone afterwards.
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        assertFalse(spinner.isShowing());
    }
}
