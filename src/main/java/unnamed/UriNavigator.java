/*
 * Builds a Uri from a host string through NavUri.fromHost and build, then hands it, the context
 * and the bundle to the proxy's handleUri.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.pictures.picturesbiz.NavUri;

public final class UriNavigator {

    public static void navigate(String string,NavigatorProxy proxy, Context context,Bundle bundle){

        NavUri builder = NavUri.fromHost(string);
        Uri uri = builder.build();
        proxy.handleUri(context,uri,bundle);
    }
}
