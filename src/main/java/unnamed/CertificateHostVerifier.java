/*
 * Checks an HTTPS session's hostname with the platform's default HostnameVerifier, but against the
 * host of the request's URL instead of the host argument passed to verify.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 主要是为了实现 SSL 证书的HostVerifier
 *
 */
final class CertificateHostVerifier implements HostnameVerifier {
    final HttpClient2.HttpRequest2 urlSource;

    CertificateHostVerifier(HttpClient2.HttpRequest2 urlSource) {
        this.urlSource = urlSource;
    }

    @Override
    public boolean verify(String host, SSLSession ssl) {
        HostnameVerifier defaultHV = HttpsURLConnection.getDefaultHostnameVerifier();
        return defaultHV.verify(urlSource.url.getHost(), ssl);
    }
}
