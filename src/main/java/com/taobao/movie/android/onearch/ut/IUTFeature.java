/*
 * String keys for UT tracking values: page name, spm a.b, and bucket.
 */
package com.taobao.movie.android.onearch.ut;

public interface IUTFeature {
    public static final String UT_PAG_NAME = "ut_page_name";
    public static final String UT_SPMAB = "ut_spmab";
    public static final String UT_PAB_BUCKET = "ut_pab_bucket";
}
