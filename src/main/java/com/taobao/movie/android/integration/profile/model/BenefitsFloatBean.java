/*
 * Serializable holder of public String fields describing a benefits float, including a jump URL, a
 * picture and a lottery mix id.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

public class BenefitsFloatBean implements Serializable {

    public String jumpUrl;
    public String equityId;
    public String equityType;
    public String received;
    public String comboDispatchId;
    public String picture;
    public String lotteryMixId;
}
