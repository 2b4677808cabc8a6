/*
 * Response wrapper whose getData narrows the base return type to VideoAlertResponseData, which
 * setData stores.
 */
package com.taobao.taolive.business.alert;

import mtopsdk.mtop.domain.BaseOutDo;

public class VideoAlertResponse extends BaseOutDo
{
    private VideoAlertResponseData data;

    @Override
    public VideoAlertResponseData getData()
    {
        return data;
    }

    public void setData(VideoAlertResponseData data)
    {
        this.data = data;
    }
}
