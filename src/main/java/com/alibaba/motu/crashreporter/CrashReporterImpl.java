/*
 * Crash reporting facade that picks one of two delegate implementations at initialize time and
 * forwards every later call to it. The choice comes from the "useNewAnr" preference when it is
 * set, otherwise from SpeedSwitch on Lollipop and later, or from a stored preference string on
 * older releases. The delegate that is not chosen is set to null, so void methods forward to
 * whichever field is non-null, and value-returning methods ask crashReporter2_3 first and fall
 * back to crashReporter3_3. Calls made before initialize reach both delegates, or only
 * crashReporter2_3 for getters.
 */
package com.alibaba.motu.crashreporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.taobao.android.speed.SpeedSwitch;
import com.ut.mini.crashhandler.UTCrashHandlerWapper;

import java.util.List;

class CrashReporterImpl implements CrashReportProxy {

    /**
     * Both delegates are created eagerly, and initialize keeps exactly one of them by nulling the
     * other's field.
     */
    CrashReportProxy crashReporter2_3 = new CrashReporter2_3();
    CrashReportProxy crashReporter3_3 = new CrashReporter3_3();

    @Override
    public void initialize(Context context, String appKey, String appVersion, String channel, String nick, Configuration configuration) {
        // Reads the app's default shared preferences, which hold both the switch and the fallback
        // value.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String proName = "";
        // an explicit "useNewAnr" preference overrides the default choice
        String isNew3 = preferences.getString("useNewAnr", "");
        // A missing or empty preference falls through to the platform-based default below.
        if(TextUtils.isEmpty(isNew3)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                isNew3 = SpeedSwitch.isEnabled(context, proName)+"";// 基于Android L，启用新版本ANR统计
            } else {
                // Below Lollipop the decision is a string stored under the same key that
                // SpeedSwitch receives on newer releases.
                isNew3 = preferences.getString(proName, "");
            }
            // Normalises the value to the string "true" or "false". Only an exact, case-sensitive
            // "true" selects the newer reporter, so "TRUE" or "1" yields "false".
            isNew3 = isNew3.equals("true") + "";
        }else {
            isNew3 = isNew3.equals("true")+"";
        }

        // Initialises only the chosen delegate and nulls the other, so every later forwarding
        // method reaches just that one.
        if(isNew3.equals("true")){
            if(crashReporter3_3!=null){
                crashReporter3_3.initialize(context,appKey,appVersion,channel,nick,configuration);
            }
            crashReporter2_3 = null;
        }else {
            if(crashReporter2_3!=null){
                crashReporter2_3.initialize(context,appKey,appVersion,channel,nick,configuration);
            }
            crashReporter3_3 = null;
        }
    }

    @Override
    public void enable() {
        // The null checks let each void method work both before initialize, when both delegates
        // receive the call, and after it, when only one does.
        if(crashReporter2_3!=null){
            crashReporter2_3.enable();
        }

        if(crashReporter3_3!=null){
            crashReporter3_3.enable();
        }
    }

    @Override
    public void disable() {
        if(crashReporter2_3!=null){
            crashReporter2_3.disable();
        }

        if(crashReporter3_3!=null){
            crashReporter3_3.disable();
        }
    }

    @Override
    public void setProperty(Propertys.Property p) {
        if(crashReporter2_3!=null){
            crashReporter2_3.setProperty(p);
        }

        if(crashReporter3_3!=null){
            crashReporter3_3.setProperty(p);
        }
    }

    @Override
    public String getProperty(String key) {
        // crashReporter2_3 wins while it exists, and crashReporter3_3 is consulted only after
        // initialize has chosen it.
        if(crashReporter2_3!=null){
            return crashReporter2_3.getProperty(key);
        }

        return crashReporter3_3.getProperty(key);
    }

    @Override
    public String getPropertyAndSet(String key) {
        if(crashReporter2_3!=null){
            return crashReporter2_3.getPropertyAndSet(key);
        }

        return crashReporter3_3.getPropertyAndSet(key);
    }

    @Override
    public void refreshAppVersion(String appVersion) {
        if(crashReporter2_3!=null){
            crashReporter2_3.refreshAppVersion(appVersion);
        }

        if(crashReporter3_3!=null){
            crashReporter3_3.refreshAppVersion(appVersion);
        }
    }

    @Override
    public void registerLifeCallbacks(Context context) {
        if(crashReporter2_3!=null){
            crashReporter2_3.registerLifeCallbacks(context);
        }

        if(crashReporter3_3!=null){
            crashReporter3_3.registerLifeCallbacks(context);
        }
    }

    @Override
    public void addNativeHeaderInfo(String key, String value) {
        if(crashReporter2_3!=null){
            crashReporter2_3.addNativeHeaderInfo(key,value);
        }

        if(crashReporter3_3!=null){
            crashReporter3_3.addNativeHeaderInfo(key,value);
        }
    }

    @Override
    public void closeNativeSignalTerm() {
        if(crashReporter2_3!=null){
            crashReporter2_3.closeNativeSignalTerm();
        }

        if(crashReporter3_3!=null){
            crashReporter3_3.closeNativeSignalTerm();
        }
    }

    @Override
    public void setCrashCaughtListener(IUTCrashCaughtListener linstener) {
        if(crashReporter2_3!=null){
            crashReporter2_3.setCrashCaughtListener(linstener);
        }

        if(crashReporter3_3!=null){
            crashReporter3_3.setCrashCaughtListener(linstener);
        }
    }

    @Override
    public List getAllUncaughtExceptionLinster() {
        if(crashReporter2_3!=null){
            return crashReporter2_3.getAllUncaughtExceptionLinster();
        }

        return crashReporter3_3.getAllUncaughtExceptionLinster();
    }

    @Override
    public void addSendLinster(ICrashReportSendListener linstener) {
        if(crashReporter2_3!=null){
            crashReporter2_3.addSendLinster(linstener);
        }

        if(crashReporter3_3!=null){
            crashReporter3_3.addSendLinster(linstener);
        }
    }

    /**
     * This overload takes a UTCrashHandlerWapper instead of an IUTCrashCaughtListener and follows
     * the same null-checked forwarding.
     */
    @Override
    public void setCrashCaughtListener(UTCrashHandlerWapper mDefaultHandler) {
        if(crashReporter2_3!=null){
            crashReporter2_3.setCrashCaughtListener(mDefaultHandler);
        }

        if(crashReporter3_3!=null){
            crashReporter3_3.setCrashCaughtListener(mDefaultHandler);
        }
    }

    @Override
    public void removeSendLinster(ICrashReportSendListener linstener) {
        if(crashReporter2_3!=null){
            crashReporter2_3.removeSendLinster(linstener);
        }

        if(crashReporter3_3!=null){
            crashReporter3_3.removeSendLinster(linstener);
        }
    }

    @Override
    public String mProcessName() {
        // Uses the same order as the other getters: the process name comes from crashReporter2_3
        // while that field is still set.
        if(crashReporter2_3!=null){
            return crashReporter2_3.mProcessName();
        }

        return crashReporter3_3.mProcessName();
    }
}
