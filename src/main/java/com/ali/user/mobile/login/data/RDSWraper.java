/*
 * Gathers risk data on the login page and hands it out encrypted and signed. initSO loads the APSE
 * engine on a background thread, initPage seeds ReportManager with app and page details, and
 * initObserveViews hooks touch, focus and text events so that ReportManager records them.
 * getRdsData then merges ReportManager's report with location, device and environment details and
 * has APSE encrypt and sign the result; it returns null until initSO has succeeded. The entry
 * points other than getSafeData do nothing when checkAPSEDegrade reports degrade, while
 * getSafeData builds a separate JSON with no degrade check.
 */
package com.ali.user.mobile.login.data;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.app.login.dataprovider.TaobaoAppProvider;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfoUtil;
import com.ali.user.mobile.info.NetWorkInfoUtil;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.util.DeviceProperties;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.alipay.mobile.security.senative.APSE;
import com.taobao.securityjni.SecBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DeviceChecker;
import unnamed.ReportManager;

public class RDSWraper {
    private static final String TAG = "RDSWraper";

    /**
     * Written by the initSO worker thread and read by getRdsData; volatile so that readers see the
     * instance the worker publishes. It is set back to null if initialization throws.
     */
    static volatile APSE apse;
    /**
     * Becomes true only after apse.init returns without throwing. apse is assigned before init
     * runs, so a reader can briefly see a non-null apse that is not ready yet; getRdsData
     * therefore checks both this flag and apse.
     */
    static volatile boolean isApseInited = false;

    /**
     * Stops a second init thread from starting while one is running; the worker clears it on every
     * path, whether init succeeded, failed or was skipped for degrade.
     */
    private static volatile boolean isApseIniting = false;

