package com.youku.arch.v3.core;

/**
 * What a creator needs to make a node of the page: the page context, the node type and its data.
 */
public class Config<DATA> {

    private IContext context;
    private int type;
    private DATA data;

    public Config() {
    }

    public Config(IContext context, int type, DATA data) {
        this.context = context;
        this.type = type;
        this.data = data;
    }

    public IContext getContext() {
        return context;
    }

    public void setContext(IContext context) {
        this.context = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DATA getData() {
        return data;
    }

    public void setData(DATA data) {
        this.data = data;
    }
}
