/*
 * Declares index-based typed accessors, a count, function lookup and the full list for a parameter
 * set.
 */
package com.taobao.pha.core.appworker;

import java.util.ArrayList;

public interface IParams {
    public String getString(int i);
    public Integer getInteger(int i);
    public Object getObject(int i);
    public int getCount();
    public IJSFunction getFunction(int i);
    public ArrayList<Object> getParams();
}
