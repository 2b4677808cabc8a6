/*
 * Serializable response holding the server time, integer-keyed coupon strings, and a boxed,
 * possibly null, login flag.
 */
package com.taobao.movie.android.app.oscar.biz;

import java.io.Serializable;
import java.util.Map;

public class ConponTypeResponse implements Serializable{

    /**
     * 当前系统时间
     */
    public long currentSysTime;

    /**
     * 优惠数据
     */
    public Map<Integer,String> coupons;

    /**
     * 用户登陆状态
     */
    public Boolean hasLogin;

}
