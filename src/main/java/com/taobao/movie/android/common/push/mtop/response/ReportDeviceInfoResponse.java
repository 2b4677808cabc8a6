/*
 * Server reply to the device-info report, adding only a package-private returnReason field.
 */
package com.taobao.movie.android.common.push.mtop.response;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;

public class ReportDeviceInfoResponse extends BaseResponse {
    String returnReason;

    public ReportDeviceInfoResponse() {
        super();
    }
}
