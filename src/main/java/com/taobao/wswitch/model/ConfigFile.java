/*
 * Describes a config file entry: an id, a name, a data string, refer, version, status and an
 * optional sync period. The class holds state only through getters and setters, each of which
 * first calls H5DownloadPluginTrace.trace. It has only the implicit constructor and no equals,
 * hashCode or toString, so instances compare by identity.
 */
package com.taobao.wswitch.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 文件配置
 */
public class ConfigFile implements IMTOPDataObject{

	/**
	 * This is a boxed Long like syncPeriod, whereas version and status are primitives that default
	 * to 0.
	 */
	private Long id;
	
	/** 文件名 */
	private String name;
	
	/** 文件存放路径 */
	private String data;
	
	/** 加载到指定key时配置 */
	private String refer;
	
	/** 当前版本 */
	private long version;
	
	/** 状态 */
	private int status;
	
	/**
	 * As a boxed Long it stays null until set. Unboxing it into a long while it is null throws
	 * NullPointerException.
	 */
	private Long syncPeriod;
	

	public Long getSyncPeriod() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return syncPeriod;
	}

	public void setSyncPeriod(Long syncPeriod) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		this.syncPeriod = syncPeriod;
	}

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

	public String getData() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
		return data;
	}

	public void setData(String data) {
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
    
}
