/*
 * Serializable data holder with two separator strings and an ordered list of strings.
 */
package com.taobao.movie.android.app.abtest;

import java.io.Serializable;
import java.util.ArrayList;

public class ABTestUtFilterModel implements Serializable {
    public String componentSeparator;
    public String fieldSeparator;
    public ArrayList<String> orderList;
}
