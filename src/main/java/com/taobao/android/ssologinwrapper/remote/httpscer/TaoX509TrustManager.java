/*
 * Validates server certificate chains in two stages. The constructor loads a CA certificate
 * bundled in the app assets and the platform default X509 trust manager into static fields shared
 * by every instance, each only while still null; a load failure leaves that field null and is only
 * logged. checkServerTrusted first tries, for leaf certificates whose subject name contains either
 * of two fixed domain suffixes, to verify the chain against the bundled CA key, returning early on
 * success; otherwise it defers to the default manager and rethrows its rejection.
 */
package com.taobao.android.ssologinwrapper.remote.httpscer;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TaoX509TrustManager implements X509TrustManager
{
    /**
     * Static, so the asset is read at most once per process while loading succeeds; after a failed
     * load, the next constructor call tries again.
     */
    private static Certificate m_verisignCert = null;
    private static X509TrustManager m_defaultMgr = null;
    private Context appContext;

    public TaoX509TrustManager(Context context) throws Exception
    {
    	appContext = context;
        InputStream caInput  = null;
        if(null == m_verisignCert)
        {
        	try
            {
            	CertificateFactory cf = CertificateFactory.getInstance("X.509");
            	caInput  = appContext.getAssets().open("verisign.cer");
            	m_verisignCert = cf.generateCertificate(caInput);
        	}
        	catch (Exception e)
            {
        		e.printStackTrace();
        		m_verisignCert = null;
                //在此做数据采集，定位错误
                Log.v("usertrack_data", "1,verisign.cer load fail");
        	}
        	finally
        	{
        		//生成证书后关闭流
        		if(null != caInput)
        		{
        		    // close can throw IOException, which leaves the constructor under its throws
        		    // Exception clause.
        		    caInput.close();
        		}
        	}
        }

        if(null == m_defaultMgr)
        {
        	try
            {
            	TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            	trustManagerFactory.init((KeyStore) null);

            	TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        		for(int i=0;i<trustManagers.length;++i)
        		{
        			// Only the first X509TrustManager is kept; if the factory returns none,
        			// m_defaultMgr stays null and the default check is later skipped.
        			if(trustManagers[i] instanceof X509TrustManager )
        			 {
        		        m_defaultMgr = (X509TrustManager)trustManagers[i];
        		        break;
        			 }
        		}
        	}
        	catch (Exception e)
            {
        		e.printStackTrace();
        		m_defaultMgr = null;
                //在此做数据采集，定位错误
                Log.v("usertrack_data", "6,got default trust fail");
        	}
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
    	IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	Log.d("https", "checkClientTrusted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
    	IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	Log.d("https", "https verify begin");
    	//如果缺少CA证书，跳过CA证书检查
  		if(null != m_verisignCert)
  		{
			//判断是否强制验证taobao证书
			boolean bForceTaobaoCA = false;

			//判断证书是否属于taobao.com
			try
			{
				// An empty chain leaves the forced check off; any exception while reading the
				// subject name is printed and also leaves it off.
				if(chain.length >0)
				{
					Principal principal = chain[0].getSubjectX500Principal();
					String strName = principal.getName();
					Log.d("https", strName);
					// A plain substring test on the whole subject name string, so a suffix found
					// in any attribute counts, not only in the common name.
					bForceTaobaoCA = (strName.contains(".taobao.com")) ? true:false;
					bForceTaobaoCA  = (bForceTaobaoCA  || strName.contains(".alipay.com")) ? true:false;  //验证支付宝证书
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			if(bForceTaobaoCA)
			{
				   int i = 0;
				   boolean b = true;
				   String snf = "";
			       // Returns at the first certificate that verifies against the bundled CA key;
			       // for a chain of leaf, intermediate and root, index 0 is tried first, then 1,
			       // then 2.
			       for (i = 0; i < chain.length; i++)
			        {
				       X509Certificate cert = chain[i];

				        try
				        {
				             // Expired or not-yet-valid certificates abort the whole check by
				             // rethrowing; any other exception from the validity check is ignored
				             // and verification continues.
				             cert.checkValidity();
				        }
				        catch(CertificateExpiredException e)
				        {
				        	SimpleDateFormat formatFactory = new SimpleDateFormat("yyyy-MM-dd");
				    		String t = formatFactory.format(new Date());
				        	throw e;
				        }
				        catch(CertificateNotYetValidException e)
				        {
				        	SimpleDateFormat formatFactory = new SimpleDateFormat("yyyy-MM-dd");
				    		String t = formatFactory.format(new Date());
				    		Log.v("https", "cert checkValidity CertificateNotYetValidException:"+cert.getSubjectDN().toString()+" t:"+t);
				        	throw e;
				        }
				        catch(Exception e)
				        {
				        }

				    	try
				    	{
				    		cert.verify(m_verisignCert.getPublicKey());
				    		// Before cert at index i is accepted, each link from the leaf up to i
				    		// must be signed by the next certificate; for i = 2 this checks
				    		// chain[0] against chain[1] and chain[1] against chain[2].
				    		for (int j = 0; j < i; j++)
				    		{
				    			chain[j].verify(chain[j + 1].getPublicKey());
				    		}
							b = true;

				    	}
				    	catch (InvalidKeyException e)
				    	{
				    		b = false;
				    		snf = e.getMessage();
				    	}
				    	catch (NoSuchAlgorithmException e)
				    	{
				    		b = false;
				    		snf = e.getMessage();
				    	}
				    	catch (NoSuchProviderException e)
				    	{
				    		b = false;
				    		snf = e.getMessage();
				    	}
				    	catch (SignatureException e)
				    	{
				    		b = false;
				    		snf = e.getMessage();
				    	}
				    	catch(Exception e)
				    	{
				    		e.printStackTrace();
				    		b = false;
				    	}

				    	if(b)
				    	{
				    		Log.v("https", "--- verify success:"+cert.getSubjectDN());
				    	    return;
				    	}
			        }
			       // Reached when no certificate verified; the last failure message is logged and
			       // control falls through to the default manager rather than rejecting here.
			       if (i >= chain.length)
			       {
						Log.d("https", " customize https verify failed:"+snf);
			       }
			}
  		}

  		if(null != m_defaultMgr)
  		{
  			try
        	{
  				// Runs for every chain not accepted above, including chains whose leaf name
  				// matched neither domain suffix.
  				m_defaultMgr.checkServerTrusted(chain, authType);
        	}
        	catch (CertificateException e)
            {
        		if(0 < chain.length)
        		{
	        		String subjectDn = chain[0].getSubjectDN().toString();
        		}
        		throw e;
        	}
        	catch(Exception e)
        	{
        		e.printStackTrace();
        		if(0 < chain.length)
        		{
	        		String subjectDn = chain[0].getSubjectDN().toString();
        		}
        		throw new CertificateException(e);
        	}
  		}


    }

    @Override
    public X509Certificate[] getAcceptedIssuers()
    {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return null;
    }
}
