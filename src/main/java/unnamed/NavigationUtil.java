/*
 * Builds a NavUri from the string and hands it, with the context and the bundle, to the navigator
 * proxy.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy;
import com.alibaba.pictures.picturesbiz.NavUri;

public final class NavigationUtil {
    public static void navigateToUri(String uri, NavigatorProxy navigatorProxy, Context context, Bundle params) {
        navigatorProxy.handleUri(context, NavUri.of(uri).build(), params);
    }
}
