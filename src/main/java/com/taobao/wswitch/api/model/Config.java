/*
 * Holds one named group of string key-value settings together with its version, status, refer
 * string and last-update time. Objects are plain mutable holders: the full constructor stamps
 * lastUpdateTime with the current clock, setters replace fields in place, and getVal reads one key
 * from the stored map. Equality and hashing cover name, data, refer, status and version but not
 * lastUpdateTime.
 */
package com.taobao.wswitch.api.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import java.util.Map;

public class Config {

	/**
	 * 分组名
	 */
	private String configName;

	/**
	 * 分组内的数据，k-v格式
	 */
	private Map<String, String> data;

	/**
	 * 分组的当前模式
	 */
	private String refer;

	/**
	 * 当前数据的版本号
	 */
	private long version;

	/**
	 * 配置的合法性状态
	 */
	private int status;

	/**
	 * 上次配置更新的时间
	 */
	private long lastUpdateTime;

	/**
	 * Leaves every field at its default, so lastUpdateTime is 0 and data is null until set.
	 */
	public Config() {
	}

	public Config(String configName, Map<String, String> data, String refer, long version,
			int status) {
		this.configName = configName;
		// The map is stored by reference, not copied, so later changes made by the caller show
		// through getVal and equals.
		this.data = data;
		this.refer = refer;
		this.version = version;
		this.status = status;
		this.lastUpdateTime = System.currentTimeMillis();
	}

	/**
	 * Returns null when no map is set, when the key is absent and when the key maps to null;
	 * callers cannot tell these cases apart.
	 */
	public String getVal(String key) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		if (data != null) {
			return data.get(key);
		}
		return null;
	}

	public String getConfigName() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return configName;
	}

	public void setConfigName(String configName) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.configName = configName;
	}

	public Map<String, String> getData() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return data;
	}

	public void setData(Map<String, String> data) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.data = data;
	}

	public String getRefer() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return refer;
	}

	public void setRefer(String refer) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.refer = refer;
	}

	public long getVersion() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return version;
	}

	public void setVersion(long version) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.version = version;
	}

	public int getStatus() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return status;
	}

	public void setStatus(int status) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.status = status;
	}

	public long getLastUpdateTime() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return lastUpdateTime;
	}

	public void setLastUpdateTime(long lastUpdateTime) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		this.lastUpdateTime = lastUpdateTime;
	}

	@Override
	public int hashCode() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		final int prime = 31;
		int result = 1;
		// lastUpdateTime is left out of the hash, matching equals, so two copies stamped at
		// different moments hash alike.
		result = prime * result + ((configName == null) ? 0 : configName.hashCode());
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + ((refer == null) ? 0 : refer.hashCode());
		result = prime * result + status;
		// Folds the 64-bit version into an int by XORing its halves: for version 2^32 + 5 the high
		// half is 1, the XOR gives 2^32 + 4, and the int cast keeps the low 32 bits, 4.
		result = prime * result + (int) (version ^ (version >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so an instance of a subclass never equals a plain Config.
		if (getClass() != obj.getClass())
			return false;
		Config other = (Config) obj;
		if (configName == null) {
			if (other.configName != null)
				return false;
		} else if (!configName.equals(other.configName))
			return false;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		if (refer == null) {
			if (other.refer != null)
				return false;
		} else if (!refer.equals(other.refer))
			return false;
		if (status != other.status) {
			return false;
		} else if (version != other.version) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// lastUpdateTime is not printed.
		return "Config [configName=" + configName + ", data=" + data + ", refer=" + refer
				+ ", version=" + version + ", status=" + status + "]";
	}
}
