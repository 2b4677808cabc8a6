/*
 * Trust manager that hands every client and server certificate check to the platform's default
 * X509 trust manager. It looks that manager up afresh on each check, using the default
 * TrustManagerFactory with the system key store. A failed lookup is thrown as a
 * CertificateException, so the check fails the same way it would for an untrusted chain.
 */
package unnamed;

import com.alipay.mobile.h5containerold.download.HttpClient;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import pnf.this_.object.does.not.Exist;

public class TrustAllCertsManager implements X509TrustManager {
    final HttpClient.SslHelper client;

    public TrustAllCertsManager(HttpClient.SslHelper client) {
        this.client = client;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
        Exist.record(Exist.isActive() ? 1 : 0);
        // A CertificateException from the default manager propagates to the caller, so an
        // untrusted server chain fails the handshake.
        defaultTrustManager().checkServerTrusted(certs, authType);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
        Exist.record(Exist.isActive() ? 1 : 0);
        // Client chains get the same delegated check and the same failure behaviour.
        defaultTrustManager().checkClientTrusted(certs, authType);
    }

    // Certificates are validated by the platform's default trust manager.
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted CA
            // certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is returned, and other kinds are skipped.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Algorithm or key store errors are wrapped so that callers only ever see a
            // CertificateException.
            throw new CertificateException(e);
        }
        // Reached only when the factory yields no X509TrustManager.
        throw new CertificateException("No default X509TrustManager available");
    }
}
