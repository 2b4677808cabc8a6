/*
 * Parsed red-point push payload; the receiver reads only its list p.
 */
package com.taobao.movie.android.common.redpoint;

import java.io.Serializable;
import java.util.List;

public class PayLoad implements Serializable {
    public List<RedPointMo> p;
    public String u;
    public long v;
}
