/*
 * Runs screens under Robolectric against a local HTTP server and either prints their texts or
 * shows a web screen's result. Launch is the shared entry for the other tests: it starts the
 * server once per JVM, builds the activity, waits for the threads the activity started, then
 * drains the main looper so their Handler messages update the views. The start test picks its
 * screen from system properties.
 */
package com.example.administrator.tsposappaklm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: mvn -q test -Dtest=Start -Dagent=1001 (the wallet), or -Dtype=3 (WebViewActivity.nType)
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Static so that every test class in the same JVM shares one server; a second start would try
     * to bind the same port.
     */
    private static boolean serverStarted;

    private static void StartServer() throws Exception {
        if (!serverStarted) {
            // The server class sits in the unnamed package, which a named package cannot import,
            // so it is loaded and invoked by reflection.
            Class.forName("WalletServer").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
            serverStarted = true;
        }
    }

    //启动服务器和界面，等界面的后台线程结束后处理主线程消息
    static <T extends Activity> T Launch(Class<T> activityClass) throws Exception {
        StartServer();
        // Snapshot of existing threads, so only threads started during setup are awaited below.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        T activity = Robolectric.buildActivity(activityClass).setup().get();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && !thread.isDaemon()) {
                // Joining first guarantees that every background reply has been posted before the
                // looper is drained.
                thread.join();
            }
        }
        // Runs the queued Handler messages on the main thread; without it the views keep their
        // layout texts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws Exception {
        String type = System.getProperty("type");
        if (type == null) {
            Global.Agent = System.getProperty("agent", "");
            Print(Launch(WalletActivity.class).getWindow().getDecorView());
            return;
        }
        // Throws NumberFormatException for a non-numeric type.
        WebViewActivity.nType = Integer.parseInt(type);
        WebViewActivity activity = Launch(WebViewActivity.class);
        Drawable pic = ((ImageView) activity.findViewById(R.id.pic)).getDrawable();
        // A null drawable means the screen loaded a page, so the page's URL is printed instead of
        // the picture size.
        System.out.println(Text(activity, R.id.tvtitle) + "  " + (pic == null
                ? shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl()
                : "图片 " + pic.getIntrinsicWidth() + "x" + pic.getIntrinsicHeight()));
    }

    static String Text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first walk that prints every TextView's text in layout order, including buttons and
     * edit fields.
     */
    private static void Print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Print(((ViewGroup) view).getChildAt(i));
        }
    }
}
