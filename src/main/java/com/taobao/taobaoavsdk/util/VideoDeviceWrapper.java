/*
 * Decides whether the running device should decode video on the CPU by matching its lowercased
 * manufacturer and model against a fixed list. The answer is cached in a static field, so later
 * calls reuse it instead of reading Build again.
 */
package com.taobao.taobaoavsdk.util;

import android.os.Build;

public class VideoDeviceWrapper {
	
	private static String[] models = {
		 "meizu&m353", 
		 "meizu&m351", 
		 "meizu&m040", 
		 "samsung&gt-n7100", 
		 "samsung&gt-n7100t", 
		 "samsung&gt-n7102", 
		 "samsung&gt-n7105", 
		 "samsung&gt-n7105t", 
		 "samsung&gt-n7108", 
		 "samsung&gt-n7108d", 
		 "samsung&sm-g9209"
	};
	
	private static String[] cpuDecodeModels = {
		"samsung&gt-n7100",
		"samsung&gt-n7100t",
		"samsung&gt-n7102",
		"samsung&gt-n7105",
		"samsung&gt-n7105t",
		"samsung&gt-n7108",
		"samsung&gt-n7108d"
	};
	/**
	 * Null until the first useCpuDecode call; after that it holds the match result that every
	 * later call returns.
	 */
	private static Boolean cpuDecodeSupported = null;
	
	public static boolean useCpuDecode()
	{
		// The key is manufacturer and model joined by "&" and lowercased, e.g. "samsung&gt-n7100".
		// It is checked once against cpuDecodeModels.
		if (null == cpuDecodeSupported){
			String model = Build.MODEL;
			String manufacturer = Build.MANUFACTURER;
			cpuDecodeSupported = CompareUtils.contains((manufacturer+"&"+model).toLowerCase(), cpuDecodeModels);
		}

		String message = "useCpuDecode: " + cpuDecodeSupported;
		return cpuDecodeSupported;
	}
}
