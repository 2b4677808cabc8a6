/*
 * Models one named configuration group as a string-to-string map plus id, refer, version and
 * status, along with a timestamp of when the object was built. getVal reads one entry from the
 * map, and the other methods are plain accessors, each of which first calls
 * H5DownloadPluginTrace.trace with 1 or 0 according to isActive(). equals and hashCode compare the
 * identity fields and content but leave out lastUpdateTime, so two copies built at different
 * moments still match.
 */
package com.taobao.wswitch.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 配置
 */
public class Config implements IMTOPDataObject{
	
	private Long id;
	
	/** 组的名字 */
	private String configName;
	
	/** 数据 */
	private Map<String, String> data;
	
	/** 加载到指定key时配置 */
	private String refer;
	
	/** 当前版本 */
	private long version;
	
	/** 状态 */
	private int status;
	
	/**
	 * Leaves lastUpdateTime at 0 and every reference field null. Only the full constructor stamps
	 * the time.
	 */
	public Config(){}
	
	public Config(Long id, String configName, Map<String, String> data,
			String refer, long version, int status) {
		super();
		this.id = id;
		this.configName = configName;
		this.data = data;
		this.refer = refer;
		this.version = version;
		this.status = status;
		// The time is taken from the wall clock at construction, not from the arguments. A copy
		// rebuilt later from the same values therefore gets a later stamp.
		this.lastUpdateTime = System.currentTimeMillis();
	}

	/**
	 * Holds milliseconds from System.currentTimeMillis, or 0 after the no-arg constructor until
	 * setLastUpdateTime is called.
	 */
	private long lastUpdateTime;
	
	
	/**
	 * Returns null when the map itself is null, when the key is absent, and when the key maps to
	 * null. Callers cannot tell these three cases apart from the result.
	 */
	public String getVal(String key) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		String data = null;
		if (this.data != null) {
			data = this.data.get(key);
		}
		return data;
	}

	public Long getId() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return id;
	}

	public void setId(Long id) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.id = id;
	}

	public String getConfigName() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return configName;
	}

	public void setConfigName(String configName) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.configName = configName;
	}

	public Map<String, String> getData() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return data;
	}

	public void setData(Map<String, String> data) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.data = data;
	}

	public String getRefer() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return refer;
	}

	public void setRefer(String refer) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.refer = refer;
	}

	public long getVersion() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return version;
	}

	public void setVersion(long version) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.version = version;
	}

	public int getStatus() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return status;
	}

	public void setStatus(int status) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.status = status;
	}

	public long getLastUpdateTime() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return lastUpdateTime;
	}

	public void setLastUpdateTime(long lastUpdateTime) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.lastUpdateTime = lastUpdateTime;
	}

	@Override
	public int hashCode() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		final int prime = 31;
		int result = 1;
		// Uses the usual 31-multiplier fold: each field adds its hash (null counts as 0), and the
		// running value is multiplied by 31 before the next field. Field order therefore changes
		// the result.
		result = prime * result
				+ ((configName == null) ? 0 : configName.hashCode());
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((refer == null) ? 0 : refer.hashCode());
		result = prime * result + status;
		// Folds the 64-bit version into 32 bits by XOR-ing its high and low halves. For version 1L
		// << 32 that gives 0x100000001, which casts to 1.
		result = prime * result + (int) (version ^ (version >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares runtime classes instead of using instanceof. An instance of a subclass
		// therefore never equals a plain Config.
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
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (refer == null) {
			if (other.refer != null)
				return false;
		} else if (!refer.equals(other.refer))
			return false;
		if (status != other.status)
			return false;
		if (version != other.version)
			return false;
		return true;
	}

	@Override
	public String toString() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return "Config [id=" + id + ", configName=" + configName + ", data="
				+ data + ", refer=" + refer + ", version=" + version
				+ ", status=" + status + "]";
	}

}
