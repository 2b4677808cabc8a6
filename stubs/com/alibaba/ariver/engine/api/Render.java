// Stand-in for the mini-app container (Ariver engine): a page's render.
package com.alibaba.ariver.engine.api;

import com.alibaba.ariver.kernel.api.node.DataNode;

public interface Render {
    DataNode getPage();
}
