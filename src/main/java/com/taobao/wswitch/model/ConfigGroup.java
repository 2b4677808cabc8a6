/*
 * Pairs a group id and name with a version held as a String, unlike the numeric version in Config.
 * It offers plain accessors, each preceded by an H5DownloadPluginTrace.trace call, plus a toString
 * of all three fields.
 */
package com.taobao.wswitch.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 配置组
 */
public class ConfigGroup implements IMTOPDataObject{

	private Long id;
	
	/** 组的名字 */
	private String name;
	
	/** 版本 */
	private String version;

	public Long getId() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return id;
	}

	public void setId(Long id) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.id = id;
	}

	public String getName() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return name;
	}

	public void setName(String name) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.name = name;
	}

	public String getVersion() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return version;
	}

	public void setVersion(String version) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.version = version;
	}

	/**
	 * No equals or hashCode is defined, so two groups with identical fields are still distinct
	 * keys in a hash map.
	 */
	@Override
	public String toString() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return "ConfigGroup [id=" + id + ", name=" + name + ", version="
				+ version + "]";
	}
	
}
