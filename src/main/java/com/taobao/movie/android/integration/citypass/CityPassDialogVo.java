/*
 * Serializable bag of public String fields holding the texts, image addresses, purchase URL and
 * button label a dialog shows; no field is checked or given a default, so any of them may be null.
 */
package com.taobao.movie.android.integration.citypass;

import java.io.Serializable;

public class CityPassDialogVo implements Serializable {
    public String icon;
    public String title;
    public String activityDesc;
    public String oriPriceDesc;
    public String yearActivityDesc;
    public String promotionDesc;
    public String buyUrl;
    public String bgPic;
    public String local_CityCode;//客户端使用

    public String actionBtn;

}
