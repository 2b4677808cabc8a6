/*
 * Contract that supplies the SSL mode, stores received certificates and provides public keys.
 */
package anetwork.channel.ssl;

import anetwork.channel.aidl.ssl.ParcelableSslPublickey;

public interface ISslCallback {

    int sslMode();

    
    int putCertificate(byte[] cert, int seqNum);

    
    ParcelableSslPublickey getPublicKey();
}
