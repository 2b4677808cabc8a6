/*
 * Checks a certificate bundle received as raw bytes before it is stored, and reads the stored
 * bundle back. validate parses the bytes into X.509 certificates and picks the first one whose DNS
 * subject alternative name or subject CN equals DOMAIN. It checks that certificate's validity
 * dates against the current time, then runs PKIX path validation of the whole list against the
 * platform's default trusted CAs, stopping at the first failing step. putCertificateions and
 * getCertification share the file CA.cert in the app's files directory, located through
 * NetworkSdkSetting.context. Both are static synchronized, so a write and a read through them
 * never run at the same time.
 */
package anetwork.channel.ssl;

import android.content.Context;

import anetwork.channel.http.NetworkSdkSetting;
import anetwork.channel.util.FileUtil;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.SignatureException;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

import mtopsdk.common.util.TBSdkLog;

import unnamed.UtCommitHelper;

public class CertificationValiditor {
    
    private static final String TAG = "ANet.CertificationValiditor";
    /**
     * Host name the chosen certificate must carry; validate and getCertification both look
     * certificates up with this same value.
     */
    private static String DOMAIN="m.taobao.com";   
    
    /**
     * Runs the checks in a fixed order: parse, domain, dates, chain. It returns false at the first
     * failure, each with its own logged message, and true only when all four pass. The date check
     * covers only the domain certificate, while the chain check covers every parsed certificate in
     * input order.
     */
    public static Boolean validate(byte[] sslCerts){
    	H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    	
    	Boolean validateResult=false;
    	// Null here means parsing threw a CertificateException, or the factory result was null or
    	// not a List.
    	List<X509Certificate> certList = getCertifications(sslCerts);
    	if(certList==null){
    		reportErrorMsg("Certificate failed:byteToCert Failed");
    		return false;
    	}
    	X509Certificate tpLoginCert = getCertificationByDomain(certList,DOMAIN);
    	if(tpLoginCert==null){
    		reportErrorMsg("Certificate failed:Domain Failed");
    		return false;
    	}
        // Passed steps also go through reportErrorMsg, so they are logged and committed the same
        // way as failures.
        reportErrorMsg("Certificate :Domain passed");
    	validateResult= validateCertificateDate(tpLoginCert);
    	if(!validateResult){
    		reportErrorMsg("Certificate failed:Date Failed");
    		return false;
    	}
        reportErrorMsg("Certificate :Date passed");
    	
    	
        // Resolves to the List overload, which builds a CertPath and delegates; any exception on
        // the way becomes false.
        validateResult = validateChain(certList);
        if(!validateResult){
    		reportErrorMsg("Certificate failed:Cert Path Failed");
    		return false;
    	}
    	
    	
    	return true;
    }
    
    /**
     * Logs the message at info level and passes it to UtCommitHelper.commitEvent with fixed event
     * arguments. Any Throwable from either call is swallowed, so reporting cannot abort a
     * validation.
     */
    private static void reportErrorMsg(String errorMsg){
    	H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    	try {
            TBSdkLog.i(TAG, errorMsg);
        	UtCommitHelper.commitEvent("Page_Net_Exception", 65114, 261, errorMsg, "rt", null);
		} catch (Throwable e) {
		}
    	
    }

    
    
