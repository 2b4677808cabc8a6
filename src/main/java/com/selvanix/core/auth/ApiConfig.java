/*
 * Holds static proxy settings and a carrier choice shared across the client. proxyEnabled is
 * private and no member writes it, so isProxyEnabled returns false.
 */
package com.selvanix.core.auth;

public class ApiConfig {

	private static boolean proxyEnabled = false;
	
	public static boolean isProxyEnabled() {
		return proxyEnabled;
	}
	
	public static String proxyHost = "";
	public static int proxyPort = 8080;
	public static int sslPort = 8143;
	public static String authUser = "";
	public static String authPassword = "";
	
	
	/**
	 * Each carrier has a Chinese display label, which getName returns.
	 */
	public enum Carrier {
		
		CMCC("移动"), 
		CUCC("联通"), 
		CTCC("电信"), 
		OTHER("其他");
		
		private String displayName = "";
		
		private Carrier(String strDisplayName) {
			displayName = strDisplayName;
		}
		
		public String getName() {
			return displayName;
		}
	}
	
	public static Carrier carrier = Carrier.OTHER; 
	
}
