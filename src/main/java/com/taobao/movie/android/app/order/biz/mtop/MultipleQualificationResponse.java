/*
 * Typed response that binds BaseResponseT to MultipleQualificationResult and adds no members of
 * its own.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.integration.product.model.MultipleQualificationResult;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class MultipleQualificationResponse extends
        BaseResponseT<MultipleQualificationResult> {}
