/*
 * Serializable holder for a user's profit, with public fields and no logic or validation, so
 * callers read and set values directly.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class UserProfit implements Serializable {
    public boolean bind;
    public String expireTime;
    public int profitCode;
    public String profitName;
    public int remain;
    public int usedAmount;
}
