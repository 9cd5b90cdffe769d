/*
 * Opens the web page screen with a title extra and a URL extra. Checks that the title appears
 * centred in the toolbar and that the web view was told to load exactly that URL.
 */
package com.altavik.basecommon.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.widget.CustomToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebLinkCacheActivityTest {
    @Test
    public void showsItsTitleAndLoadsItsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebLinkCacheActivity.class)
                .putExtra("title", "平台使用协议").putExtra("url", "https://wap.mall.example/#/userAgreement");
        WebLinkCacheActivity activity = Robolectric.buildActivity(WebLinkCacheActivity.class, intent).setup().get();

        assertEquals("平台使用协议", ((CustomToolbar) activity.findViewById(R.id.toolbar_title))
                .getTextView(CustomToolbar.CENTER).getText().toString());
        // Robolectric's WebView loads nothing; its shadow only records the last URL passed to
        // loadUrl, which is what is compared here.
        assertEquals("https://wap.mall.example/#/userAgreement",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
