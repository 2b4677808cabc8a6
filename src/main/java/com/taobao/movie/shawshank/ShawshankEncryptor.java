/*
 * Defines a string encrypt/decrypt contract and a default implementation that hands both
 * directions to the SecurityGuard dynamic data encryption component. The instance methods take the
 * Context from ShawshankSDK.getContext() and pass it to static helpers. Those helpers look up
 * SecurityGuardManager and its component again on every call. If either lookup yields null, the
 * helper returns null instead of throwing, so callers of encrypt and decrypt must handle a null
 * result.
 */
package com.taobao.movie.shawshank;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdataencrypt.IDynamicDataEncryptComponent;

/**
 * encryptor/decryptor for data
 */
public interface ShawshankEncryptor {

    /**
     * encrypt data
     *
     * @param text plain text
     * @return encrypted text
     */
    @Nullable
    String encrypt(@NonNull String text);

    /**
     * decrypt data
     *
     * @param data encrypted data
     * @return plain text
     */
    @Nullable
    String decrypt(@NonNull String data);

    /**
     * default impl
     */
    class ShawshankDefaultEncryptor implements ShawshankEncryptor {
        /**
         * Created on the first getInstance call. The class holds no other state, so every call
         * behaves the same through whichever instance is returned.
         */
        private static ShawshankDefaultEncryptor instance;

        private ShawshankDefaultEncryptor() {

        }

        @NonNull
        public static ShawshankDefaultEncryptor getInstance() {
            if (instance == null) {
                instance = new ShawshankDefaultEncryptor();
            }
            return instance;
        }

        @Override
        @Nullable
        public String encrypt(@NonNull String plainText) {
            // The result is whatever the component returns for this text, or null when
            // SecurityGuard or its component is unavailable.
            return encryptWithSecurityGuard(ShawshankSDK.getContext(), plainText);
        }

        @Override
        @Nullable
        public String decrypt(@NonNull String cipherText) {
            return decryptWithSecurityGuard(ShawshankSDK.getContext(), cipherText);
        }

        @Nullable
        public static String encryptWithSecurityGuard(@NonNull Context context, @NonNull String sValueToEncrypt) {
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
            // Falls through to null when getInstance yields no manager or the manager has no
            // dynamic encryption component. Nothing is cached, so a later call can succeed once
            // both are present.
            if (securityGuardManager != null) {
                IDynamicDataEncryptComponent dynamicDataEncryptComp = securityGuardManager.getDynamicDataEncryptComp();
                if (dynamicDataEncryptComp != null) {
                    return dynamicDataEncryptComp.dynamicEncrypt(sValueToEncrypt);
                }
            }
            return null;
        }

        @Nullable
        public static String decryptWithSecurityGuard(@NonNull Context context, @NonNull String sValueToDecrypt) {
            // Mirrors encryptWithSecurityGuard, calling dynamicDecrypt instead, with the same null
            // fallbacks at each lookup.
            SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
            if (securityGuardManager != null) {
                IDynamicDataEncryptComponent dynamicDataEncryptComp = securityGuardManager.getDynamicDataEncryptComp();
                if (dynamicDataEncryptComp != null) {
                    return dynamicDataEncryptComp.dynamicDecrypt(sValueToDecrypt);
                }
            }
            return null;

        }

    }
}
