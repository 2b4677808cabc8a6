/*
 * Constants only: a relative config path built with the platform separator, and its default
 * entries.
 */
package com.taobao.statistic;

import java.io.File;

public class UTSystemConfig {
	public static final String GLOBAL_CONFIG_PATH = ".UTSystemConfig" + File.separator
			+ "Global";

    
    public static final String GLOBAL_CONFIG_ENTRIES[] = new String[] {
			"reissue=true"
		};
}
