// Stand-in for the dynamic-UI engine's node tools (com.alibaba.gaiax.render.node).
package com.alibaba.gaiax.render.node;

public final class a_2 {
    private a_2() {
    }

    /** Resets the data of a node's subtree; the stand-in engine binds no data, so nothing is held. */
    public static void b(Object node) {
    }
}
