/*
 * Declares a service subclass of SubProcessService that adds no members of its own.
 */
package com.taobao.movie.android.app.home.util;

import com.alipay.android.phone.wallet.apcoverage.service.SubProcessService;

public class RemoteService extends SubProcessService {
}
