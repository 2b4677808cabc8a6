// Stand-in for the security guard SDK (no package registry serves it): no secure store, signing or VM is present; every lookup and signing call fails with SecException, so callers take their no-security path.
package com.alibaba.wireless.security.open;

import android.content.Context;
import com.alibaba.wireless.security.open.avmp.IAVMPGenericComponent;
import com.alibaba.wireless.security.open.middletier.IUnifiedSecurityComponent;
import com.alibaba.wireless.security.open.securesignature.ISecureSignatureComponent;
import com.alibaba.wireless.security.open.staticdataencrypt.IStaticDataEncryptComponent;
import com.alibaba.wireless.security.open.staticdatastore.IStaticDataStoreComponent;
import java.util.Map;

public class SecurityGuardManager {
    private static final SecurityGuardManager INSTANCE = new SecurityGuardManager();

    private static final IStaticDataStoreComponent STATIC_DATA_STORE = new IStaticDataStoreComponent() {
        @Override
        public String getExtraData(String key, String authCode) throws SecException {
            throw new SecException(SecException.NOT_PRESENT);
        }

        @Override
        public String getAppKeyByIndex(int index, String authCode) throws SecException {
            throw new SecException(SecException.NOT_PRESENT);
        }

        @Override
        public int getKeyType(String key, String authCode) throws SecException {
            throw new SecException(SecException.NOT_PRESENT);
        }
    };

    private static final ISecureSignatureComponent SECURE_SIGNATURE = new ISecureSignatureComponent() {
        @Override
        public String signRequest(SecurityGuardParamContext context, String authCode) throws SecException {
            throw new SecException(SecException.NOT_PRESENT);
        }
    };

    private static final IUnifiedSecurityComponent UNIFIED_SECURITY = new IUnifiedSecurityComponent() {
        @Override
        public void init(Map<String, Object> params) throws SecException {
            throw new SecException(SecException.NOT_PRESENT);
        }

        @Override
        public Map<String, String> getSecurityFactors(Map<String, Object> params) throws SecException {
            throw new SecException(SecException.NOT_PRESENT);
        }
    };

    private static final IStaticDataEncryptComponent STATIC_DATA_ENCRYPT = new IStaticDataEncryptComponent() {
        @Override
        public byte[] staticBinarySafeEncryptNoB64(int mode, String key, byte[] data, String authCode) throws SecException {
            throw new SecException(SecException.NOT_PRESENT);
        }
    };

    private static final IAVMPGenericComponent AVMP = new IAVMPGenericComponent() {
        @Override
        public IAVMPGenericInstance createAVMPInstance(String name, String bizName) throws SecException {
            throw new SecException(SecException.NOT_PRESENT);
        }
    };

    /**
     * The context is ignored and no SecException is ever thrown here, unlike the real manager,
     * which throws it when the security component cannot be set up.
     */
    public static SecurityGuardManager getInstance(Context context) throws SecException {
        return INSTANCE;
    }

    public IStaticDataStoreComponent getStaticDataStoreComp() {
        return STATIC_DATA_STORE;
    }

    public IStaticDataEncryptComponent getStaticDataEncryptComp() {
        return STATIC_DATA_ENCRYPT;
    }

    /** The set-up step of the security guard: with no guard present there is nothing to set up. */
    public static Initializer getInitializer() {
        return Initializer.INSTANCE;
    }

    public static final class Initializer {
        static final Initializer INSTANCE = new Initializer();

        private Initializer() {
        }

        public void initializeAsync(Context context) {
            // no security guard to set up
        }
    }

    public ISecureSignatureComponent getSecureSignatureComp() {
        return SECURE_SIGNATURE;
    }

    /** The component of a given interface, or null for one this stand-in does not know. */
    public Object getInterface(Class<?> type) throws SecException {
        if (type == IAVMPGenericComponent.class) {
            return AVMP;
        }
        if (type == IUnifiedSecurityComponent.class) {
            return UNIFIED_SECURITY;
        }
        if (type == IStaticDataStoreComponent.class) {
            return STATIC_DATA_STORE;
        }
        if (type == ISecureSignatureComponent.class) {
            return SECURE_SIGNATURE;
        }
        return null;
    }
}
