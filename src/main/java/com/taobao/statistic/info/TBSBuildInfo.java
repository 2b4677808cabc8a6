/*
 * Supplies fixed build identifiers through the IUTMCBuildInfo interface from one shared instance
 * created when the class loads. Every getter returns a constant, and isTestMode and isWuHenMode
 * both report false because nothing in the class changes them.
 */
package com.taobao.statistic.info;

import com.ut.mini.base.IUTMCBuildInfo;

public class TBSBuildInfo implements IUTMCBuildInfo {
	private static final String BUILD_ID = "425757";
    private static final String GIT_COMMIT_ID = "cf91ad74045abe225656b1cf84d3ba88ae292635";
    private static final String SHORT_SDK_VERSION = "4.3.17";
    /**
     * The full version joins the short version and the build ID with a dot, giving 4.3.17.425757.
     */
    private static final String FULL_SDK_VERSION = "4.3.17" + "." + BUILD_ID;

	private static TBSBuildInfo s_instance = new TBSBuildInfo();
	
    private boolean mIsWuHenMode = false;

	
	
	public static TBSBuildInfo getInstance(){
		return s_instance;
	}
	
	@Override
	public String getBuildID() {
		return BUILD_ID;
	}

	@Override
	public String getGitCommitID() {
		return GIT_COMMIT_ID;
	}

	@Override
	public String getShortSDKVersion() {
		return SHORT_SDK_VERSION;
	}

	@Override
	public String getFullSDKVersion() {
		return FULL_SDK_VERSION;
	}

	@Override
	public boolean isTestMode() {
		return false;
	}

	public boolean isWuHenMode() {
		return mIsWuHenMode;
	}

}
