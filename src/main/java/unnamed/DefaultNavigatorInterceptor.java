package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.taobao.movie.android.common.h5common.H52TargetInterceptor;

/**
 * The navigator's rule interceptor for web pages: an H5 url that a rule maps to a native page
 * opens that page instead (H52TargetInterceptor). It sits beside the native-to-target one.
 */
public final class DefaultNavigatorInterceptor implements INavigator.INavigatorInterceptor {

    private final H52TargetInterceptor rules = new H52TargetInterceptor();

    @Override
    public boolean shouldInterceptor(Context context, Uri uri, Bundle bundle, Integer requestCode) {
        return rules.shouldInterceptor(context, uri, bundle, requestCode);
    }

    @Override
    public boolean handleInterceptor(Context context, Uri uri, Bundle bundle, Integer requestCode) {
        return rules.handleInterceptor(context, uri, bundle, requestCode);
    }
}
