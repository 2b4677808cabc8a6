/*
 * Serializable plain data holder pairing a source id and type with a target id and type, plus a
 * list of strings.
 */
package com.taobao.movie.android.common.scheme.mo;

import java.io.Serializable;
import java.util.ArrayList;

public class UriMapping implements Serializable{

    public static final String TYPE_H5 = "h5";
    public static final String TYPE_NATIVE = "native";

    public String source_id;
    public String source_type;
    public String target_id;
    public String target_type;

    public ArrayList<String> param_mapping;
}
