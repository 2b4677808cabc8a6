/*
 * Loads the native hooking library once, when the class is first initialized, and only if external
 * files were detected and a test marker file exists.
 */
package com.taobao.apm.monitor;

import java.io.File;

public class HookMethod {
	
	/**
	 * Read by TaobaoApm.installHook; stays false if either condition fails or loading throws.
	 */
	static boolean libraryLoaded = false;

	static {
		try {
			{
				if (TaobaoApm.hasExternalFiles && new File("/sdcard/OnLineMonitorTest.txt").exists()) {
					System.loadLibrary("dexposed");
					libraryLoaded = true;
				}

			}
		} catch (Throwable t) {
		}
	}
}
