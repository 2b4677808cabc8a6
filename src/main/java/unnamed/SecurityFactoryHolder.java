/*
 * Lazily creates and returns one shared ISecurityFactory. Its createNonSecurity builds a
 * PlainSecurity and its createSecurity builds a CryptoSecurity, each for the given app key.
 */
package unnamed;

import anet.channel.security.ISecurity;
import anet.channel.security.ISecurityFactory;

public class SecurityFactoryHolder {

    private static volatile ISecurityFactory sFactory;

    public static ISecurityFactory getFactory() {
        // The check takes no lock, so concurrent first calls can each create a factory, and the
        // last write wins. The factories hold no state, so they behave alike.
        if (sFactory == null) {
            sFactory = new ISecurityFactory() {
                @Override
                public ISecurity createNonSecurity(String appKey) {
                    return new PlainSecurity(appKey);
                }
                @Override
                public ISecurity createSecurity(String appKey) {
                    return new CryptoSecurity(appKey);
                }
            };
        }
        return sFactory;
    }
}
