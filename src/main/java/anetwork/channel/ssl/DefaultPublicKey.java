/*
 * Holds one process-wide SSL public key used as a fallback. It starts as a built-in key made from
 * the fixed modulus and exponent bytes, version number 1 and error code 0, and setPubkey can
 * replace it. The key sits in a static field that is set when the lazy holder class builds the
 * single instance. getPubkey and setPubkey synchronize on that instance, so reads and writes do
 * not interleave.
 */
package anetwork.channel.ssl;

import android.content.Context;

import anetwork.channel.aidl.ssl.ParcelableSslPublickey;
import anetwork.channel.http.NetworkSdkSetting;
import anetwork.channel.util.HexUtil;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.common.util.TBSdkLog;

/**
 * SSL配置提取，这部分信息本身并不敏感（公钥并非私密信息）
 */
public class DefaultPublicKey {

    public static final String KEY_MODULE = "module";
    /**
     * Modulus bytes of the built-in key, converted once from hex when the class loads.
     */
    private final static byte[] DEFAULT_PUBKEY_MODULE = HexUtil.hexStringToBytes(
            "b5367979ed47a013d3166eec69be7f8ce8e9a960f5c82aefd6f378d58ab3e70d202e5b393ab"
            +"70172140ae0159a4db7618a932d01b41e48db55cc89b97e184e089951e77c72a0d26903eb4b"
            +"6f0ef2f39de6ef8ae9b2cf375853589ca756554c800710d9e390d9430311fc26dec37771ec2"
            +"3178e0a7063746aa8ccce41f5ed09ff");

    private final static byte[] DEFAULT_PUBKEY_EXPONENT = new byte[] { 0x01, 0x00, 0x01 };

    private final static int DEFAULT_VERSION_SEQNUM = 1;

    private final static int DEFAULT_ERROR_CODE = 0;
    private static ParcelableSslPublickey pubkey = null;

    private static final String TAG = "ANet.DefaultPublicKey";

    /*
     * 单实例加载
     */
    private DefaultPublicKey() {
        // Building the single instance resets the static key to the built-in one; the holder class
        // makes this happen once per class load.
        initPubkey();
    }

    private static class SingletonHelper {
        private static DefaultPublicKey sslConfig = new DefaultPublicKey();
    }

    public synchronized static DefaultPublicKey instance() {
        return SingletonHelper.sslConfig;
    }

    /**
     * 加载默认key
     */
    private static void initPubkey() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        Context context = NetworkSdkSetting.context;

        // A missing context is only logged, because the built-in key does not depend on it.
        if (context == null) {
            TBSdkLog.i(TAG, "context:" + context);
        }

        pubkey = new ParcelableSslPublickey(
                DEFAULT_PUBKEY_MODULE, // module
                DEFAULT_PUBKEY_EXPONENT, // exponent
                DEFAULT_VERSION_SEQNUM, // version
                DEFAULT_ERROR_CODE // error
                );
    }

    public synchronized  ParcelableSslPublickey getPubkey() {
        return pubkey;
    }

    /**
     * A null argument is ignored, so the key can never be cleared back to null.
     */
    public synchronized  void setPubkey(ParcelableSslPublickey pubkey) {
        if (pubkey != null) {
            DefaultPublicKey.pubkey = pubkey;
        }
    }

}
