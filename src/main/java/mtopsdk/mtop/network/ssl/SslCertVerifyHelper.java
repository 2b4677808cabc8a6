/*
 * Checks one server certificate, supplied as encoded bytes or already parsed, against a CN-suffix
 * rule, its validity dates and the platform's trusted CAs. Results are returned as a boolean
 * rather than thrown. The byte overload parses through getCertificate, runs the object overload,
 * and on failure hands the certificate to saveCertInfo, which pulls the modulus and exponent out
 * of the public key's string form and logs them. getCommonName extracts the first CN from the RFC
 * 2253 subject. A fresh default trust manager is fetched on every verification, and no state is
 * kept between calls.
 */
package mtopsdk.mtop.network.ssl;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;

public class SslCertVerifyHelper {

    private static final String TAG             = "mtopsdk.SslCertVerifyHelper";
    /**
     * Searched for in the public key's toString output by saveCertInfo.
     */
    private final static String TAG_MODULE      = "modulus=";
    private final static String TAG_EXPONENT    = "publicExponent=";

    /**
     * 校验指定网络请求响应的证书对应的类型。
     *
     * @param bizId  --请求的业务类型<br>
     * @param certData  --请求对应的证书<p>
     * <p>
     * @return true，证书合法<br>
     *          false，证书非法，或者对证书合法性验证时抛出异常
     */
    public static boolean verifyCertificate(byte[] certData, int bizId) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Null for empty or unparsable data; the object overload then returns false, and
        // saveCertInfo returns early.
        X509Certificate certificate = getCertificate(certData);
        boolean validCert = verifyCertificate(certificate);
        if (!validCert) {//记录校验失败的证书信息
            // The result of saveCertInfo is ignored; it only produces log output.
            saveCertInfo(certificate, bizId);
        }
        return validCert;
    }

    public static boolean verifyCertificate(X509Certificate x509Certificate) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (x509Certificate == null) {
            return false;
        }
        // The detailed dump runs only when logging is enabled.
        if (TBSdkLog.isPrintLog()) {
            printCertInfo(x509Certificate);
        }
        boolean bVerifyDomain = false;
        try {
            // Any failure while reading the name leaves the domain flag false, so the certificate
            // is rejected.
            String subName = x509Certificate.getSubjectX500Principal().getName();
            String commonName = getCommonName(subName);
            bVerifyDomain = commonName != null && commonName.endsWith(".taobao.com");
            if (!bVerifyDomain) {
                bVerifyDomain = commonName != null && commonName.endsWith(".alipay.com");
            }
        } catch (Exception e) {
            TBSdkLog.e(TAG, "vertify domain error.", e);
        }
        if (!bVerifyDomain) {
            TBSdkLog.e(TAG, "vertify failed: invalid domain.");
            return false;
        }

        boolean result = true;
        //验证有效期
        Date now = new Date();
        try {
            // Uses the current time; either date failure returns false before the costlier trust
            // check.
            x509Certificate.checkValidity(now);
        } catch (CertificateExpiredException e) {
            TBSdkLog.e(TAG, "证书过期。", e);
            return false;
        } catch (CertificateNotYetValidException e) {
            TBSdkLog.e(TAG, "证书未生效。", e);
            return false;
        }
        //用系统信任的证书验证签名
        X509TrustManager trustManager = getX509TrustManager();
        if (trustManager == null) {
            TBSdkLog.e(TAG, "vertify failed: no X509TrustManager.");
            return false;
        }
        try {
            // Only the leaf is passed, with no intermediates, and the key algorithm name (for
            // example "RSA") serves as authType.
            trustManager.checkServerTrusted(new X509Certificate[] {x509Certificate},
                    x509Certificate.getPublicKey().getAlgorithm());
        } catch (CertificateException e) {
            TBSdkLog.e(TAG, "证书公钥不合法。", e);
            result = false;
        } catch (RuntimeException e) {
            TBSdkLog.e(TAG, "证书公钥不合法。", e);
            result = false;
        }
        return result;
    }

    /**
     * 从RFC2253格式的主题名称中取出第一个CN值，取不到或含转义字符时返回null
     */
    private static String getCommonName(String subName) {
        // The loop runs one index past the end and treats that position as a comma, so the last
        // RDN is also examined. A backslash escapes the next character, so an escaped comma does
        // not split. For "O=x\,y,CN=b" the first split yields "O=x\,y", and the sentinel yields
        // "CN=b", returning "b".
        int start = 0;
        boolean escaped = false;
        for (int i = 0; i <= subName.length(); i++) {
            char c = i < subName.length() ? subName.charAt(i) : ',';
            if (escaped) {
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == ',' || c == '+') {
                String rdn = subName.substring(start, i);
                // Case-insensitive match on the first three characters, so "cn=" is accepted too.
                if (rdn.regionMatches(true, 0, "CN=", 0, 3)) {
                    String cn = rdn.substring(3);
                    // A CN still containing an escape is rejected, which makes the domain check
                    // fail.
                    return cn.indexOf('\\') == -1 ? cn : null;
                }
                start = i + 1;
            }
        }
        return null;
    }

    /**
     * 生成证书操作
     *
     * @param certData 证书数据
     * @return 证书对象
     */
    private static X509Certificate getCertificate(byte[] certData) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

        X509Certificate x509Cert = null;
        // Null or empty input yields null without touching the certificate factory.
        if (certData == null || certData.length == 0) {
            return x509Cert;
        }
        InputStream stream = null;
        try {
            // The inner overload also closes this stream; closing a ByteArrayInputStream twice has
            // no effect.
            stream = new ByteArrayInputStream(certData);
            x509Cert = getCertificate(stream);
        } catch (Exception e) {
            TBSdkLog.e(TAG, "Generate certificate failed.", e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    TBSdkLog.e(TAG, "Close InputStream failed while generate certificate.", e);
                }
            }
        }
        return x509Cert;
    }

    /**
     * 生成证书操作
     *
     * @param certData 证书数据
     * @return 证书对象
     */
    private static X509Certificate getCertificate(InputStream certData) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        X509Certificate x509Cert = null;
        if (certData != null) {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                // An X.509 factory yields X509Certificate objects, so the cast holds for
                // successful parses.
                x509Cert = (X509Certificate) certificateFactory.generateCertificate(certData);
            } catch (CertificateException e) {
                TBSdkLog.e(TAG, "Generate certificate failed.", e);
            } catch (Exception e) {
                TBSdkLog.e(TAG, "Generate certificate failed.", e);
            } finally {
                if (certData != null) {
                    try {
                        // The caller's stream is always closed, whether or not parsing succeeded.
                        certData.close();
                    } catch (IOException e) {
                        TBSdkLog.e(TAG, "Close InputStream failed while generate certificate.", e);
                    }
                }
            }
        }

        return x509Cert;
    }


    /**
     * 获取系统提供的证书TrustManager。
     */
    private static X509TrustManager getX509TrustManager() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

        X509TrustManager x509TM = null;
        TrustManagerFactory tmFactory;
        try {
            tmFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default CA store.
            tmFactory.init((KeyStore) null);

            TrustManager[] tms = tmFactory.getTrustManagers();
            for (int i = 0; i < tms.length; i++) {
                if (tms[i] instanceof X509TrustManager) {
                    x509TM = (X509TrustManager) tms[i];
                    break;
                }
            }
        } catch (java.security.NoSuchAlgorithmException e) {
            TBSdkLog.e(TAG, "get X509TrustManager failed.", e);
        } catch (KeyStoreException e) {
            TBSdkLog.e(TAG, "get X509TrustManager failed.", e);
        } catch (Exception e) {
            TBSdkLog.e(TAG, "get X509TrustManager failed.", e);
        }

        // Null when lookup failed or no X509TrustManager was offered; the caller treats that as a
        // failed verification.
        return x509TM;
    }

    /**
     * 打印证书的相关信息
     *
     * @param cert
     *            证书信息
     */
    private static void printCertInfo(X509Certificate cert) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The full dump goes to debug output, while the subject name alone is logged at info
        // level.
        StringBuilder msg = new StringBuilder();
        msg.append("sigAlgName=").append(cert.getSigAlgName())
           .append(";serialNumber=").append(cert.getSerialNumber()).append(";version=")
           .append(cert.getVersion()).append(";X500Principal=")
           .append(cert.getIssuerX500Principal().getName()).append(";SubjectDN=")
           .append(cert.getSubjectDN().getName()).append(";IssuerDN=")
           .append(cert.getIssuerDN().getName()).append(";pubKeyFormat=")
           .append(cert.getPublicKey().getFormat()).append(";pubKeyAlgorithm=")
           .append(cert.getPublicKey().getAlgorithm()).append(";\npubKeyEncoded=")
           .append(cert.getPublicKey().toString());

        TBSdkLog.i("https", cert.getSubjectX500Principal().getName());
        TBSdkLog.d(TAG, msg.toString());
    }

    /**
     * 记录证书验证失败时，证书的相关信息
     *
     * @param bizId 请求业务ID
     */
    private static boolean saveCertInfo(X509Certificate cert, int bizId) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        boolean result = false;

        if (cert == null) {
            return false;
        }
        String modulus = null;
        String exponent = null;
        // Parsing depends on the key's toString format. With a string such as
        // "Key{modulus=ab12,publicExponent=10001}", the split gives "Key{modulus=ab12" and
        // "publicExponent=10001}", so modulus becomes "ab12" and exponent becomes "10001".
        String pubKeyEncoded = cert.getPublicKey().toString();
        if (StringUtils.isBlank(pubKeyEncoded)) {
            return false;
        }
        String[] items = pubKeyEncoded.split(",");
        if (items == null || items.length < 2) {
            return false;
        } else {
            int tagIdx = items[0].indexOf(TAG_MODULE);
            // At least one character must follow the tag, or the method gives up.
            if (tagIdx != -1 && items[0].length() > TAG_MODULE.length() + tagIdx) {
                modulus = items[0].substring(tagIdx + TAG_MODULE.length());
            } else {
                return false;
            }
            tagIdx = items[1].indexOf(TAG_EXPONENT);
            // The extra one accounts for the final character being dropped from the exponent, so
            // at least one value character must remain.
            if (tagIdx != -1 && items[1].length() > TAG_EXPONENT.length() + tagIdx + 1) {
                exponent = items[1].substring(tagIdx + TAG_EXPONENT.length(),  items[1].length() - 1);
            } else {
                return false;
            }
        }
        if (TBSdkLog.isPrintLog()) {
            TBSdkLog.d(TAG, "exponent=" + exponent + "; module=" + modulus);
        }
        // True only when both values were found; the caller does not use this result.
        return true;
    }
}
