/*
 * Compares the API level a service publishes in its manifest metadata with the levels this client
 * supports. readVersion looks up the service with its metadata and reads the integer under "API".
 * checkServiceVersion and checkTmVersion turn that number into a small status code, where 0 means
 * usable.
 */
package com.garletra.android.framework;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

final public class Version {
	public static final String COMPANY_NAME = "Nok Nok Labs";
	public static final String MFAC_PACKAGE_NAME = "com.noknok.android.framework.service";
	
	private static final int NO_API_FOUND = -1;
	private static final int DEFAULT_API_VERSION = 1;
	private static final int AGENT_API = 1;
	private static final int TM_API = 1;

	private static final int serviceVersionCode = 1;
	private static final String serviceVersionName = "1.3.3.";
	private static final int agentVersionCode = 1;
	private static final String agentVersionName = "1.3.3.";
	private static final int tmVersionCode = 1;
	private static final String tmVersionName = "1.3.3.";

	public static int checkServiceVersion(Context context) {
		int otherVersion = readVersion(context,
				new ComponentName(MFAC_PACKAGE_NAME,
						"com.garletra.android.framework.service.FidoService"));
		if (AGENT_API <= otherVersion) {
			return 0;
		}
		if (otherVersion == NO_API_FOUND) {
			return -1;
		}
		return 1;
	}

	public static int checkTmVersion(Context context, ComponentName service) {
		int otherVersion = readVersion(context, service);
		// Not found (-1) also returns 0 here, while API 2 exceeds TM_API 1 and returns 1.
		if (otherVersion <= TM_API) {
			return 0;
		}
		return 1;
	}

	private static int readVersion(Context context, ComponentName versionServiceId) {
		int otherVersion = NO_API_FOUND;
		try {
			ServiceInfo info = context.getPackageManager().getServiceInfo(versionServiceId, PackageManager.GET_META_DATA);
			otherVersion = info.metaData.getInt("API");
			
			// getInt yields 0 when the key is absent, so 0 or less becomes 1. A failed lookup or
			// null metadata falls into the catch and leaves -1.
			otherVersion = otherVersion >= DEFAULT_API_VERSION ? otherVersion : DEFAULT_API_VERSION;
		} catch (Exception ex) {
		}
		return otherVersion;
	}

	private Version() {
	}
}
