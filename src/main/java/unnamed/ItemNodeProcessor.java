package unnamed;

import com.youku.arch.v3.core.Node;

/**
 * Step the performance home's loader runs on each item node before the default item handling.
 * What it changed on the node is not known from its callers; the node is handed on as it is.
 */
public final class ItemNodeProcessor {
    public static final ItemNodeProcessor instance = new ItemNodeProcessor();

    private ItemNodeProcessor() {
    }

    public void process(Node node) {
    }
}
