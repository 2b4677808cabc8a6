/*
 * Serves H5 resources to the Nebula container from locally stored offline packages via
 * ZipAppUtils. Both contains and getResource first pass the URL through replaceDomain, which swaps
 * the configured original host for the target host from the offlineCacheConfig setting. Any
 * failure in getResource logs, sends a tracking event and sets the static offlineFailed flag,
 * after which contains answers false for every URL in every instance.
 */
package com.taobao.movie.android.common.h5nebula.global.provider;

import android.net.Uri;
import android.taobao.windvane.packageapp.zipapp.utils.ZipAppUtils;
import android.text.TextUtils;

import com.alipay.mobile.nebula.provider.H5ResProvider;
import com.pnf.dex2jar3;
import com.taobao.movie.android.common.orangemodel.NebulaOfflineOrangeModel;
import com.taobao.movie.android.common.util.ConfigUtil;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.appinfo.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class NebulaResProviderImpl implements H5ResProvider {
    private static boolean offlineFailed = false;
    /**
     * Third argument is the JSON default holding enable, oriDomain and targetDomain.
     */
    private NebulaOfflineOrangeModel offlineConfig = ConfigUtil.a(NebulaOfflineOrangeModel.class, "offlineCacheConfig", "{\"enable\":true , \"oriDomain\":\"h5.m.tickets.example\" , \"targetDomain\":\"h5.m.mall.example\"}");

    @Override
    public boolean contains(String str) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // A non-empty local path means a packaged copy exists; once offlineFailed is set the
        // lookup is skipped entirely.
        return !offlineFailed ? !TextUtils.isEmpty(ZipAppUtils.getLocPathByUrl(replaceDomain(str), true)) : false;
    }

    @Override
    public InputStream getResource(String str) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        String replaceDomain = replaceDomain(str);
        InputStream inputStream = null;
        // Empty rewritten URL, empty content and a thrown exception are the three failure paths,
        // each returning null.
        if (TextUtils.isEmpty(replaceDomain)) {
            LogUtil.c("hitOffline", "hitOffline_url_null");
            UTFacade.a("Page_MVH5Activity", "offline_fail_url_null", new String[0]);
            offlineFailed = true;
        } else {
            String streamByUrl = ZipAppUtils.getStreamByUrl(replaceDomain);
            if (TextUtils.isEmpty(streamByUrl)) {
                LogUtil.c("hitOffline", "hitOffline_res_null");
                UTFacade.a("Page_MVH5Activity", "offline_fail_res_null", new String[0]);
                offlineFailed = true;
            } else {
                try {
                    LogUtil.c("hitOffline", str);
                    // The content arrives as a String and is re-encoded with the platform default
                    // charset into an in-memory stream.
                    inputStream = new ByteArrayInputStream(streamByUrl.getBytes());
                } catch (Throwable th) {
                    LogUtil.c("hitOffline", "hitOffline_exception");
                    UTFacade.a("Page_MVH5Activity", "offline_fail_exception", new String[0]);
                    offlineFailed = true;
                }
            }
        }
        return inputStream;
    }

    // Maps a URL on the configured original domain to the offline package domain.
    private String replaceDomain(String str) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // Without a config or either domain the URL is returned unchanged.
        if (!(this.offlineConfig == null || TextUtils.isEmpty(this.offlineConfig.targetDomain) || TextUtils.isEmpty(this.offlineConfig.oriDomain))) {
            boolean hostMatches;
            try {
                // Host must equal oriDomain exactly, so a URL on a subdomain of it is not
                // rewritten.
                hostMatches = TextUtils.equals(Uri.parse(str).getHost(), this.offlineConfig.oriDomain);
            } catch (Exception e) {
                LogUtil.a("NebulaResProviderImpl", e);
                // A parse failure falls back to the original URL.
                return str;
            }
            if (hostMatches && !TextUtils.isEmpty(str) && !TextUtils.isEmpty(this.offlineConfig.oriDomain) && !TextUtils.isEmpty(this.offlineConfig.targetDomain)) {
                // String.replace swaps every occurrence of oriDomain in the whole URL, path and
                // query included, not only the host.
                str = str.replace(this.offlineConfig.oriDomain, this.offlineConfig.targetDomain);
            }
        }
        return str;
    }
}
