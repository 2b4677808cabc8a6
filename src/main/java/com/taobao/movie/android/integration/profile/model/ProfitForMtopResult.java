/*
 * Serializable data holder with public fields only: three strings plus numeric amount, code and
 * status.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

public class ProfitForMtopResult implements Serializable {
    public String icon;
    public int amount;
    public String profitName;
    public String profitDesc;
    public long profitCode;
    public int status;
}
