package com.galvemex.android.h5container.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Long press on a page in a web view of the container: the menu it offers (for an image: save it) sits in a
 * dialog; a tap on any entry of the menu closes it.
 */
public class WebViewLongClickHandler {
    private Dialog menuDialog;

    public static void handleClick(WebViewLongClickHandler handler, View view) {
        handler.dismissMenu();
    }

    public static void onViewClick(WebViewLongClickHandler handler, View view) {
        handler.dismissMenu();
    }

    private void dismissMenu() {
        if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.dismiss();
        }
        menuDialog = null;
    }
}
