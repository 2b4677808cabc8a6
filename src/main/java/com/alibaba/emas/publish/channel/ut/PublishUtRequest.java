/*
 * Holds the string dimension values of one tracking event, such as batch, stage, success, action,
 * notice type, identifiers, hash and error details, with the source preset to a constant.
 */
package com.alibaba.emas.publish.channel.ut;

import androidx.annotation.Keep;

import com.alibaba.emas.publish.PublishConstants;

@Keep
public class PublishUtRequest {

    public String dimSourceValue = PublishConstants.UT_SOURCE;
    public String dimBatchIdValue;
    public String dimStageValue;
    public String dimSuccessValue;
    public String dimActionValue;
    public String dimNoticeTypeValue;
    public String dimBizValue;
    public String dimApplicationIdValue;
    public String dimProductIdValue;
    public String dimHitHashBatchValue;
    public String dimHashCodeValue;
    public String dimErrorCodeValue;
    public String dimErrorMsgValue;
}
