/*
 * Placeholder IAppBaseInfoProvider used until a real provider is set. Each getter reports an error
 * naming itself, then returns a fallback: "" for app key, TTID and channel id, ONLINE for the
 * environment and null for extra info. Reporting goes through reportError, which either throws or
 * logs, depending on AppEntry's state. Each method shown first checks the static surgeon hook and,
 * if the hook supports that method's id, returns the hook's result instead.
 */
package unnamed;

import android.util.Log;

import com.alibaba.pictures.cornerstone.EnvMode;
import com.alibaba.pictures.cornerstone.IAppBaseInfoProvider;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

/**
 * 功能描述：默认的空实现
 */
public final class DefaultAppBaseInfoProvider implements IAppBaseInfoProvider {
    /**
     * Method ids are getAppKey "1", getEnv "2", getTTID "3", getChannelId "4", getExtraInfo "5"
     * and reportError "6"; a supported id routes that method to the hook with this and its
     * arguments.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * 使用之前请先设置实际实现类，当前为默认空实现
     */
    public final void reportError(@Nullable String method) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, method});
            return;
        }
        // fail fast in debuggable builds, only log otherwise
        if (AppEntry.INSTANCE.isInitialized() && AppEntry.getDispatcher().debugable()) {
            // Because && short-circuits, getDispatcher() is only called once AppEntry reports it
            // is initialized.
            throw new RuntimeException(method);
        }
        Log.e("DefaultAppBaseInfo", method);
    }

    /**
     * The %s receives the calling method's name, so for getTTID the message starts with
     * "!!!!!!error-getTTID!!!!!!,".
     */
    private static final String ERROR_MSG = "!!!!!!error-%s!!!!!!,\u4f7f\u7528\u4e4b\u524d\u8bf7\u5148\u8bbe\u7f6eAppBaseInfoProvider\u7684\u5b9e\u9645\u5b9e\u73b0\u7c7b\uff0c\u5f53\u524d\u4e3a\u9ed8\u8ba4\u7a7a\u5b9e\u73b0\uff01\uff01\uff01\uff01\uff01";

    @Nullable
    @Override
    public String getAppKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        final String method = "getAppKey";
        reportError(String.format(ERROR_MSG, method));
        // Reached only when reportError did not throw, that is, outside a debuggable, initialized
        // app.
        return "";
    }

    @Nullable
    @Override
    public EnvMode getEnv() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (EnvMode) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        final String method = "getEnv";
        reportError(String.format(ERROR_MSG, method));
        // Falls back to ONLINE rather than null, despite the @Nullable mark.
        return EnvMode.ONLINE;
    }

    @Nullable
    @Override
    public String getTTID() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        final String method = "getTTID";
        reportError(String.format(ERROR_MSG, method));
        return "";
    }

    @Nullable
    @Override
    public String getChannelId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        final String method = "getChannelId";
        reportError(String.format(ERROR_MSG, method));
        return "";
    }

    @Nullable
    @Override
    public String getExtraInfo(@Nullable String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this, key});
        }
        final String method = "getExtraInfo";
        reportError(String.format(ERROR_MSG, method));
        // Unlike the other string getters, the fallback here is null, so callers must handle that
        // case.
        return null;
    }
}
