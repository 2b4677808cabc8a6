package com.taobao.tao.log;

/**
 * 日志级别，索引由高到低为
 * V,D,I,W,E,L
 */
public enum LogLevel {
    V("V",5), D("D",4), I("I",3), W("W",2), E("E",1), L("L",0);
    private String name;
    private int index;

    private LogLevel(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * The letter of the level and its rank; the log writers in other packages read them.
     */
    public String getName(){
        return name;
    }

    public int getIndex(){
        return index;
    }
}
