/*
 * Serializable holder for a change rule: its id, name, type, time window and modified time as
 * strings, a charge flag, and a list of ChargeRule tiers.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.List;

public class ChangeRuleMo implements Serializable {

	public String endTime;
	public int minUserChangeTime;
	public String ruleId;
	public String gmtModified;
	public String bizId;
	public String ruleName;
	public int isCharge;
	public String startTime;
	public int ruleType;

	public List<ChargeRule> chargeRule;

}
