// Stand-in for the older security SDK's manager (com.taobao.wireless.security.sdk): no security
// component is on this machine, so it offers none and its callers take their fallback path.
package com.taobao.wireless.security.sdk;

import android.content.Context;
import android.content.ContextWrapper;

import com.taobao.wireless.security.sdk.datacollection.IDataCollectionComponent;
import com.taobao.wireless.security.sdk.dynamicdataencrypt.IDynamicDataEncryptComponent;
import com.taobao.wireless.security.sdk.pkgvaliditycheck.IPkgValidityCheckComponent;
import com.taobao.wireless.security.sdk.securitybody.ISecurityBodyComponent;
import com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;
import com.taobao.wireless.security.sdk.staticdatastore.SecurityStaticDataStore;

public class SecurityGuardManager {
    private static final SecurityGuardManager INSTANCE = new SecurityGuardManager();
    private static Context context;

    public static SecurityGuardManager getInstance(Context context) {
        SecurityGuardManager.context = context;
        return INSTANCE;
    }

    /** The first commit's store, which asks the newer security SDK (stubs: it has no store, so answers are empty). */
    public IStaticDataStoreComponent getStaticDataStoreComp() {
        return new SecurityStaticDataStore(new ContextWrapper(context));
    }

    /** None: nothing here can encrypt as the security component does. */
    public IDynamicDataEncryptComponent getDynamicDataEncryptComp() {
        return null;
    }

    /** The set-up step of the security component: with no component here it does nothing. */
    public static Initializer getInitializer() {
        return Initializer.INSTANCE;
    }

    /** None: no device data collection here. */
    public IDataCollectionComponent getDataCollectionComp() {
        return null;
    }

    /** None: no security body here. */
    public ISecurityBodyComponent getSecurityBodyComp() {
        return null;
    }

    /** None: no package can be checked here. */
    public IPkgValidityCheckComponent getPackageValidityCheckComp() {
        return null;
    }

    /** None: nothing here can encrypt as the security component does. */
    public IStaticDataEncryptComponent getStaticDataEncryptComp() {
        return null;
    }

    public static final class Initializer {
        static final Initializer INSTANCE = new Initializer();

        private Initializer() {
        }

        public void initialize(Context context) {
            // no security component to set up
        }
    }
}
