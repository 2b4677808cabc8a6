/*
 * Stores the device's mobile model string under the "mobileModel" key of the inherited preferences
 * store.
 */
package com.taobao.application.common.data;

public class DeviceHelper extends BaseDataHelper {

    public void setMobileModel(String mobileModel) {
        preferences.putString("mobileModel", mobileModel);
    }
}
