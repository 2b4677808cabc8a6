/*
 * Stand-in for the UT analytics SDK (com.ut.mini), which no registry serves: hits are built as
 * maps and handed to the registered plugins; nothing is sent anywhere.
 */
package com.ut.mini.base;

public interface IUTMCBuildInfo {
    String getBuildID();

    String getGitCommitID();

    String getShortSDKVersion();

    String getFullSDKVersion();

    boolean isTestMode();
}