    /**
     * Points ReportManager at the application context and initializes it with a map of app name
     * and version, SDK name and version, user, page source and page. Any exception is only logged,
     * so the page still opens.
     */
    public static void initPage(Context context, String user, String pagesrc, String page) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        try {
            if(!checkAPSEDegrade()) {
                ReportManager.setAppContext(context.getApplicationContext());

                Map<String, String> caseInfo = new HashMap<String, String>();
                caseInfo.put("appname", DataProviderFactory.getDataProvider().getAppName());
                caseInfo.put("appver", DataProviderFactory.getDataProvider().getProductVersion());
                caseInfo.put("sdkname", "aliusersdk");
                caseInfo.put("sdkver", AppInfo.getInstance().getSdkVersion());
                // ""+user stores the text "null" when user is null, instead of a null value.
                caseInfo.put("user", ""+user);
                caseInfo.put("pagesrc", pagesrc);
                caseInfo.put("page", page);
                ReportManager.init(context.getApplicationContext(), caseInfo);
            }
        } catch (Exception e) {
            AliUserLog.e(TAG, ""+e.getMessage());
        }
    }

    /**
     * 初始化login页面输入框
     *
     * @param keyBoardInputViews
     * @param passwordInputViews
     * @param inputBoxes
     * @param touchViews
     */
    public static void initObserveViews(List<EditText> keyBoardInputViews,
                                        List<EditText> passwordInputViews, List<View> inputBoxes,
                                        List<View> touchViews) {
        // Null or empty lists are skipped, and so are null elements inside them. Each list gets
        // its own kind of hook, so a view can appear in more than one list.
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if(!checkAPSEDegrade()) {
            // touch
            if (touchViews != null && touchViews.size() > 0) {
                for (final View v : touchViews) {
                    if (v != null) {
                        // This replaces any touch listener the view already had. It returns false,
                        // so the event is not consumed and the view still handles it as usual.
                        v.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent event) {
                                IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
                                ReportManager.onTouch(view, event);
                                return false;
                            }
                        });
                    }
                }
            }

            // focus
            if (inputBoxes != null && inputBoxes.size() > 0) {
                for (final View v : inputBoxes) {
                    if (v != null) {
                        // onViewClick is called here once per box during setup, not from a click
                        // listener.
                        ReportManager.onViewClick(v);
                        // The page's existing focus listener is captured first and called after
                        // reporting, so its behaviour keeps working. Calling this method again
                        // wraps the wrapper, and each focus change is then reported twice.
                        final View.OnFocusChangeListener f = v.getOnFocusChangeListener();
                        v.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
                                ReportManager.onFocusChange(view, hasFocus);
                                if (f != null) {
                                    f.onFocusChange(view, hasFocus);
                                }
                            }
                        });
                    }
                }
            }

            // keyboard
            if (keyBoardInputViews != null && keyBoardInputViews.size() > 0) {
                // For example, an input type of 0x81 (text class with the password variation)
                // masks to 0x80 and is skipped, while 0x21 (text class with the email address
                // variation) masks to 0x20 and gets a watcher.
                for (final EditText v : keyBoardInputViews) {
                    // An input type whose variation is the text password variation is skipped;
                    // any other value gets a watcher.
                    // addTextChangedListener adds rather than replaces, so calling this twice
                    // reports each edit twice.
                    if (v != null && InputType.TYPE_TEXT_VARIATION_PASSWORD != (v.getInputType() & InputType.TYPE_MASK_VARIATION)) {
                        // Only afterTextChanged reports anything, passing the field and its full
                        // current text; the other two callbacks record nothing to ReportManager.
                        v.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence charSequence, int start,
                                                      int before, int count) {
                                IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
                            }

                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int start,
                                                          int count, int after) {
                                IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
                                ReportManager.onKeyInput(v, editable);
                            }
                        });
                    }
                }
            }

        }
    }

    /**
     * Returns null unless degrade is off and initSO has finished successfully. Otherwise it parses
     * ReportManager's JSON report, adds "loc", "dev" and "env" objects, serializes the whole thing
     * and returns APSE's encrypted and signed output as a String.
     */
    public static String getRdsData(Context context) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        String result = null;

        if(!checkAPSEDegrade() && apse != null && isApseInited) {
            AliUserLog.i(TAG, "start rds encode");
            System.getProperty("java.vm.name");
            System.getProperty("ro.yunos.version");

            // If the report is not a JSON object, the cast throws ClassCastException, which is not
            // caught and reaches the caller. If it parses to null, each put below throws an
            // exception that its own catch logs, and the null check before encryption then leads
            // to returning null.
            JSONObject rdsData = (JSONObject) JSON.parse(ReportManager.getReport());

            // Each of the three sections has its own try, so a failure in one leaves the others in
            // place. A section that throws is left out entirely, because put is its last step.
            try {
                RDSWraper.RDSLocation loc = new RDSLocation();
                loc.bssid = NetWorkInfoUtil.getBssid();
                loc.ssid = NetWorkInfoUtil.getSsid();
                loc.active = NetWorkInfoUtil.getActive();
                // lo and la are sent as empty strings, and level is left null, which fastjson
                // leaves out when serializing by default.
                loc.lo = "";
                loc.la = "";
                loc.mcc = DeviceInfoUtil.getMcc();
                loc.mnc = DeviceInfoUtil.getMnc();
                loc.cid = "" + DeviceInfoUtil.getCellId();
                loc.lac = "" + DeviceInfoUtil.getTelLac();
                rdsData.put("loc", loc);
            } catch (Exception ex) {
                AliUserLog.e(TAG, ex.getMessage());
            }

            try {
                RDSWraper.RDSDev dev = new RDSDev();
                dev.imei = DeviceInfoUtil.getImei();
                dev.imsi = DeviceInfoUtil.getImsi();
                dev.umid = AppInfo.getInstance().getUmid();
                dev.utdid = AppInfo.getInstance().getUtdid();
                dev.tid = DataProviderFactory.getDataProvider().getTID();
                dev.apdid = AppInfo.getInstance().getApdid();
                dev.sensor = "";
                // px puts height before width: a screen 1920 pixels tall and 1080 wide gives
                // "1920x1080", while w and h hold the two numbers separately.
                dev.px = "" + DeviceInfoUtil.getHeightPix() + "x" + DeviceInfoUtil.getWidthPix();
                dev.w = "" + DeviceInfoUtil.getWidthPix();
                dev.h = "" + DeviceInfoUtil.getHeightPix();
                dev.mac = NetWorkInfoUtil.getWifiMac();
                rdsData.put("dev", dev);
            } catch (Exception ex) {
                AliUserLog.e(TAG, ex.getMessage());
            }

            try {
                RDSWraper.RDSEnv env = new RDSEnv();
                env.os = "android";
                // root holds the raw value of the ro.secure property, not a yes-or-no result
                // worked out from it.
                env.root = DeviceProperties.getProperties("ro.secure");
                // em is "1" when DeviceChecker reports an emulator, and "0" otherwise.
                env.em = DeviceChecker.isEmulator(context) ? "1" : "0";
                env.board = DeviceProperties.getProperties("ro.product.board");
                env.brand = DeviceProperties.getProperties("ro.product.brand");
                env.device = DeviceProperties.getProperties("ro.product.device");
                env.displayid = DeviceProperties.getProperties("ro.build.display.id");
                env.ncremental = DeviceProperties.getProperties("ro.build.version.incremental");
                env.manufacturer = DeviceProperties.getProperties("ro.product.manufacturer");
                env.model = DeviceProperties.getProperties("ro.product.model");
                env.name = DeviceProperties.getProperties("ro.product.name");
                env.release = DeviceProperties.getProperties("ro.build.version.release");
                env.asdk = DeviceProperties.getProperties("ro.build.version.sdk");
                env.tags = DeviceProperties.getProperties("ro.build.tags");
                env.qemu = DeviceProperties.getProperties("ro.kernel.qemu");
                env.rip = NetWorkInfoUtil.getIPAddress();
                env.ua = DeviceInfoUtil.getUA();
                rdsData.put("env", env);
            } catch (Exception ex) {
                AliUserLog.e(TAG, ex.getMessage());
            }

            try {
                if (rdsData != null) {
                    String rdsDataStr = JSON.toJSONString(rdsData);
                    // getBytes() and new String(data) both use the default charset, so the
                    // returned String assumes that APSE's output is text.
                    byte[] data = apse.encryptAndSignRds(context.getApplicationContext(), rdsDataStr.getBytes());
                    if (data == null) {
                        // The logged flag is true when the application context is null.
                        AliUserLog.d(TAG, rdsDataStr + "application context is null or not:" + (context.getApplicationContext() == null));
                        return null;
                    } else {
                        AliUserLog.i(TAG, "rds data=" + new String(data));
                        result = new String(data);
                        return result;
                    }
                }
            } catch (Exception ex) {
                // After any exception here, control falls through to the final return null.
                ex.printStackTrace();
            }
        } else {
            AliUserLog.w(TAG, "getRdsData while APSE degrade or APSE.getInstance is null or init failed");
        }

        return null;
    }

    /**
     * Builds a JSON string with the current time in milliseconds as "t", the SecBody value for
     * that same time string as "wua", and the app key. The same time string goes into both fields,
     * so they match. Returns null if anything throws.
     */
    public static String getSafeData(Context context) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        String result = null;
        try {
            long t = System.currentTimeMillis();
            String wua =  new SecBody(new ContextWrapper(context)).getSecBodyData("" + t);

            JSONObject sign = new JSONObject();
            sign.put("t", t + "");
            sign.put("wua", wua);
            sign.put("appKey", DataProviderFactory.getDataProvider().getAppkey());

            result = JSON.toJSONString(sign);
        } catch (Exception e) {
            AliUserLog.e(TAG, "" + e.getMessage());
        }
        return result;
    }

    /**
     * synchronized, so that checking apse and isApseIniting and setting the flag happen as one
     * step, and two callers cannot both start a thread. A null context or degrade makes the call
     * do nothing. Once apse is set, later calls do nothing; after a failure apse is null again, so
     * a later call tries again.
     */
    public static synchronized void initSO(final Context context) {
        if(apse == null && !isApseIniting && context != null && !checkAPSEDegrade()) {
            isApseIniting = true;
            Thread t = new Thread() {
                @Override
                public void run() {
                    IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
                    // Degrade is checked again on the worker, so a switch made after the thread
                    // was started still skips loading.
                    if(!checkAPSEDegrade()) {
                        long startTime = System.currentTimeMillis();
                        try {
                            // Throwable is caught, so an Error as well as an exception resets apse
                            // and isApseInited instead of ending the thread with them left set.
                            apse = APSE.a(context);
                            apse.init(context);
                            isApseInited = true;
                            AliUserLog.i("APSE", "init apse, useTime=" + (System.currentTimeMillis() - startTime));
                        } catch (Throwable e) {
                            e.printStackTrace();
                            AliUserLog.w("APSE", "init apse failed");
                            apse = null;
                            isApseInited = false;
                        }
                    }
                    // Runs on every path, so a failed or skipped init lets initSO start a new
                    // thread later.
                    isApseIniting = false;
                }
            };
            t.start();
        }
    }

    /**
     * Only a TaobaoAppProvider can turn degrade on; any other provider, or no provider at all,
     * gives false.
     */
    public static boolean checkAPSEDegrade() {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        if(DataProviderFactory.getDataProvider() != null
                && DataProviderFactory.getDataProvider() instanceof TaobaoAppProvider) {
            return ((TaobaoAppProvider)DataProviderFactory.getDataProvider()).isAPSEDegrade();
        } else {
            return false;
        }
    }

    /**
     * Its public field names become the keys under "loc" when fastjson serializes it; RDSDev and
     * RDSEnv below do the same for "dev" and "env".
     */
    static class RDSLocation{
        public String bssid;
        public String ssid;
        public String active;
        public String lo;
        public String la;
        public String mcc;
        public String mnc;
        public String lac;
        public String level;
        public String cid;

    }

    static class RDSDev{
        public String imei;
        public String imsi;
        public String sensor;
        public String umid;
        public String utdid;
        public String tid;
        public String apdid;
        public String px;
        public String w;
        public String h;
        public String mac;
    }

    static class RDSEnv{
        public String os;
        public String root;
        public String em;
        public String board;
        public String brand;
        public String device;
        public String displayid;
        public String ncremental;
        public String manufacturer;
        public String model;
        public String name;
        public String release;
        public String asdk;
        public String tags;
        public String qemu;
        public String rip;
        public String ua;
    }
}
