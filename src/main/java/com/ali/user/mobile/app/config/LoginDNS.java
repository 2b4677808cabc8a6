/*
 * A fixed table maps Taobao gateway host names to IP addresses, with lookups in both directions
 * and helpers that pick the host or IP for the provider's environment type. Types 0 and 1 use the
 * daily entries, 2 uses pre-release and any other value uses online. For daily and online, the
 * unit entry is chosen when the provider reports unit deployment and the stored unit gateway from
 * GWUrlSetting contains that entry's host.
 */
package com.ali.user.mobile.app.config;

import android.text.TextUtils;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

/**
 * 网关域名和ip映射
 */
public enum LoginDNS {
	//线上域名
	TAOBAO_GW("gw-online-b.example","203.0.113.10"),
	//线上单元化域名
	TAOBAO_UNIT_GW("unit.gw-online-b.example","203.0.113.11"),
	//预发域名
	TAOBAO_PRE_GW("gw-pre.example", "203.0.113.12"),
	//日常域名
	TAOBAO_DEV_GW("gw-daily-b.example", "10.125.206.179"),
	//日常单元化域名
	TAOBAO_UNIT_DEV_GW("gw-daily-unit.example", "10.125.19.90");
	private String domain;
	private String ip;
	private LoginDNS(String domain, String ip) {
		this.domain = domain;
		this.ip = ip;
	}
	
	/**
	 * A linear scan in declaration order returns the first match, or an empty string rather than
	 * null when nothing matches.
	 */
	public static String getIpByDomain(String domain) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		for (LoginDNS loginDns:values()) {
			if (TextUtils.equals(loginDns.domain, domain)) {
				return loginDns.ip;
			}
		}
		
		return "";
	}
	
	public static String getDomainByIp(String ip) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		for (LoginDNS loginDns:values()) {
			if (TextUtils.equals(loginDns.ip, ip)) {
				return loginDns.domain;
			}
		}
		
		return "";
	}
	
	/**
	 * 新增描述：获取当前环境的域名
	 */
	public static String getCurrentEnvDomain(){
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		String domain = null;
		switch (DataProviderFactory.getDataProvider().getEnvType()) {
		case 0:
		case 1:
			if(DataProviderFactory.getDataProvider().isUnitDeploy() && 
					GWUrlSetting.getTbUnitGw().contains(TAOBAO_UNIT_DEV_GW.domain)){
				domain = TAOBAO_UNIT_DEV_GW.domain;
			}else{
				domain = TAOBAO_DEV_GW.domain;
			}
			break;
		case 2:
			domain = TAOBAO_PRE_GW.domain;
			break;

		default:
			if(DataProviderFactory.getDataProvider().isUnitDeploy() && 
					GWUrlSetting.getTbUnitGw().contains(TAOBAO_UNIT_GW.domain)){
				domain = TAOBAO_UNIT_GW.domain;
			}else{
				domain = TAOBAO_GW.domain;
			}
			break;
		}
		
		return domain;
	}
	
	/**
	 * 新增描述：获取当前环境的IP
	 */
	public static String getCurrentEnvIp(){
		// Mirrors getCurrentEnvDomain branch for branch, so a returned IP pairs with the host
		// returned there; change both together.
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		String ip = null;
		switch (DataProviderFactory.getDataProvider().getEnvType()) {
		case 0:
		case 1:
			if(DataProviderFactory.getDataProvider().isUnitDeploy() && 
					GWUrlSetting.getTbUnitGw().contains(TAOBAO_UNIT_DEV_GW.domain)){
				ip = TAOBAO_UNIT_DEV_GW.ip;
			}else{
				ip = TAOBAO_DEV_GW.ip;
			}
			break;
		case 2:
			ip = TAOBAO_PRE_GW.ip;
			break;

		default:
			if(DataProviderFactory.getDataProvider().isUnitDeploy() && 
					GWUrlSetting.getTbUnitGw().contains(TAOBAO_UNIT_GW.domain)){
				ip = TAOBAO_UNIT_GW.ip;
			}else{
				ip = TAOBAO_GW.ip;
			}
			break;
		}
		
		return ip;
	}
}
