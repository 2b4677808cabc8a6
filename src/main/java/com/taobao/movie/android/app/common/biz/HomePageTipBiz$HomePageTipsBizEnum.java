/*
 * Annotation type whose only member is the int constant BOGO_TIP_COD, set to 1.
 */
package com.taobao.movie.android.app.common.biz;

@interface HomePageTipBiz$HomePageTipsBizEnum {
   int BOGO_TIP_COD = 1;
}
