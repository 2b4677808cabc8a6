/*
 * Serializable rule mapping a source page to a target page, each given as a type, native or h5,
 * and an id.
 */
package com.taobao.movie.android.common.scheme.mo;

import java.io.Serializable;

public class PathRule implements Serializable {
    /**
     * "native"或者"h5"
     */
    public String source_type;
    public String source_id;

    /**
     * "native"或者"h5"
     */
    public String target_type;
    public String target_id;

    public static final String TYPE_NATIVE = "native";
    public static final String TYPE_H5 = "h5";
}
