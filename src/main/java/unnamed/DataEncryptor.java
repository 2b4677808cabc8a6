/*
 * Wraps the Security Guard SDK's dynamic data encryption for sensitive strings in a lazily created
 * singleton. The static encrypt and decrypt methods take an explicit Context, look up
 * SecurityGuardManager and its dynamic encryption component, and return null if either is
 * unavailable. The instance methods delegate to the static ones using the context held by
 * ShawshankConfig.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdataencrypt.IDynamicDataEncryptComponent;

import pnf.this_.object.does.not.Exist;

/**
 * 敏感信息加密接口
 *
 */
public interface DataEncryptor {
    /**
     * Holds no state of its own; the private constructor means instances come only from
     * getInstance, and all real work happens in the static methods.
     */
    class SecurityEncryptor implements DataEncryptor {

        private static SecurityEncryptor instance;

        private SecurityEncryptor() {

        }

        @NonNull
        public static SecurityEncryptor getInstance() {
            Exist.b(Exist.a() ? 1 : 0);
            if (instance == null) {
                instance = new SecurityEncryptor();
            }
            return instance;
        }

        @Nullable
        public static String encrypt(@NonNull Context context, @NonNull String data) {
            Exist.b(Exist.a() ? 1 : 0);
            IDynamicDataEncryptComponent dynamicDataEncryptComp;
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
            if (securityGuardManager != null) {
                dynamicDataEncryptComp = securityGuardManager.getDynamicDataEncryptComp();
                if (dynamicDataEncryptComp != null) {
                    return dynamicDataEncryptComp.dynamicEncrypt(data);
                }
            }
            return null;
        }

        @Nullable
        public static String decrypt(@NonNull Context context, @NonNull String data) {
            Exist.b(Exist.a() ? 1 : 0);
            IDynamicDataEncryptComponent dynamicDataEncryptComp;
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
            if (securityGuardManager != null) {
                dynamicDataEncryptComp = securityGuardManager.getDynamicDataEncryptComp();
                if (dynamicDataEncryptComp != null) {
                    return dynamicDataEncryptComp.dynamicDecrypt(data);
                }
            }
            return null;
        }

        @Nullable
        public String encrypt(@NonNull String data) {
            Exist.b(Exist.a() ? 1 : 0);
            return encrypt(ShawshankConfig.getContext(), data);
        }

        @Nullable
        public String decrypt(@NonNull String data) {
            Exist.b(Exist.a() ? 1 : 0);
            return decrypt(ShawshankConfig.getContext(), data);
        }
    }
}
