/*
 * A serializable holder for an on/off flag and a list of domain strings.
 */
package com.taobao.movie.android.common.orangemodel;

import com.android.alibaba.ip.runtime.IpChange;

import java.io.Serializable;
import java.util.List;

public class TppWeexOfflineOrangeModel implements Serializable {
    public static transient volatile IpChange $ipChange;
    public boolean enable;
    public List<String> domainlist;
}