    /**
     * Overwrites CA.cert with the given bytes through FileUtil.byteToFile and returns its success
     * flag; the caller saves the sequence number separately, and only after a successful write.
     */
    public static synchronized boolean putCertificateions(byte[] cert, int seqNum) {
        boolean writeSuccess= FileUtil.byteToFile(cert, getCertsFile());
        TBSdkLog.i(TAG, "写入证书:"+writeSuccess);
        return writeSuccess;
    }
    
    
    
    
    /**
     * Reads CA.cert back and returns the certificate matching DOMAIN. It returns null when the
     * file yields no bytes, the bytes do not parse into a list, or nothing matches. Only the
     * domain match is repeated on read; dates and chain are not rechecked.
     */
    public synchronized static X509Certificate getCertification() {
        TBSdkLog.i(TAG, "[getCertifications]");
        X509Certificate certificateByDomain=null;
          byte [] certs = FileUtil.filetoByte(getCertsFile());
          if(certs!=null){
               certificateByDomain = getCertificationByDomain(getCertifications(certs),CertificationValiditor.DOMAIN);
          }else{
        	  TBSdkLog.e(TAG, "getCertification error certs:"+certs);
        	  
          }
          
          return certificateByDomain; 
    }
    

    
    
    
    /**
     * Builds the path <filesDir>/CA.cert from NetworkSdkSetting.context, and returns null while
     * that context is unset.
     */
    private static File getCertsFile(){
    	H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    	File certsFile=null;
        Context context = NetworkSdkSetting.context;
        if (context != null) {
            String filePath = context.getFilesDir().getAbsolutePath() + "/" + "CA.cert";
            certsFile=new File(filePath);
        } else {
            TBSdkLog.i(TAG, "context :" + context);
        }    
    	
    	return certsFile;
    }

    
    /**
     * 根据Domain提取对应证书
     */
    private static X509Certificate getCertificationByDomain(List<X509Certificate> certs,
            String domain) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Scans in list order and returns the first match, so the earliest certificate wins when
        // several match. A null list, null entries and entries without a subject principal are
        // skipped, and null is returned when none match.
        if (certs != null) {
            for (int i = 0; i < certs.size(); i++) {
                X509Certificate certs_i = certs.get(i);
                if (certs_i != null && certs_i.getSubjectX500Principal() != null) {
                    if (matchesDomain(certs_i, domain)) {
                        return certs_i;
                    }
                }
            }

        }
        return null;
    }

    private static boolean matchesDomain(X509Certificate cert, String domain) {
        try {
            Collection<List<?>> altNames = cert.getSubjectAlternativeNames();
            if (altNames != null) {
                for (List<?> entry : altNames) {
                    if (entry != null && entry.size() >= 2
                            && Integer.valueOf(2).equals(entry.get(0))
                            && domain.equalsIgnoreCase(String.valueOf(entry.get(1)))) {
                        return true;
                    }
                }
            }
        } catch (CertificateParsingException e) {
            // A malformed extension is only logged, and the check falls through to the subject
            // name instead of failing.
            TBSdkLog.w(TAG, "CertificateParsingException", e);
        }
        // In RFC 2253 form, RDNs are separated by ',' and multi-valued attributes by '+', with
        // special characters escaped by a backslash.
        String name = cert.getSubjectX500Principal().getName(X500Principal.RFC2253);
        int start = 0;
        boolean escaped = false;
        // The loop runs one step past the end and treats that position as a ',', which flushes the
        // last RDN without extra code. A backslash marks the next character as escaped, so an
        // escaped comma does not split a value. Example: for CN=a\,b,O=x the first split falls at
        // the comma after b, and the value a\,b is compared with its escape still in place.
        for (int i = 0; i <= name.length(); i++) {
            char c = i < name.length() ? name.charAt(i) : ',';
            if (escaped) {
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == ',' || c == '+') {
                String rdn = name.substring(start, i).trim();
                // The attribute type is matched ignoring case, and the trimmed value is compared
                // with the domain ignoring case.
                if (rdn.regionMatches(true, 0, "CN=", 0, 3)
                        && domain.equalsIgnoreCase(rdn.substring(3).trim())) {
                    return true;
                }
                // The next attribute starts just after the separator.
                start = i + 1;
            }
        }
        return false;
    }

    /**
     * Checks the certificate against the device's current time. It returns false for a null
     * certificate, an expired one or one not yet valid, and logs which of the two date failures
     * occurred.
     */
    private static boolean validateCertificateDate(X509Certificate cert) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        boolean dateValidator = false;
        try {
            Date date = new Date();
            if (cert != null) {
                cert.checkValidity(date);
                dateValidator = true;
            }
        } catch (CertificateExpiredException e) {
            TBSdkLog.w(TAG, "CertificateExpiredException", e);
        } catch (CertificateNotYetValidException e) {
            TBSdkLog.w(TAG, "CertificateNotYetValidException", e);
        }

        return dateValidator;
    }

    /**
     * 将byte二进制流格式的证书转为X509Certificate类型
     */
    private static List<X509Certificate> getCertifications(byte[] cert) {
        // Parses every certificate in the bytes in one generateCertificates call, keeping the
        // order in which they appear.
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        CertificateFactory certificateFactory;
        InputStream inputStream = null;
        List<X509Certificate> certs = null;
        try {
            certificateFactory = CertificateFactory.getInstance("X.509");
            inputStream = new ByteArrayInputStream(cert);
            Collection<? extends Certificate> c = certificateFactory.generateCertificates(inputStream);
            if (c != null) {
                // Only a List result is kept, because callers index it and build a CertPath from
                // its order; any other collection leaves certs null.
                if (c instanceof List<?>) {
                    certs = (List<X509Certificate>) c;
                }
            } else {
                return null;
            }

        } catch (CertificateException e) {
            // A parse error is only printed, and the method then returns null.
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }

        return certs;
    }

    /**
     * 校验证书是否为自签名证书
     */

    private static boolean isSelfSigned(X509Certificate cert) throws CertificateException,
            NoSuchAlgorithmException, NoSuchProviderException {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // A certificate counts as self-signed here when its own public key verifies its signature.
        return isSignedByCertification(cert, cert);
    }

    /**
     * 校验证书链中2个证书的签名
     */
    private static boolean isSignedByCertification(X509Certificate child, X509Certificate father)
            throws CertificateException, NoSuchAlgorithmException, NoSuchProviderException {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Returns true when the child's signature verifies with the parent's public key. A bad
        // signature or unsuitable key gives false, while other failures, such as an unknown
        // algorithm or provider, propagate as the declared exceptions.
        boolean signChek = false;
        // 用上级的公钥验签

        try {
            child.verify(father.getPublicKey());
            signChek = true;
        } catch (SignatureException e) {

        } catch (InvalidKeyException e) {

        }

        return signChek;
    }

    /**
     * 获取android系统中顶级CA列表
     * 
     */

    private static X509Certificate[] getAcceptedIssuersCerts() {
        // Initialises the default TrustManagerFactory with a null KeyStore, which selects the
        // platform's default trusted CA store. It returns the accepted issuers of the first
        // X509TrustManager found; any exception, or no such manager, yields null.
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        X509TrustManager trustManager = null;

        try {

            if (trustManager == null) {
                TrustManagerFactory tmfactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmfactory.init((KeyStore) null);
                TrustManager[] trustManangers = tmfactory.getTrustManagers();
                // Find first X509 one
                for (int i = 0; i < trustManangers.length; i++) {
                    if (trustManangers[i] instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) trustManangers[i];
                        break;
                    }
                }
            }

            if (trustManager != null) {
                return trustManager.getAcceptedIssuers();
            }

        } catch (Exception e) {
            TBSdkLog.w(TAG, "", e);
        }
        return null;
    }

    /**
     * 校验整个证书链路
     */

    private static Boolean validateChain(CertPath path) {
        // Runs PKIX validation with every system CA as a trust anchor and revocation checking off,
        // and any exception gives false. That includes an empty anchor set, since PKIXParameters
        // rejects an empty set with InvalidAlgorithmParameterException.
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        Boolean result = true;
        try {
            X509Certificate[] accptedCerts = getAcceptedIssuersCerts();
            // 从系统中获取顶级CA机构证书，保存到set集合中

            ArrayList<TrustAnchor> ctAnchors = new ArrayList<TrustAnchor>();

            if (accptedCerts != null) {
                for (int i = 0; i < accptedCerts.length; i++) {
                    // Name constraints are passed as null, so each anchor is used without them.
                    ctAnchors.add(new TrustAnchor(accptedCerts[i], null));
                }

            }

            PKIXParameters params = new PKIXParameters(new HashSet<>(ctAnchors));
            params.setRevocationEnabled(false);

            // Security.setProperty is process-wide, so this setting stays for every later
            // certificate path check in the process, not just this call.
            Security.setProperty("ocsp.enable", "true");

            CertPathValidator certPathValidator =
                    CertPathValidator.getInstance(CertPathValidator.getDefaultType());

            // validate throws CertPathValidatorException when the path does not chain to an
            // anchor, so a returned result means the path passed.
            PKIXCertPathValidatorResult validate =
                    (PKIXCertPathValidatorResult) certPathValidator.validate(path, params);

           
            if (validate != null) {
                result = true;
            } else {
                result = false;
            }

        } catch (Exception e) {
            result = false;
            TBSdkLog.w(TAG, "validateChain exception", e);
        }

        
        return result;
    }

    /**
     * Builds a CertPath from the list in its given order and validates it; an exception from
     * building or validating makes the result false.
     */
    public static Boolean validateChain(List<X509Certificate> certs) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        Boolean result = true;

        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");

            CertPath path = factory.generateCertPath(certs);

            result = validateChain(path);

        } catch (Exception e) {

            TBSdkLog.w(TAG, "Certificateion Validator error", e);
            result = false;
        }
        return result;
    }

}
