/*
 * Holds one process-wide set of X.509 and PKIX objects for checking certificate chains against a
 * single embedded CA certificate. initCertificates must run first: it creates the certificate
 * factory and path validator, turns the embedded certificate into a trust anchor, and builds PKIX
 * parameters with revocation checks off. Fields are published and read under the static lock.
 * getValidator and getPkixParameters return null until setup reaches them, while
 * getCertificateFactory creates a factory on demand.
 */
package org.android.spdy;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.Set;

class CertificateVerifier {
    /**
     * Created eagerly when the class loads; the private constructor leaves the factory null and
     * the anchor set empty.
     */
    private static CertificateVerifier instance = new CertificateVerifier();
    private volatile CertificateFactory certificateFactory;
    private static final Object lock = new Object();
    /**
     * Static, so it covers the single instance; it is set only after the embedded certificate
     * parses.
     */
    private static volatile boolean initialized = false;
    private volatile CertPathValidator validator = null;
    private volatile PKIXParameters pkixParameters = null;
    private Set<TrustAnchor> trustAnchors = null;

    static CertificateVerifier getInstance() {
        return instance;
    }

    private CertificateVerifier() {
        certificateFactory = null;
        trustAnchors = new HashSet<TrustAnchor>();
    }

    /**
     * Synchronized on the instance, so concurrent callers run setup one at a time. If an algorithm
     * is missing, the method returns early with initialized still false, letting a later call
     * retry.
     */
    synchronized void initCertificates() {

        if (initialized) {
            return;
        }

        boolean validatorInitSuccess = true;
        CertificateFactory tempFactory = null;
        CertPathValidator tempValidator = null;
        try {
            tempFactory = CertificateFactory.getInstance("X.509");
            tempValidator = CertPathValidator.getInstance("PKIX");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            validatorInitSuccess = false;
        } catch (CertificateException e) {
            e.printStackTrace();
            validatorInitSuccess = false;
        }

        if (!validatorInitSuccess) {
            return;
        }
        // Both objects are assigned in one locked block, so a reader holding the lock sees either
        // neither or both.
        synchronized (lock) {
            certificateFactory = tempFactory;
            validator = tempValidator;
        }

        try {
            // The certificate text is turned into ISO-8859-1 bytes; a CertificateException from
            // parsing is printed and leaves initialized false.
            X509Certificate ca = (X509Certificate) tempFactory.generateCertificate(new ByteArrayInputStream("-----BEGIN CERTIFICATE-----\nMIIDdTCCAl2gAwIBAgILBAAAAAABFUtaw5QwDQYJKoZIhvcNAQEFBQAwVzELMAkG\nA1UEBhMCQkUxGTAXBgNVBAoTEEdsb2JhbFNpZ24gbnYtc2ExEDAOBgNVBAsTB1Jv\nb3QgQ0ExGzAZBgNVBAMTEkdsb2JhbFNpZ24gUm9vdCBDQTAeFw05ODA5MDExMjAw\nMDBaFw0yODAxMjgxMjAwMDBaMFcxCzAJBgNVBAYTAkJFMRkwFwYDVQQKExBHbG9i\nYWxTaWduIG52LXNhMRAwDgYDVQQLEwdSb290IENBMRswGQYDVQQDExJHbG9iYWxT\naWduIFJvb3QgQ0EwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDaDuaZ\njc6j40+Kfvvxi4Mla+pIH/EqsLmVEQS98GPR4mdmzxzdzxtIK+6NiY6arymAZavp\nxy0Sy6scTHAHoT0KMM0VjU/43dSMUBUc71DuxC73/OlS8pF94G3VNTCOXkNz8kHp\n1Wrjsok6Vjk4bwY8iGlbKk3Fp1S4bInMm/k8yuX9ifUSPJJ4ltbcdG6TRGHRjcdG\nsnUOhugZitVtbNV4FpWi6cgKOOvyJBNPc1STE4U6G7weNLWLBYy5d4ux2x8gkasJ\nU26Qzns3dLlwR5EiUWMWea6xrkEmCMgZK9FGqkjWZCrXgzT/LCrBbBlDSgeF59N8\n9iFo7+ryUp9/k5DPAgMBAAGjQjBAMA4GA1UdDwEB/wQEAwIBBjAPBgNVHRMBAf8E\nBTADAQH/MB0GA1UdDgQWBBRge2YaRQ2XyolQL30EzTSo//z9SzANBgkqhkiG9w0B\nAQUFAAOCAQEA1nPnfE920I2/7LqivjTFKDK1fPxsnCwrvQmeU79rXqoRSLblCKOz\nyj1hTdNGCbM+w6DjY1Ub8rrvrTnhQ7k4o+YviiY776BQVvnGCv04zcQLcFGUl5gE\n38NflNUVyRRBnMRddWQVDf9VMOyGj/8N7yy5Y0b2qvzfvGn9LhJIZJrglfCm7ymP\nAbEVtQwdpf5pLGkkeB6zpxxxYu7KyJesF12KwvhHhm4qxFYxldBniYUr+WymXUad\nDKqC5JlR3XC321Y9YeRq4VzW9v493kHMB65jUr9TU/Qr6cf9tveCX4XSQRjbgbME\nHMUfpIBvFSDJ3gyICh3WZlXi/EjJKSZp4A==\n-----END CERTIFICATE-----\n".getBytes(StandardCharsets.ISO_8859_1)));
            synchronized (lock) {
                trustAnchors.add(new TrustAnchor(ca, null));
                if (trustAnchors != null) {
                    createPkixParameters(trustAnchors);
                }
            }
            // Reached once the certificate parses, even if createPkixParameters caught an
            // exception and left pkixParameters null, so no later call rebuilds them.
            initialized = true;
        } catch (CertificateException e) {
            e.printStackTrace();
        }
    }

    CertPathValidator getValidator() {
        synchronized (lock) {
            return validator;
        }
    }


    PKIXParameters getPkixParameters() {
        synchronized (lock) {
            return pkixParameters;
        }
    }

    /**
     * Creates an X.509 factory when initCertificates has not stored one; returns null if that
     * creation fails.
     */
    public CertificateFactory getCertificateFactory() {
        synchronized (lock) {
            if (certificateFactory == null) {
                try {
                    certificateFactory = CertificateFactory.getInstance("X.509");
                } catch (CertificateException e) {
                    e.printStackTrace();
                }
            }
            return certificateFactory;
        }

    }

    /**
     * Returns the internal set itself, not a copy.
     */
    public Set<TrustAnchor> getTrustAnchors() {
        synchronized (lock) {
            return trustAnchors;
        }
    }

    /**
     * Builds parameters from the given anchors with revocation checking disabled and also stores
     * them in the pkixParameters field. It returns null for a null set or when the constructor
     * rejects it, such as with an empty set; in that case the field keeps its old value. It takes
     * no lock itself; initCertificates calls it while holding lock.
     */
    PKIXParameters createPkixParameters(Set<TrustAnchor> anchors) {
        PKIXParameters pkixParameters = null;
        if (anchors != null) {
            try {
                pkixParameters = new PKIXParameters(anchors);
                pkixParameters.setRevocationEnabled(false);
                this.pkixParameters = pkixParameters;
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            }
        }

        return pkixParameters;

    }

}
