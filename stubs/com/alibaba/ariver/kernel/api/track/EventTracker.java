// Stand-in for the mini-app container (event tracking): the tracker (none is registered here).
package com.alibaba.ariver.kernel.api.track;

import com.alibaba.ariver.kernel.api.node.Node;

public interface EventTracker {
    Event stub(Node node, String key);

    Event stub(Node node, String key, long timestamp);

    void addAttr(Node node, String key, String value);
}
