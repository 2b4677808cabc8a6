/*
 * Decides whether a business id may read or write the clipboard, by layering a remote config
 * switch, a global user option, a bizId whitelist and a page blacklist. Reads go through these
 * checks in order and stop at the first one that decides. Writes consult only the config switch.
 * The four public permission methods are thin wrappers over two private checks, and the page
 * variants differ only in also consulting the current page id from the log context. The result of
 * the inside-user probe is cached in a static field shared by all calls.
 */
package com.alipay.android.phone.mobilesdk.clipboard;

import android.support.annotation.NonNull;

import com.alipay.android.gloptioncenter.GLOOpenState;
import com.alipay.android.gloptioncenter.GlobalOptionsCenter;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.flowcustoms.clipboard.ClipboardManger;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ClipboardJudge implements ClipboardPermissionChecker {
    /**
     * Single shared instance returned by getInstance; the class holds no per-instance state, so
     * every caller gets the same behaviour.
     */
    private static final ClipboardJudge INSTANCE = new ClipboardJudge();
    /**
     * Null means not yet probed; after the first isInsideUser call it holds the reflective result,
     * or false if the probe threw.
     */
    private static Boolean cachedInsideFlag = null;

    public static ClipboardJudge getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean allowReadForBizId(@NonNull String bizId) {
        // Passing false skips the page blacklist; allowReadForCurrentPage passes true to add it.
        return checkReadAllowed(bizId, false);
    }

    @Override
    public boolean allowWriteForBizId(@NonNull String bizId) {
        // Both write entry points resolve to the same check, so the current page never affects
        // writes.
        return checkWriteAllowed(bizId);
    }

    @Override
    public boolean allowReadForCurrentPage(@NonNull String bizId) {
        return checkReadAllowed(bizId, true);
    }

    @Override
    public boolean allowWriteForCurrentPage(@NonNull String bizId) {
        return checkWriteAllowed(bizId);
    }

    public static String getCurrentPageId() {
        // Reads the "viewID" parameter of the logging context; checkReadAllowed passes it as-is to
        // the page blacklist lookup.
        return LoggerFactory.getLogContext().getContextParam("viewID");
    }

    private static boolean checkReadAllowed(String bizId, boolean checkPage) {
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        // Values 0 and 1 decide at once, skipping the user option and both lists; only 2 falls
        // through to the finer checks.
        int switchControl = getFrameworkClipboardSwitch(configService);
        if (switchControl == 0) {
            LoggerFactory.getTraceLogger().debug("ClipboardJudge", "allow read in framework: " + bizId);
            return true;
        } else if (switchControl == 1) {
            LoggerFactory.getTraceLogger().warn("ClipboardJudge", "disallow read in framework: " + bizId);
            return false;
        } else if (!isSystemClipboardAllowed()) {
            LoggerFactory.getTraceLogger().warn("ClipboardJudge", "user disallow read clipboard");
            return false;
        }
        // Inside users skip the whitelist. For example, with the whitelist on and bizId not
        // listed, an ordinary user gets false while an inside user goes on to the next check.
        if (isBizIdWhitelistEnabled(configService) && !isInsideUser()) {
            boolean allow = ClipboardManger.isInPasteboardBizIdWhiteList(bizId);
            LoggerFactory.getTraceLogger().debug("ClipboardJudge", bizId + " in whitelist: " + allow);
            if (!allow) {
                LoggerFactory.getTraceLogger().warn("ClipboardJudge", "disallow read for bizId: " + bizId);
                return false;
            }
        }

        // Only the current-page variant reaches this check, and inside users skip it as well.
        if (checkPage && isPageIdBlacklistEnabled(configService) && !isInsideUser()) {
            String viewId = getCurrentPageId();
            boolean inBlacklist = ClipboardManger.isInPasteboardPageBlackList(viewId);
            LoggerFactory.getTraceLogger().debug("ClipboardJudge", "bizId: " + bizId + ", pageId: " + viewId + " in blacklist: " + inBlacklist);
            if (inBlacklist) {
                return false;
            }
        }

        LoggerFactory.getTraceLogger().debug("ClipboardJudge", "allow read: " + bizId);
        return true;
    }

    private static boolean checkWriteAllowed(String bizId) {
        ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        int switchControl = getFrameworkClipboardSwitch(configService);
        // Only an explicit "no" (1) blocks writes; 0 and 2 both allow, so a missing ConfigService
        // also allows writing.
        boolean allow = switchControl != 1;
        LoggerFactory.getTraceLogger().debug("ClipboardJudge", "is allow write for " + bizId + ": " + allow);
        return allow;
    }

    /**
     * 0 = allowed, 1 = forbidden, 2 = decided by the further checks
     */
    private static int getFrameworkClipboardSwitch(ConfigService configService) {
        // Stays 2 when the service is missing or the value is not exactly "yes" or "no"; the
        // comparison is case-sensitive, so "Yes" also gives 2.
        int result = 2;
        if (configService != null) {
            String value = configService.getConfig("FrameworkEnableClipboard");
            if ("yes".equals(value)) {
                result = 0;
            } else if ("no".equals(value)) {
                result = 1;
            }
        }
        return result;
    }

    private static boolean isSystemClipboardAllowed() {
        // Inside users bypass the global option entirely.
        if (isInsideUser()) {
            return true;
        }
        GlobalOptionsCenter optionsCenter = (GlobalOptionsCenter) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(GlobalOptionsCenter.class.getName());
        if (optionsCenter == null) {
            // Without the options center, reads are refused rather than allowed.
            return false;
        } else {
            GLOOpenState state = optionsCenter.openState("AllowedUseSystemClipboardFlag");
            LoggerFactory.getTraceLogger().debug("ClipboardJudge", "AllowedUseSystemClipboardFlag: " + state);
            // Any state other than GLOOpen, including null, counts as not allowed.
            return state == GLOOpenState.GLOOpen;
        }
    }

    private static boolean isBizIdWhitelistEnabled(ConfigService configService) {
        // Only the exact value "yes" enables the whitelist; a missing service disables it.
        return configService == null ? false : "yes".equals(configService.getConfig("UseClipboardBizIDWhitelist"));
    }

    private static boolean isPageIdBlacklistEnabled(ConfigService configService) {
        return configService == null ? false : "yes".equals(configService.getConfig("UseClipboardPageIDBlacklist"));
    }

    private static boolean isInsideUser() {
        // The first call does the reflective lookup, and later calls return the cached value.
        if (cachedInsideFlag != null) {
            return cachedInsideFlag;
        } else {
            try {
                // Invokes a static no-argument isInside method by reflection. If the class or
                // method is absent or the call throws, the catch caches false, so the lookup is
                // never retried.
                cachedInsideFlag = (Boolean) Class.forName("com.alipay.mobile.nebula.util.InsideUtils").getDeclaredMethod("isInside").invoke(null);
            } catch (Throwable ignore) {
                cachedInsideFlag = false;
            }
            return cachedInsideFlag;
        }
    }
}
