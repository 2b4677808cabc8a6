/*
 * Collects device and app identifiers for the login SDK: a umid token from DeviceSecuritySDK, a
 * utdid from UTDevice, an apdid and apdid token from APSecuritySdk, and the app version. The
 * process-wide instance comes from getInstance, and init must run first to create the
 * APSecuritySdk instance. Both SDKs answer through callbacks that write the package-private fields
 * later, so getters return what has arrived so far. The apdid request is chained on the umid
 * token: it runs only when a non-empty umid token exists and the degrade flag is off.
 */
package com.ali.user.mobile.info;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.app.init.Debuggable;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.utils.UTUtil;
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.taobao.dp.DeviceSecuritySDK;
import com.taobao.dp.client.IInitResultListener;
import com.ut.device.UTDevice;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用程序设备信息类
 */
public class AppInfo {

    private static final String TAG = "login.AppInfo";
    public static final int TIMEOUT = 3000;
    public static final String INITED_ACTION = "com.ali.user.sdk.biz.inited.action";

    /**
     * Created lazily under the class lock in getInstance; the instance fields themselves are read
     * and written without locking.
     */
    private static AppInfo INSTANCE = null;
    private String mAppVersion;
    String mApdid;
    private String mUtdid;
    String mUmidToken;
    String mApdidToken;
    /**
     * 是否降级 apdid 初始化
     */
    boolean isApdIdDegrade = false;

    private AppInfo() {
    }

    public void init() {
        this.init(false);
    }

