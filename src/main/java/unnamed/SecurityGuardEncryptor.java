/*
 * Singleton IDoloresEncryptor that encrypts and decrypts strings with the dynamic data-encryption
 * component of SecurityGuardManager, using the context from AppEnvironment. Both methods have the
 * same shape: an outer $surgeonFlag check covering the whole call, an inner check with its own id
 * for the working step, then the real work. A null context or null input is returned unchanged,
 * while a missing manager or component yields null, so callers must handle null even for non-null
 * input.
 */
package unnamed;

import android.content.Context;

import com.alibaba.pictures.dolores.business.IDoloresEncryptor;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdataencrypt.IDynamicDataEncryptComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SecurityGuardEncryptor implements IDoloresEncryptor {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    public static final SecurityGuardEncryptor INSTANCE = new SecurityGuardEncryptor();

    private SecurityGuardEncryptor() {
    }

    @Override // com.alibaba.pictures.dolores.business.IDoloresEncryptor
    @Nullable
    public String encrypt(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this, str});
        }
        String str2;
        Context context = AppEnvironment.getInstance().getContext();
        ISurgeon iSurgeon2 = $surgeonFlag;
        // The inner id "3" is given the already resolved context along with the string.
        if (InstrumentAPI.support(iSurgeon2, "3")) {
            str2 = (String) iSurgeon2.surgeon$dispatch("3", new Object[]{this, context, str});
        } else if (context == null || str == null) {
            str2 = str;
        } else {
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
            // Each step is null-checked, so an unavailable manager or component gives null rather
            // than an exception.
            IDynamicDataEncryptComponent dynamicDataEncryptComp = securityGuardManager != null ? securityGuardManager.getDynamicDataEncryptComp() : null;
            str2 = dynamicDataEncryptComp != null ? dynamicDataEncryptComp.dynamicEncrypt(str) : null;
        }
        return str2;
    }

    @Override // com.alibaba.pictures.dolores.business.IDoloresEncryptor
    @Nullable
    public String decrypt(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (String) iSurgeon.surgeon$dispatch("2", new Object[]{this, str});
        }
        String str2;
        Context context = AppEnvironment.getInstance().getContext();
        ISurgeon iSurgeon2 = $surgeonFlag;
        // Mirrors encrypt, using id "4" and dynamicDecrypt; a null context or null input again
        // returns the input as it is.
        if (InstrumentAPI.support(iSurgeon2, "4")) {
            str2 = (String) iSurgeon2.surgeon$dispatch("4", new Object[]{this, context, str});
        } else if (context == null || str == null) {
            str2 = str;
        } else {
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
            IDynamicDataEncryptComponent dynamicDataEncryptComp = securityGuardManager != null ? securityGuardManager.getDynamicDataEncryptComp() : null;
            str2 = dynamicDataEncryptComp != null ? dynamicDataEncryptComp.dynamicDecrypt(str) : null;
        }
        return str2;
    }
}
