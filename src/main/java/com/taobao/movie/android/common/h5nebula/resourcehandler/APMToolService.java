/*
 * Abstract type extending ExternalService that adds no members of its own.
 */
package com.taobao.movie.android.common.h5nebula.resourcehandler;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class APMToolService extends ExternalService {
}
