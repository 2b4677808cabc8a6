/*
 * Declares handling of a public-auth step for an H5 event: the implementation gets the event and
 * an http URL, loads the page through the supplied callback rather than directly, and returns a
 * boolean.
 */
package com.alipay.mobile.nebula.provider;

import androidx.annotation.Keep;

import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.mobile.h5container.api.H5Event;

@MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-wallet-nebula")
@Keep
public interface H5PublicAuthProvider {

    /**
     * 处理publicAuth，通过callback加载url
     */
    boolean handlePublicAuth(final H5Event event, String httpUrl, PublicAuthLoadUrlCallback callback);

    @MpaasClassInfo(ExportJarName = "unknown", Level = "product", Product = ":android-phone-wallet-nebula")
    interface PublicAuthLoadUrlCallback {
        public void loadUrl(H5Event event, String currentPageUrl);
    }
}
