/*
 * Produces this machine's site-local address as an eight-digit lowercase hex string through the
 * IpInterface contract, with LocalIpProvider as the default provider. LocalIpProvider scans the
 * network interfaces and takes the first site-local address. It folds that address's bytes into an
 * int, pads the hex form, and caches the result for five minutes. When no address is found it
 * returns a fixed hex string and scans again on the next call.
 */
package com.taobao.monitor.terminator.network;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.concurrent.atomic.AtomicInteger;

public class TraceIdUtils {
    private static final AtomicInteger counter = new AtomicInteger();

    /**
     * Default provider; ip() on it returns the cached or freshly scanned hex address.
     */
    private static IpInterface ipProvider = new LocalIpProvider();

    private static class LocalIpProvider implements IpInterface {

        /**
         * Stays 0 until a scan succeeds, so the first call always scans.
         */
        private long lastUpdateTime = 0;
        private String cachedIp = null;

        @Override
        public String ip() {
            long now = System.currentTimeMillis();
            // 1000 * 60 * 5 = 300000 ms; inside that window the cached string is returned without
            // touching the interfaces.
            if (now - lastUpdateTime > 1000 * 60 * 5) {
                cachedIp = toHexIp(findSiteLocalAddress());
                // Only a found address restarts the window; after a failed scan lastUpdateTime is
                // unchanged, so the next call scans again.
                if (null != cachedIp) {
                    lastUpdateTime = now;
                }
            }
            // Reached when the scan found nothing, so callers never get null back.
            if (null == cachedIp) {
                cachedIp = "7f000001";
            }
            return cachedIp;
        }

        private String toHexIp(byte[] address) {
            if (null == address) {
                return null;
            }
            int number = 0;
            try {
                for (int i = 0; i < address.length; i++) {
                    number = (number << 8) | (address[i] & 0xff);
                }
                return padLeft(Integer.toHexString(number), 8);
            } catch (Exception e) {
                e.printStackTrace();
                return padLeft(Integer.toHexString(Integer.MIN_VALUE), 8);
            }
        }

        private byte[] findSiteLocalAddress() {
            Enumeration<NetworkInterface> interfaces = null;
            try {
                interfaces = NetworkInterface.getNetworkInterfaces();
            } catch (SocketException e) {
                e.printStackTrace();
            }
            if (null == interfaces) {
                return null;
            }
            while (interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // The first site-local address in enumeration order wins; loopback and other
                    // non-site-local addresses are skipped.
                    if (address != null && address.isSiteLocalAddress()) {
                        // The raw address bytes are returned only when the textual form is
                        // non-empty; otherwise the scan stops here with null rather than trying
                        // later addresses.
                        return address.getHostAddress() != null && !"".equals(address.getHostAddress())
                                ? address.getAddress() : null;
                    }
                }
            }
            return null;
        }

    }

    /**
     * Prepends '0' until the length reaches size; a string already at or over size comes back
     * unchanged.
     */
    private static String padLeft(String s, int size) {
        while (s.length() < size) {
            s = "0" + s;
        }
        return s;
    }

    /**
     * Supplies the address string; ip() is the only method the contract requires.
     */
    public static interface IpInterface {
        String ip();
    }

}
