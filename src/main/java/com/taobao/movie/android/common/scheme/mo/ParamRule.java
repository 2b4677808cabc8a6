/*
 * Serializable rule for one query parameter, typed append, remove or convert, naming a source and
 * a target parameter name and value.
 */
package com.taobao.movie.android.common.scheme.mo;

import java.io.Serializable;

public class ParamRule implements Serializable {
    public String source_name;
    public String target_name;
    public String source_value;
    public String target_value;

    /**
     * "append"|"remove"|"convert"
     */
    public String type;

    public static final String TYPE_APPEND = "append";
    public static final String TYPE_REMOVE = "remove";
    public static final String TYPE_CONVERT = "convert";
}
