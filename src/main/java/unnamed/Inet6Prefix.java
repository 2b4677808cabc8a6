/*
 * Pairs an IPv6 address with a prefix length and prints them as address/length using
 * getHostAddress.
 */
package unnamed;

import java.net.Inet6Address;

public class Inet6Prefix {
    public Inet6Address address;
    public int prefixLength;

    public Inet6Prefix(Inet6Address inet6Address, int i) {
        this.prefixLength = i;
        this.address = inet6Address;
    }

    @Override
    public String toString() {
        return this.address.getHostAddress() + "/" + this.prefixLength;
    }
}
