/*
 * Declares an annotation whose single constant, BOGO_TIP_COD, equals the tip key 1.
 */
package com.taobao.movie.android.app.common.biz;

import com.android.alibaba.ip.runtime.IpChange;

public class HomePageTipBiz {
    private static transient IpChange $ipChange;

    @interface HomePageTipsBizEnum {
        public static final int BOGO_TIP_COD = 1;
    }
}
