/*
 * Checks that WebViewActivity chooses its content from the static nType. Type 3 must show a
 * downloaded picture with the web view hidden, and type 2 must load a page with the picture area
 * hidden. nType is static, so each test sets it before launching.
 */
package com.example.administrator.tsposappaklm;

import static com.example.administrator.tsposappaklm.Start.Text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void policyShowsTheDownloadedPicture() throws Exception {
        WebViewActivity.nType = 3;
        WebViewActivity activity = Start.Launch(WebViewActivity.class);
        assertEquals("市场政策", Text(activity, R.id.tvtitle));
        Bitmap pic = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.pic)).getDrawable()).getBitmap();
        // 240x160 is the size of the picture the server returns.
        assertEquals(240, pic.getWidth());
        assertEquals(160, pic.getHeight());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.webview).getVisibility());
        // An activity only created, without Launch's wait and looper drain, has no picture yet, so
        // the picture is set asynchronously and not during create.
        ImageView later = Robolectric.buildActivity(WebViewActivity.class).create().get().findViewById(R.id.pic);
        assertNull(later.getDrawable());
    }

    @Test
    public void pageShowsItsTitleAndAddress() throws Exception {
        WebViewActivity.nType = 2;
        WebViewActivity activity = Start.Launch(WebViewActivity.class);
        assertEquals("销售协议", Text(activity, R.id.tvtitle));
        WebView webView = activity.findViewById(R.id.webview);
        // The page address carries the title text unencoded.
        assertEquals("http://app-docs.example/doc/销售协议.htm", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.picview).getVisibility());
        activity.findViewById(R.id.tvback).performClick();
        assertTrue(activity.isFinishing());
    }
}
