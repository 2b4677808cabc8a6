/*
 * Empty data object for the cancel-alert response; it defines no fields.
 */
package com.taobao.taolive.business.alert;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class VideoCancelAlertResponseData implements IMTOPDataObject {

    public VideoCancelAlertResponseData()
    {

    }
}
