/*
 * Intercepts navigation to hierarchical URIs and routes them through DeeplinkHelper, which decides
 * whether the URI is a primary or secondary link and opens it, optionally passing along the
 * caller's bundle.
 */
package com.taobao.movie.android.common.scheme;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.pictures.cornerstone.protocol.INavigator;

import org.jetbrains.annotations.Nullable;

public final class DeeplinkNavInterceptor implements INavigator.INavigatorInterceptor{
    @Override
    public boolean shouldInterceptor(@Nullable Context context, @Nullable Uri uri, @Nullable Bundle bundle, @Nullable Integer requestCode) {
        return uri != null && uri.isOpaque() == false;

    }

    @Override
    public boolean handleInterceptor(@Nullable Context context, @Nullable Uri uri, @Nullable Bundle bundle, @Nullable Integer requestCode) {
        DeeplinkHelper helper = DeeplinkHelper.INSTANCE;
        // Checks for the extras variants come before the plain ones, so a URI matching both forms
        // gets the caller's bundle forwarded.
        if (helper.isPrimaryLinkWithExtras(uri)) {
            return  helper.openPrimaryLink(context, uri, bundle);
        } else if (helper.isSecondaryLinkWithExtras(uri)) {
            return helper.openSecondaryLink(context, uri, bundle);
        } else if (helper.isPrimaryLink(uri)) {
            // Plain matches open the link with a null bundle, dropping any extras the caller
            // supplied.
            return helper.openPrimaryLink(context, uri, (Bundle)null);
        } else {
            // Returns false when no link kind matches, leaving the navigation unhandled.
            return helper.isSecondaryLink(uri) ? helper.openSecondaryLink(context, uri, (Bundle)null) : false;
        }
    }

}
