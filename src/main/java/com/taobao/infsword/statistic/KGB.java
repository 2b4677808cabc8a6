/*
 * Keeps the reporting endpoint constants and the current environment mode, and stores one nick per
 * app id in the private "kgbnick" preferences file. saveNick encrypts through SecurityJniBridge
 * before writing, and getNick reads the same key and decrypts it back. Every method first calls
 * H5DownloadPluginTrace.trace.
 */
package com.taobao.infsword.statistic;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.infsword.crypto.SecurityJniBridge;

public class KGB {
    public static final String TAG = "kgb";
    public static final String NICK_KEY = "nick";
    public static final String APP_ID_KEY = "appid";
    /**
     * Evaluates to 10,485,760.
     */
    public static final long MAX_SIZE = 10 * 1024 * 1024;

    /**环境相关**/
    public static final String[] INTERNAL_URLS = {"http://203.0.113.20:8080/kgb/report", "http://203.0.113.20:8080/kgb/mquery"};
    /**
     * Both arrays hold the report path at index 0 and the mquery path at index 1, so their order
     * must stay aligned.
     */
    public static final String[] PUBLIC_URLS = {"http://kgb.example/kgb/report", "http://kgb.example/kgb/mquery"};

    /**
     * Shared mutable static that starts as ONLINE and is replaced by the outer setEnvMode.
     */
    public static EnvModeEnum envMode = EnvModeEnum.ONLINE;

    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;

    public enum EnvModeEnum {
        TEST(0),
        PRE(1),
        ONLINE(2);

        private int envMode;

        private EnvModeEnum(int envMode) {
            this.envMode = envMode;
        }

        public int getEnvMode() {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
            return envMode;
        }

        /**
         * Changes the int inside the enum constant itself, so the new value is seen everywhere
         * that constant is used.
         */
        public void setEnvMode(int envMode) {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
            this.envMode = envMode;
        }
    }


    public static String getNick (Context context, String appId){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        if (appId != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("kgbnick", Context.MODE_PRIVATE);
            String nick = sharedPreferences.getString(appId, "");
            // An empty string means nothing was stored, so "" is returned without calling the
            // decryptor.
            if (nick != null && !("").equals(nick)) {
                return SecurityJniBridge.decryptWithSecurityJni(nick, context);
            }
        }

        return "";
    }

    /**
     * A null appId or nick is ignored without error, and apply() writes to disk in the background.
     */
    public static void saveNick (Context context, String appId, String nick){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        if (appId != null && nick != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("kgbnick", Context.MODE_PRIVATE);
            String encrypted = SecurityJniBridge.encryptWithSecurityJni(nick, context);
            sharedPreferences.edit().putString(appId, encrypted).apply();
        }
    }

    /**
     * Swaps which constant is current and leaves each constant's stored int unchanged.
     */
    public static void setEnvMode(KGB.EnvModeEnum envMode) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        KGB.envMode = envMode;
    }

}
