/*
 * Background task queued by loadConfigAsync: it looks the namespace up in the current index and
 * passes it to loadConfig, or records a failure for a later retry when the index lacks it.
 */
package unnamed;

import com.taobao.orange.model.NameSpaceDO;
import com.taobao.orange.util.OLog;

/**
 * 拉取线程
 */
class ConfigLoadTask implements Runnable {
	final ConfigCenter center;
	final String namespace;

	ConfigLoadTask(ConfigCenter config, String namespace) {
		this.center = config;
		this.namespace = namespace;
	}

	@Override
	public void run() {
		NameSpaceDO nameSpaceDO = center.configStore.getNameSpace(namespace);
		if (nameSpaceDO == null) {
			OLog.c("ConfigCenter", "loadConfig null", "namespace", namespace);
			center.addFail(namespace);
		} else {
			center.loadConfig(nameSpaceDO);
		}
	}
}
