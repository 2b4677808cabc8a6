/*
 * Response wrapper whose getData narrows the base return type to VideoCancelAlertResponseData,
 * which setData stores.
 */
package com.taobao.taolive.business.alert;

import mtopsdk.mtop.domain.BaseOutDo;

public class VideoCancelAlertResponse extends BaseOutDo
{
    private VideoCancelAlertResponseData data;

    @Override
    public VideoCancelAlertResponseData getData()
    {
        return data;
    }

    public void setData(VideoCancelAlertResponseData data)
    {
        this.data = data;
    }
}
