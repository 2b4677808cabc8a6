/*
 * Holds one process-wide X509TrustManager in a static field for other code to set and read, and
 * can replace the default HTTPS socket factory. getX509TrustManager returns null until
 * setX509TrustManager has been called.
 */
package com.taobao.android.ssologinwrapper.remote.httpscer;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

public class X509TrustManagerStrategy
{
	protected static X509TrustManager m_trustMgr=null;

	public static X509TrustManager getX509TrustManager()
	{
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return m_trustMgr;
	}

	//使用系统默认的证书校验
	public static void trustAllHosts()
	{
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);

		try {
			SSLContext sc = SSLContext.getInstance("TLS");
			// Null key and trust managers make the context use the platform defaults, so the
			// installed factory keeps normal certificate checking; a failure is printed and leaves
			// the previous default in place.
			sc.init(null, null, new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sc
					.getSocketFactory());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void setX509TrustManager(X509TrustManager trustmgr)
	{
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		m_trustMgr = trustmgr;
	}
}
