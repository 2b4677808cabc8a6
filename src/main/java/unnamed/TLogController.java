/*
 * Holds the live logging policy behind LogConfig: an on/off switch, a global level, optional
 * per-module levels and an end time after which the settings fall back. initFromPreferences
 * restores the tlog_* settings that TLogCommandParser.startRecording persists. shouldLog is the
 * gate for each log call. When it finds the end time has passed, it resets the level to E or
 * clears the module levels and writes that back, so the fallback survives a restart.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.taobao.tao.log.LogLevel;
import com.taobao.tao.log.TLogInitializer;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent;

import java.util.Map;

public class TLogController implements LogConfig {
    private LogLevel level;
    private Map<String, LogLevel> moduleLevels;
    private Context context;
    private long endTime;
    private boolean timeLimitEnabled;
    /**
     * Created eagerly when the class loads; the constructor defaults are switch off, level E, no
     * end time and time limiting on.
     */
    private static TLogController instance = new TLogController();
    private boolean switchOn;
    private boolean versionChanged;

    private TLogController() {
        this.level = LogLevel.E;
        this.endTime = -1L;
        this.timeLimitEnabled = true;
        this.switchOn = false;
        this.versionChanged = false;
    }

    /**
     * Sets the context that shouldLog's preference editors and encryptData later use, so it must
     * run before either of them needs it.
     */
    public void initFromPreferences(Context appContext) {
        if (appContext == null) {
            new RuntimeException("the context can not be null!");
        }

        this.context = appContext;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        String value;
        if (prefs.contains("tlog_version")) {
            value = prefs.getString("tlog_version", (String)null);
            String currentVersion = LogUtils2.getAppVersion(this.context);
            // A missing stored version, a null current version or any mismatch marks the version
            // as changed.
            if (currentVersion != null && currentVersion.equals(value)) {
                this.versionChanged = false;
            } else {
                this.versionChanged = true;
            }
        } else {
            this.versionChanged = true;
        }

        // stored settings are ignored after an app version change
        String message;
        // Restored only when the key exists; otherwise the constructor default, switch off, stays.
        if (prefs.contains("tlog_switch") && !this.versionChanged) {
            this.switchOn = prefs.getBoolean("tlog_switch", false);
            message = "TLogControler init --> SharePreference get tlogswitch : " + this.switchOn;
        } else {
            message = "TLogControler init --> default params tlogSwitch : isOpenTLog -->" + this.switchOn;
        }

        if (prefs.contains("tlog_level") && !this.versionChanged) {
            value = prefs.getString("tlog_level", "ERROR");
            message = "TLogControler init --> SharePreference get tloglevel : " + value;
            this.setLevel(value);
        }

        if (prefs.contains("tlog_module") && !this.versionChanged) {
            value = prefs.getString("tlog_module", (String)null);
            this.moduleLevels = LogUtils2.parseModuleLevels(value);
            message = "TLogControler init --> SharePreference get tlogModule : " + value;
        }

        // The end time is restored even after a version change. A past end time also resets the
        // level to E, overriding the stored level set above. An end time more than a day ahead, or
        // none at all, becomes now, which has passed by the next check.
        if (this.timeLimitEnabled) {
            if (prefs.contains("tlog_endtime")) {
                long storedEndTime = prefs.getLong("tlog_endtime", -1L);
                message = "TLogController init --> SharePreference get tlogEndTime : " + storedEndTime;
                if (storedEndTime <= System.currentTimeMillis()) {
                    this.endTime = storedEndTime;
                    this.level = LogLevel.E;
                } else if (storedEndTime < System.currentTimeMillis() + 86400000L) {
                    this.endTime = storedEndTime;
                } else {
                    this.endTime = System.currentTimeMillis();
                }
            } else {
                this.endTime = System.currentTimeMillis();
            }
        } else {
            this.timeLimitEnabled = false;
        }

    }

    @Override
    public boolean shouldLog(LogLevel logLevel, String tag) {
        // Logging requires the switch on, a level and a non-empty tag; non-empty module levels
        // take precedence over the global level.
        if (this.switchOn && logLevel != null && !TextUtils.isEmpty(tag)) {
            boolean result;
            if (this.moduleLevels != null && this.moduleLevels.size() > 0) {
                if (logLevel == LogLevel.E) {
                    return true;
                }

                // the module is the part of the tag before the first dot
                int dotIndex = tag.indexOf(".");
                // For example, tag "Net.http" looks up "net"; a tag with no dot, or with the dot
                // first, is refused.
                if (dotIndex >= 0 && dotIndex < tag.length()) {
                    String moduleName = tag.substring(0, dotIndex);
                    if (TextUtils.isEmpty(moduleName)) {
                        return false;
                    }

                    moduleName = moduleName.toLowerCase();
                    LogLevel moduleLevel = (LogLevel)this.moduleLevels.get(moduleName);
                    // The module passes when its level's a() is at least the call's a(). Once the
                    // end time has passed, the stored modules become "off" and this map, the one
                    // given to setModuleLevels, is cleared, so later calls use the global level.
                    if (moduleLevel != null && moduleLevel.a() >= logLevel.a()) {
                        if (this.timeLimitEnabled) {
                            if (this.endTime >= System.currentTimeMillis()) {
                                return true;
                            }

                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
                            editor.putString("tlog_module", "off");
                            editor.apply();
                            this.moduleLevels.clear();
                            return false;
                        }

                        return true;
                    }

                    if (moduleLevel != null && moduleLevel.a() < logLevel.a()) {
                        result = false;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
            } else {
                // The global level must be set, with a() at least the call's a(); level E then
                // skips the end-time check.
                if (this.moduleLevels != null && this.moduleLevels.size() != 0 || this.level == null || this.level.a() < logLevel.a()) {
                    return false;
                }

                if (this.level == LogLevel.E) {
                    return true;
                }

                // An expired end time downgrades the level to E and stores "ERROR", so the
                // downgrade persists across restarts.
                if (this.timeLimitEnabled) {
                    if (this.endTime >= System.currentTimeMillis()) {
                        return true;
                    }

                    this.level = LogLevel.E;
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
                    editor.putString("tlog_level", "ERROR");
                    editor.apply();
                    return false;
                }

                result = true;
            }

            return result;
        } else {
            return false;
        }
    }

    @Override
    public void setModuleLevels(Map<String, LogLevel> moduleLevels) {
        this.moduleLevels = moduleLevels;
    }

    @Override
    public void setLevel(String levelName) {
        // Reparses the level and retunes LogFlusher's thread: priority 0 when a() reaches I's, 19
        // when it is at most W's, otherwise unchanged.
        this.level = LogUtils2.parseLogLevel(levelName);
        if (this.level.a() >= LogLevel.I.a()) {
            LogFlusher.getInstance().setThreadPriority(0);
        } else if (this.level.a() <= LogLevel.W.a()) {
            LogFlusher.getInstance().setThreadPriority(19);
        }

    }

    @Override
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTimeLimitEnabled(boolean enabled) {
        this.timeLimitEnabled = enabled;
    }

    @Override
    public void setSwitch(boolean on) {
        this.switchOn = on;
    }

    @Override
    public void disable(boolean destroy) {
        // false changes nothing; true calls TLogInitializer.e and turns the switch off.
        if (destroy) {
            TLogInitializer.e();
            this.switchOn = false;
        }

    }

    public static TLogController getInstance() {
        return instance;
    }

    @Override
    public byte[] encryptData(String data) {
        // Encrypts the platform-default bytes of data with the security SDK's static data
        // component under the key name "t_remote_debugger". Returns null when the SDK, component,
        // data or result is missing.
        SecurityGuardManager securityGuard = SecurityGuardManager.getInstance(this.context);
        if (securityGuard != null) {
            IStaticDataEncryptComponent encryptComponent = securityGuard.getStaticDataEncryptComp();
            if (encryptComponent != null && data != null) {
                byte[] result = encryptComponent.staticBinarySafeEncryptNoB64(3, "t_remote_debugger", data.getBytes());
                if(result != null){
                    return result;
                }
            }
        }

        return null;
    }

    @Override
    public String transformMessage(String message) {
        return message;
    }

    @Override
    public boolean isLengthAllowed(String message) {
        String lengthInfo;
        // Messages over 1024 bytes are refused only when the length check is enabled; for example,
        // 400 three-byte UTF-8 characters make 1200 bytes and are refused.
        if (LogUtils2.isLengthCheckEnabled(this.context) && message != null && message.getBytes().length > 1024) {
            lengthInfo = "checkLogLength : " + message.getBytes().length;
            return false;
        } else {
            return true;
        }
    }

    @Override
    public LogLevel getLevelForModule(String module) {
        // With the switch off, every module reports L. Unlike shouldLog, the module name is looked
        // up as given, not lowercased, and an unknown module falls back to the global level.
        if (!this.switchOn) {
            return LogLevel.L;
        } else if (TextUtils.isEmpty(module)) {
            return this.level;
        } else {
            LogLevel moduleLevel = this.moduleLevels == null ? null : (LogLevel)this.moduleLevels.get(module);
            return moduleLevel == null ? this.level : moduleLevel;
        }
    }
}
