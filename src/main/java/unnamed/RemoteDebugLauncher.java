/*
 * Subscribes a RemoteDebugCallback, bound to the given context, to the remote_debuger_android key
 * of the ConfigCenter2 singleton.
 */
package unnamed;

import android.content.Context;

/**
 * 用于远程调试，启动时订阅config engine
 * 
 */
public class RemoteDebugLauncher {

	public static void launchRemoteDebugger(Context c) {
		String[] configKey = { "remote_debuger_android" };
		ConfigCenter2 configEngine = ConfigCenter2.getInstance();
		configEngine.subscribe(configKey, new RemoteDebugCallback(c));
	}
}
