/*
 * Holds one item value of type T through a getter and setter, and leaves subclasses to name a
 * holder wrapper class. Each accessor first hands the call to the surgeon$dispatch of $surgeonFlag
 * when InstrumentAPI.support accepts it, and then skips its own body.
 */
package com.taobao.movie.android.morecyclerview.base;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class MoBaseItemData<T> {
    private static transient ISurgeon $surgeonFlag;

    private T _localData;

    /**
     * 获取本地的Item数据
     */
    public T getItemLocalData(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (T) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return _localData;
    }

    /**
     * 设置本地的Item数据
     */
    public void setItemLocalData(T data){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, data});
            return;
        }
        _localData = data;
    }

    abstract public Class getItemHolderWrapperClass();
}
