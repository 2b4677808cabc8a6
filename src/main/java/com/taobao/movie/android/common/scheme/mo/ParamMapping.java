/*
 * Serializable plain data holder with no logic: a source parameter name and value, a target name
 * and value, and a type string.
 */
package com.taobao.movie.android.common.scheme.mo;

import java.io.Serializable;

public class ParamMapping implements Serializable {
    public static final String TYPE_CONVERT = "convert";
    public static final String TYPE_APPEND = "append";
    public static final String TYPE_REMOVE = "remove";

    public String param_name;
    public String param_value;
    public String target_name;
    public String target_value;
    public String type;
}
