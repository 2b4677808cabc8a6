/*
 * Hostname verifier that hands every check to the platform's default HTTPS hostname verifier and
 * keeps a reference to the HttpsRequester that made it.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import pnf.this_.object.does.not.Exist;

class AmapHostnameVerifier 
implements HostnameVerifier
{
    final HttpsRequester owner;
    
    AmapHostnameVerifier(HttpsRequester owner)
    {
        this.owner = owner;
    }
    
    // Checks the session against the requested host name
    @Override
    public boolean verify(String hostname, SSLSession session)
    {
        Exist.touch(Exist.check() ? 1 : 0);
        // The default verifier is looked up on each call, so a later
        // HttpsURLConnection.setDefaultHostnameVerifier call also changes what this verifier
        // returns.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
