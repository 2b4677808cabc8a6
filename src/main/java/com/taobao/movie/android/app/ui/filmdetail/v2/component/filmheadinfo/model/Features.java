/*
 * Serializable per-show feature fields, mostly raw strings and ints, plus one derived release
 * label.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.model;

import java.io.Serializable;

public class Features implements Serializable {

    public int easterEggsCount;
    public String hasReleaseNote;
    public String openCountry;
    public String openTime;
    public String hideOpenTime;
    public String customShowTag;
    public String easterEggsInfo;
	public String configShowCode;
    public int year;
	public int isReOpen;
	public String pricingVersion;
    public boolean enableCustomShowTag;
	public String topVideoPoster;

    /**
     * Returns 重映 only when isReOpen is exactly 1; the default 0 or any other value, such as 2,
     * gives 上映.
     */
    public String getReopenDesc() {
        String showExposeStateTxt = "上映";
		if (isReOpen == 1) {
			showExposeStateTxt = "重映";
		}
        return showExposeStateTxt;
    }

}
