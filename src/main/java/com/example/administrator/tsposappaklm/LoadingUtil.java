/*
 * Shows and dismisses one shared loading dialog; the static field keeps only the most recently
 * shown one.
 */
package com.example.administrator.tsposappaklm;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingUtil {

    private static ProgressDialog dialog;

    public static void Loading_show(Context context) {
        dialog = ProgressDialog.show(context, "", "加载中...");
    }

    /**
     * Safe to call when nothing was ever shown.
     */
    public static void Dialog_close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
