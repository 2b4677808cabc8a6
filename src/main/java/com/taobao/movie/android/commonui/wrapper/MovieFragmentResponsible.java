/*
 * Marks a fragment-side object as able to perform the UT page tracking operations.
 */
package com.taobao.movie.android.commonui.wrapper;

import com.alibaba.pictures.ut.IUTPageOperation;

public interface MovieFragmentResponsible extends IUTPageOperation {
}
