/*
 * Provides per-platform share app ids (Weibo, QQ, Weixin, Alipay, Dingding) through one shared
 * instance, reading them from the security guard static data store. Each public getter passes a
 * fixed key to getExtraData. That method asks SecurityGuardManager for the application's static
 * data store component and returns the stored string, or null when the manager or component is
 * missing or a SecException is thrown. On their own path the getters turn that null into an empty
 * string, so an empty result means the id was not available.
 */
package com.taobao.movie.android.app.share;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.android.utils.LogUtil;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
        parameters = 0
)
public final class ShareAuthInfo {
    /**
     * When InstrumentAPI reports support for a method's key, the call is handed to this object and
     * its result is returned in place of the local body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created eagerly when the class loads; the private constructor makes it the only instance.
     */
    @NotNull
    public static final ShareAuthInfo instance = new ShareAuthInfo();

    private ShareAuthInfo() {
    }

    /**
     * Nothing is cached, so each getter call queries the security component again.
     */
    private final String getExtraData(String keyName) {
        ISurgeon surgeon$tpp = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$tpp, "10")) {
            return (String)surgeon$tpp.surgeon$dispatch("10", new Object[]{this, keyName});
        } else {
            String value;
            try {
                SecurityGuardManager mgr = SecurityGuardManager.getInstance(MovieBaseApplication.getInstance());
                if (mgr != null) {
                    IStaticDataStoreComponent securityStaticComp = mgr.getStaticDataStoreComp();
                    if (securityStaticComp != null) {
                        StringBuilder message = (new StringBuilder()).append("value=");
                        // The store is read once to build the info log line and then again for the
                        // return value.
                        LogUtil.logInfo("getSecurityGuardExtraData=", message.append(securityStaticComp.getExtraData(keyName, "")).toString());
                        value = securityStaticComp.getExtraData(keyName, "");
                        return value;
                    }
                }
            } catch (SecException e) {
                // Only the error code is logged; execution then falls through to the null return
                // below.
                LogUtil.logInfo("getSecurityGuardExtraData=", (new StringBuilder()).append("error code is : =").append(e.getErrorCode()).toString());
            }

            // Reached when the manager or the component is null, or after a SecException.
            value = null;
            return value;
        }
    }

    @NotNull
    public final String getWeiboAppId() {
        ISurgeon surgeon$tpp = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$tpp, "1")) {
            return (String)surgeon$tpp.surgeon$dispatch("1", new Object[]{this});
        } else {
            String value = this.getExtraData("WEIBO_APP_ID");
            // Maps null to "" to honor @NotNull. A stored empty string also yields "" because
            // getExtraData passes "" as the default, so a failed lookup and an empty entry look
            // the same to callers.
            return value == null ? "" : value;
        }
    }

    @NotNull
    public final String getQqAppId() {
        ISurgeon surgeon$tpp = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$tpp, "3")) {
            return (String)surgeon$tpp.surgeon$dispatch("3", new Object[]{this});
        } else {
            // Same lookup-and-default pattern as the Weibo getter, using the QQ key.
            String value = this.getExtraData("QQ_APP_ID");
            return value == null ? "" : value;
        }
    }

    @NotNull
    public final String getWeixinAppId() {
        ISurgeon surgeon$tpp = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$tpp, "5")) {
            return (String)surgeon$tpp.surgeon$dispatch("5", new Object[]{this});
        } else {
            // Same pattern, using the Weixin key.
            String value = this.getExtraData("WEI_XIN_APP_ID");
            return value == null ? "" : value;
        }
    }

    @NotNull
    public final String getAlipayAppId() {
        ISurgeon surgeon$tpp = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$tpp, "7")) {
            return (String)surgeon$tpp.surgeon$dispatch("7", new Object[]{this});
        } else {
            // Same pattern, using the Alipay key.
            String value = this.getExtraData("ALIPAY_APP_ID");
            return value == null ? "" : value;
        }
    }

    @NotNull
    public final String getDingdingAppId() {
        ISurgeon surgeon$tpp = $surgeonFlag;
        if (InstrumentAPI.support(surgeon$tpp, "9")) {
            return (String)surgeon$tpp.surgeon$dispatch("9", new Object[]{this});
        } else {
            // Same pattern, using the Dingding key.
            String value = this.getExtraData("DINGDING_APP_ID");
            return value == null ? "" : value;
        }
    }
}
