package com.galvemex.android.h5container.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Long press on a page in the system WebView: the menu it offers (for an image: save it) sits in a
 * dialog; a tap on any entry of the menu closes it.
 */
public class SysWebViewLongClickHandler {
    private Dialog menuDialog;

    public static void handleClick(SysWebViewLongClickHandler handler, View view) {
        handler.dismissMenu();
    }

    public static void onViewClick(SysWebViewLongClickHandler handler, View view) {
        handler.dismissMenu();
    }

    private void dismissMenu() {
        if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.dismiss();
        }
        menuDialog = null;
    }
}
