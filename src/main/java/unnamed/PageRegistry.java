package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The spm code of each tracked page, by page name. */
public final class PageRegistry {

    public static final Map<String, String> spmMap = new HashMap<>();

    private PageRegistry() {
    }
}
