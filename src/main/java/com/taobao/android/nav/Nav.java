/*
 * A Nav is built per context with from, optionally given a request code, and then toUri starts the
 * activity; the a methods only delegate. toUri returns false on a null context or URL, and when no
 * activity in this package handles the intent.
 */
package com.taobao.android.nav;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a page of the app by its URL: an ACTION_VIEW intent limited to this package. */
public class Nav {
    private final Context context;
    private int requestCode = -1;

    private Nav(Context context) {
        this.context = context;
    }

    public static Nav from(Context context) {
        return new Nav(context);
    }

    public static Nav a(Context context) {
        return from(context);
    }

    /** The page opens for a result with this request code when the context is an activity. */
    public Nav forResult(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Nav a(int requestCode) {
        return forResult(requestCode);
    }

    public boolean toUri(String url) {
        if (context == null || url == null) {
            return false;
        }
        return toUri(Uri.parse(url));
    }

    public boolean a(String url) {
        return toUri(url);
    }

    public boolean toUri(Uri uri) {
        if (context == null || uri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        try {
            // The default code -1 and a non-activity context both fall to a plain start, so a
            // request code given with another kind of context is dropped.
            if (requestCode >= 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an activity.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