    /**
     * Any failure while reading the utdid or creating the APSecuritySdk instance is printed and
     * swallowed, so init never throws from those steps.
     */
    public void init(boolean isApdidDegrade) {
        this.isApdIdDegrade = isApdidDegrade;
        DeviceSecuritySDK dSecurity = DeviceSecuritySDK.getInstance(DataProviderFactory.getApplicationContext());
        final int envType = DataProviderFactory.getDataProvider().getEnvType();
        // environment value passed to the device security SDK
        int env = 2;
        // Maps the provider's env type to the device SDK's value. For example, envType 1 gives 2,
        // envType 3 gives 0, and unknown values give 0.
        switch (envType) {
            case 0:
                env = 2;
                break;
            case 1:
                env = 2;
                break;
            case 2:
                env = 0;
                break;
            case 3:
                env = 0;
                break;
            case 4:
                env = 2;
                break;
            default:
                env = 0;
                break;
        }

        // initAsync delivers the token through onInitFinished, which stores it in mUmidToken. The
        // debug log just below may still show null if the callback has not run yet.
        dSecurity.initAsync(DataProviderFactory.getDataProvider().getAppkey(), env, null, new IInitResultListener() {
            @Override
            public void onInitFinished(String umidToken, int resultCode) {
                mUmidToken = umidToken;
                if (Debuggable.isDebug()) {
                    AliUserLog.d(TAG, "index=" + envType + " onInitFinished umidToken = " + mUmidToken + "  ,getUmidSync result code : " + resultCode);
                }
            }
        });
        if (Debuggable.isDebug()) {
            AliUserLog.d(TAG, "init mUmidToken=" + mUmidToken);
        }
        try {
            mUtdid = UTDevice.getUtdid(DataProviderFactory.getApplicationContext());
            if (Debuggable.isDebug()) {
                AliUserLog.d(TAG, "init mUtdid=" + mUtdid);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            alipaySecuritySdk = APSecuritySdk.getInstance(DataProviderFactory.getApplicationContext());
            // initApdid runs here only if mUmidToken is already non-empty at this point. Otherwise
            // a later getUmidToken call that obtains a token starts it.
            if (!TextUtils.isEmpty(mUmidToken) && !isApdIdDegrade) {
                initApdid();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until init reaches the getInstance call above. getApdid and getApdidToken skip token
     * generation while it is null.
     */
    private APSecuritySdk alipaySecuritySdk;

    private void initApdid() {
        int envType = 0;
        // Returns early once an apdid is known, so repeated umid lookups do not issue new token
        // requests.
        if (!TextUtils.isEmpty(mApdid)) {
            return ;
        }
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("tid", DataProviderFactory.getDataProvider().getTID());
            map.put("utdid", mUtdid);
            // This mapping differs from init's: 1 gives 1 and 2 gives 2, while 0, 3, 4 and any
            // other value give 0.
            switch (DataProviderFactory.getDataProvider().getEnvType()) {
            case 0:
                envType = 0;
                break;
            case 1:
                envType = 1;
                break;
            case 2:
                envType = 2;
                break;
            case 3:
                envType = 0;
                break;
            case 4:
                envType = 0;
                break;
            default:
                envType = 0;
            }

            if (alipaySecuritySdk != null) {
                // The callback fills mApdid and mApdidToken together from the same result. A null
                // result leaves both unchanged and only logs an error.
                alipaySecuritySdk.initToken(envType, map, new APSecuritySdk.InitResultListener() {
                    @Override
                    public void onResult(APSecuritySdk.TokenResult result) {
                        if (result != null) {
                            mApdid = result.apdid;
                            mApdidToken = result.apdidToken;
                        } else {
                            AliUserLog.e(TAG, "generateAlipayTokens Failed!");
                        }
                    }
                });
            }
            if (Debuggable.isDebug()) {
                AliUserLog.d(TAG, "init mApdid=" + mApdid);
            }
            // The inited broadcast goes out once the request has been issued, whether or not the
            // callback has run yet.
            Intent intent = new Intent(INITED_ACTION);
            LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext()).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static synchronized AppInfo getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AppInfo();
        }
        return INSTANCE;
    }

    public String getChannel() {
        return null;
    }

    public String getSdkVersion() {
        return "android_3.1.6";
    }

    /**
     * Issues a new token request when the apdid is empty. It returns the field's value at that
     * moment, so the result stays empty unless the callback has already run.
     */
    public String getApdid() {
        if (TextUtils.isEmpty(mApdid) && alipaySecuritySdk != null) {
            generateAlipayTokens();
        }
        return mApdid;
    }

    public String getApdidToken() {
        if (TextUtils.isEmpty(mApdidToken) && alipaySecuritySdk != null) {
            generateAlipayTokens();

            // A tracking event is sent on every call that finds the token missing, not just the
            // first.
            UTUtil.sendUT("Event_InitApdidToken", null);
        }
        if (Debuggable.isDebug()) {
            AliUserLog.d(TAG, "mApdidToken=" + mApdidToken);
        }
        return mApdidToken;
    }

    /**
     * Issues the same APSecuritySdk request as initApdid, but with no early return for a known
     * apdid and no broadcast.
     */
    private void generateAlipayTokens() {
        try {
            Map<String, String> map = new HashMap<String, String>();

            map.put("tid", DataProviderFactory.getDataProvider().getTID());
            map.put("utdid", mUtdid);

            int envType = 0;
            switch (DataProviderFactory.getDataProvider().getEnvType()) {
            case 0:
                envType = 0;
                break;
            case 1:
                envType = 1;
                break;
            case 2:
                envType = 2;
                break;
            case 3:
                envType = 0;
                break;
            case 4:
                envType = 0;
                break;
            default:
                envType = 0;
            }

            if (alipaySecuritySdk != null) {
                alipaySecuritySdk.initToken(envType, map, new APSecuritySdk.InitResultListener() {
                    @Override
                    public void onResult(APSecuritySdk.TokenResult result) {
                        if (result != null) {
                            mApdid = result.apdid;
                            mApdidToken = result.apdidToken;
                        } else {
                            AliUserLog.e(TAG, "generateAlipayTokens Failed!");
                        }
                    }
                });
            } else {
                AliUserLog.e(TAG, "generateAlipayTokens Failed: alipaySecuritySdk null");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public String getUtdid() {
        return mUtdid;
    }

    /** The umid token, as getUmidToken gives it. */
    public String getUmid() {
        return getUmidToken();
    }

    public String getUmidToken() {
        // Falls back to a synchronous getSecurityToken call when no token has arrived from init's
        // callback. A non-empty result also starts the apdid request unless it is degraded.
        if (TextUtils.isEmpty(mUmidToken)) {
            try {
                DeviceSecuritySDK dSecurity = DeviceSecuritySDK.getInstance(DataProviderFactory.getApplicationContext());
                mUmidToken = dSecurity.getSecurityToken();
                if (Debuggable.isDebug()) {
                    AliUserLog.d(TAG, "umidToken = " + mUmidToken);
                }

                if (!TextUtils.isEmpty(mUmidToken) && !isApdIdDegrade) {
                    initApdid();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mUmidToken;
    }

    public String getAppVersion() {
        // Cached after the first success. If the package lookup fails or versionName is null, the
        // field stays null and the lookup repeats on the next call.
        if (mAppVersion == null) {
            try {
                PackageInfo packageInfo = DataProviderFactory.getApplicationContext().getPackageManager()
                        .getPackageInfo(DataProviderFactory.getApplicationContext().getPackageName(), 0);
                if (packageInfo != null) {
                    mAppVersion = packageInfo.versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mAppVersion;
    }

    public String getAndroidAppVersion() {
        // A versionName of 1.2.0 gives android_1.2.0. A null version concatenates as android_null.
        return "android_" + getAppVersion();
    }

}
