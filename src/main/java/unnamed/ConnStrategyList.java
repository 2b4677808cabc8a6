/*
 * Looks up the connection strategies for a host and wraps each one in an entry that exposes its
 * IP, port and protocol name. listStrategies keeps every strategy, while listStrategiesFiltered
 * can drop those whose IP source is 1.
 */
package unnamed;

import anet.channel.strategy.IConnStrategy;

import java.util.ArrayList;
import java.util.List;

public class ConnStrategyList {

    public static final class ConnStrategyEntry {
        final IConnStrategy strategy;

        ConnStrategyEntry(IConnStrategy connStrategy) {
            strategy = connStrategy;
        }

        /**
         * Any protocol other than http or https counts, compared ignoring case, so "HTTPS" gives
         * false and "spdy" gives true.
         */
        public boolean isNonHttp() {
            String proto = strategy.getProtocol().protocol;
            return !proto.equalsIgnoreCase("http") && !proto.equalsIgnoreCase("https");
        }

        public String getIp() {
            return strategy.getIp();
        }

        public int getPort() {
            return strategy.getPort();
        }

        public String getProtocolName() {
            return strategy.getProtocol().protocol;
        }

        @Override
        public String toString() {
            return strategy.toString();
        }
    }

    public static ArrayList<ConnStrategyEntry> listStrategies(String host) {
        return listStrategiesFiltered(host, true);
    }

    public static ArrayList<ConnStrategyEntry> listStrategiesFiltered(String host, boolean includeAll) {
        List<IConnStrategy> list = anet.channel.strategy.b.a().getConnStrategyListByHost(host);
        // An empty lookup returns null rather than an empty list, so callers must check for null.
        if (list.isEmpty()) {
            return null;
        }

        ArrayList<ConnStrategyEntry> out = new ArrayList<>(list.size());
        for (IConnStrategy strategy : list) {
            // With includeAll false, strategies with IP source 1 are skipped; if every one is
            // skipped, the result is an empty list, not null.
            if (includeAll || strategy.getIpSource() != 1) {
                out.add(new ConnStrategyEntry(strategy));
            }
        }
        return out;
    }
}
