package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The process-wide store of connection strategies, by host, that StrategyService serves to other
 * processes. A host with no strategy gives an empty list.
 */
public final class LocalStorage {

    private static final LocalStorage INSTANCE = new LocalStorage();

    private final Map<String, List> strategies = new ConcurrentHashMap<>();

    private LocalStorage() {
    }

    public static LocalStorage getInstance() {
        return INSTANCE;
    }

    public List getStrategyList(String host) {
        return getStrategyListByHost(host);
    }

    public List getStrategyListByHost(String host) {
        List list = host == null ? null : strategies.get(host);
        return list == null ? Collections.emptyList() : list;
    }
}
