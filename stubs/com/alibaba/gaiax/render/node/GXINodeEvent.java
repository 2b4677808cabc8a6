// Stand-in for the dynamic-UI engine's node event handler (com.alibaba.gaiax.render.node).
package com.alibaba.gaiax.render.node;

public interface GXINodeEvent {
}
