/*
 * Deprecated serializable result type of OrderResultYoukuRequest, holding boxed user-type values,
 * a YoukuPackageVo list and a tip string.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.order.model.YoukuPackageVo;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class OrderResultYoukuResponse implements Serializable {
    public Integer userType;
    public Integer hasSCard;
    public Integer youkuUserType;
    public List<YoukuPackageVo> packages;
    public String tip;
}
