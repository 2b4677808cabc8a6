/*
 * Builds a TLS socket factory whose trust manager pins one X.509 certificate read from a
 * caller-supplied stream. getDefaultSocketFactory constructs a TaoX509TrustManager, which parses
 * the stream into a static pinned certificate and, on the first successful lookup, caches the
 * platform's default X509TrustManager. Both fields are static, so each new factory call replaces
 * the pinned certificate for every existing instance. checkServerTrusted routes each handshake:
 * with no pinned certificate it uses the default manager; for a leaf outside two hard-coded domain
 * suffixes it defers to the default manager when one exists; for matching domains it checks dates
 * and signatures against the pinned key and falls back to the default manager if that fails.
 */
package mtopsdk.mtop.network;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import mtopsdk.common.util.TBSdkLog;

/**
 * This class provides tbsdk https certification verify mechanism
 */
public class TaoSSLSocketFactoryHelper {

    /**
     * log tag
     */
    private static final String TAG = "mtopsdk.TaoSSLSocketFactoryHelper";
    /**
     * Overwritten on each successful construction and never cleared, so if construction throws,
     * the check below sees the previously built manager.
     */
    private static TrustManager trustManager = null;

    /**
     * https证书校验
     */
    public static SSLSocketFactory getDefaultSocketFactory(InputStream certStream) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        SSLSocketFactory factory = null;

        // The constructor lets only a failure from closing the stream escape; parse and lookup
        // errors are handled inside it.
        try {
            trustManager = new TaoX509TrustManager(certStream);
        } catch (Exception e) {
            TBSdkLog.e(TAG, "", e);
        }

        if (trustManager != null) {
            TrustManager[] trustManagers = {trustManager};

            try {
                // A fresh context is built per call; passing null key managers means no client
                // certificate is offered.
                SSLContext sc = SSLContext.getInstance("TLS");

                sc.init(null, trustManagers, new SecureRandom());

                factory = sc.getSocketFactory();
            } catch (Exception e) {
                TBSdkLog.e(TAG, "", e);
            }
        }

        // Null when the context could not be created or initialised.
        return factory;
    }

    /**
     * Static state means every instance shares the pin and default manager last set by any
     * constructor; a null stream leaves both untouched.
     */
    static class TaoX509TrustManager implements X509TrustManager {
        private static Certificate m_verisignCert = null;
        private static X509TrustManager m_defaultMgr = null;

        public TaoX509TrustManager(InputStream certStream) throws Exception {
            if (certStream != null) {
                try {
                    CertificateFactory factory = CertificateFactory.getInstance("X.509");
                    // On any parse error the pin is cleared, which sends later checks down the
                    // default-manager path.
                    m_verisignCert = factory.generateCertificate(certStream);
                } catch (Exception e) {
                    m_verisignCert = null;
                } finally {
                    if (certStream != null) {
                        // The caller's stream is always closed here; an IOException from close
                        // propagates out of the constructor.
                        certStream.close();
                    }
                }

                try {
                    // The lookup runs only while nothing is cached, so a failed lookup is retried
                    // on the next construction.
                    if (m_defaultMgr == null) {
                        TrustManagerFactory tmFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        // A null KeyStore makes the factory use the platform's default CA store.
                        tmFactory.init((KeyStore) null);
                        TrustManager[] tms = tmFactory.getTrustManagers();

                        // The first X509TrustManager returned is taken; if none exists the cache
                        // stays null.
                        for (int i = 0; i < tms.length; i++) {
                            if (tms[i] instanceof X509TrustManager) {
                                m_defaultMgr = (X509TrustManager) tms[i];
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    m_defaultMgr = null;
                    TBSdkLog.i("usertrack_data", "6,got default trust fail");
                }
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            TBSdkLog.i("https", "checkClientTrusted");
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            TBSdkLog.i("https", "https verify begin");
            if (m_verisignCert == null) {//load certificate failed
                // no pinned certificate: fall back to the platform's default verification
                if (m_defaultMgr == null || chain == null || chain.length == 0) {
                    throw new CertificateException("no trust manager available");
                }
                m_defaultMgr.checkServerTrusted(chain, authType);
                return;
            }
            //verify domain
            boolean bVerifyDomain = false;

            // The test is a substring search over the whole RFC 2253 subject, so a suffix
            // appearing in O or OU matches as well as one in CN.
            if (chain.length > 0) {
                try {
                    String xx = chain[0].getSubjectX500Principal().getName();
                    TBSdkLog.i("https", xx);
                    bVerifyDomain = xx.contains(".taobao.com");

                    if (!bVerifyDomain) {
                        bVerifyDomain = xx.contains(".alipay.com");
                    }
                } catch (Exception e) {
                    TBSdkLog.e(TAG, "", e);
                }
            }

            if (!bVerifyDomain) {
                // other domains: fall back to the platform's default verification
                if (m_defaultMgr != null && chain.length > 0) {
                    m_defaultMgr.checkServerTrusted(chain, authType);
                }
                return;
            }
            //verify validity
            boolean failed = true;
            String failed_msg_e = "";
            int i = 0;

            // For each i the code checks whether chain[i] is signed by the pinned key, then
            // whether each chain[j] for j < i is signed by chain[j+1]. With three certificates
            // where the pin signed chain[1], i=0 fails, i=1 succeeds after checking chain[0]
            // against chain[1], and the loop stops.
            for (; i < chain.length; i++) {
                failed = true;
                X509Certificate cert = chain[i];

                try {
                    // Expiry or not-yet-valid aborts at once with no fallback; any other exception
                    // from this check is ignored.
                    cert.checkValidity();
                } catch (CertificateExpiredException e) {
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                    String date = sf.format(new Date());
                    throw e;
                } catch (CertificateNotYetValidException e) {
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                    String date = sf.format(new Date());
                    TBSdkLog.i("https", "cert checkValidity CertificateNotYetValidException:" + cert.getSubjectDN().toString() + " t:" + date);
                    throw e;
                } catch (Exception e) {

                }

                //verify signature
                try {
                    cert.verify(m_verisignCert.getPublicKey());
                    for (int j = 0; j < i; j++) {
                        chain[j].verify(chain[j + 1].getPublicKey());
                    }
                    failed = false;
                    TBSdkLog.i("https", "--- verify success:" + cert.getSubjectDN());
                    break;
                } catch (InvalidKeyException e) {
                    // Only the last signature failure's message is kept, for the log line after
                    // the loop.
                    failed_msg_e = e.getMessage();
                } catch (NoSuchAlgorithmException e) {
                    failed_msg_e = e.getMessage();
                } catch (NoSuchProviderException e) {
                    failed_msg_e = e.getMessage();
                } catch (SignatureException e) {
                    failed_msg_e = e.getMessage();
                } catch (Exception e) {
                    TBSdkLog.e(TAG, "", e);
                }
            }

            // Still true after an empty chain or when no certificate links to the pin; the default
            // manager then makes the final decision.
            if (failed) {
                TBSdkLog.i("https", " customize https verify failed:" + failed_msg_e);

                if (m_defaultMgr != null) {
                    try {
                        m_defaultMgr.checkServerTrusted(chain, authType);
                    } catch (java.security.cert.CertificateException e) {
                        if (chain.length > 0) {
                            chain[0].getSubjectDN().toString();
                        }

                        throw e;
                    } catch (java.lang.Exception e) {
                        e.printStackTrace();

                        if (chain.length > 0) {
                            chain[0].getSubjectDN().toString();
                        }
                        throw new CertificateException(e);
                    }
                }
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            return null;
        }
    }
}
