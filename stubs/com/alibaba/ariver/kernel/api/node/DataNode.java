// Stand-in for the mini-app container (Ariver engine): a node holding data (a page).
package com.alibaba.ariver.kernel.api.node;

public interface DataNode extends Node {
}
