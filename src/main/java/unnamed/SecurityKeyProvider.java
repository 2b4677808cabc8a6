/*
 * Supplies app ids for five external sharing and payment services, each read from the security
 * guard's static data store. One eager instance is exposed as instance. Every getter first checks
 * the ISurgeon hook under its own id. It then calls getExtraData with a fixed key and turns a null
 * result into an empty string, so callers never get null. getExtraData is the only method that
 * touches the store.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;
import com.taobao.movie.android.app.home.MovieBaseApplication;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class SecurityKeyProvider {
    /**
     * When InstrumentAPI.support accepts it for a method's id, that method returns
     * surgeon$dispatch's result instead of running its body.
     */
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    public static final SecurityKeyProvider instance = new SecurityKeyProvider();

    private SecurityKeyProvider() {
    }

    @NotNull
    public final String getWeiboAppId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Example: if getExtraData yields null because the store could not be reached, this
        // returns "".
        String extraData = getExtraData("WEIBO_APP_ID");
        return extraData != null ? extraData : "";
    }

    @NotNull
    public final String getQqAppId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        String extraData = getExtraData("QQ_APP_ID");
        return extraData != null ? extraData : "";
    }

    @NotNull
    public final String getWeixinAppId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        String extraData = getExtraData("WEI_XIN_APP_ID");
        return extraData != null ? extraData : "";
    }

    @NotNull
    public final String getAlipayAppId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        String extraData = getExtraData("ALIPAY_APP_ID");
        return extraData != null ? extraData : "";
    }

    @NotNull
    public final String getDingdingAppId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        String extraData = getExtraData("DINGDING_APP_ID");
        return extraData != null ? extraData : "";
    }

    /**
     * Returns null in three cases: no manager, no static data store component, or a SecException
     * while reading. Any other exception reaches the caller.
     */
    private final String getExtraData(String dataID) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (String) surgeon.surgeon$dispatch("10", new Object[]{this, dataID});
        }
        try {
            // The manager is obtained with the application instance, so MovieBaseApplication must
            // be set up before any getter runs.
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(MovieBaseApplication.getInstance());
            if (securityGuardManager != null) {
                IStaticDataStoreComponent iStaticDataStoreComponent = securityGuardManager.getStaticDataStoreComp();
                if (iStaticDataStoreComponent != null) {
                    // The value is read once for this log line and again for the return, each time
                    // with "" passed as the default argument.
                    Logger4.log("getSecurityGuardExtraData=", "value=" + iStaticDataStoreComponent.getExtraData(dataID, ""));
                    return iStaticDataStoreComponent.getExtraData(dataID, "");
                }
            }
        } catch (SecException e) {
            Logger4.log("getSecurityGuardExtraData=", "error code is : =" + e.getErrorCode());
        }
        return null;
    }
}
