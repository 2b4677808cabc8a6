/*
 * Gives bundle subclasses static access to other bundles, obtained and started through the
 * LegoBundles singleton.
 */
package com.yunos.lego;

/**
 * 代表{@link LegoBundle}的API调用者和导出者
 */
public abstract class LegoApiBundle extends LegoBundle {
    
    protected static LegoBundle getBundle(String className) {
        return LegoBundles.getInstance().obtainBundle(className);
    }
}
