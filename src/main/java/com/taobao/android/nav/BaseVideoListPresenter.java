package com.taobao.android.nav;

/** The node type that most processors of the navigator extend. */
public abstract class BaseVideoListPresenter extends NavProcessorNode {
    public BaseVideoListPresenter(NavProcessor processor) {
        super(processor);
    }
}
