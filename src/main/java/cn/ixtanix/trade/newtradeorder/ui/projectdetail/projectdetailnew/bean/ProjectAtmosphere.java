/*
 * Holds display data for a promotion and classifies it from two string codes, level and type. Each
 * code is compared by calling equals on a literal, so a null field gives false and never throws.
 * The checks for the two named offers return false whenever level is "1", and isHasAtmosphere is
 * true only when one of them holds. Each method routes through InstrumentAPI and $surgeonFlag
 * first.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class ProjectAtmosphere implements Serializable {
	private static transient ISurgeon $surgeonFlag;
	public String level;
	public String type;
	public String bgUrl;
	public String concertBgUrl;
	public String jumpUrl;
	public String activityId;
	public long startTime;
	public long endTime;
	public long countdown;
	public long countdownTime;

	/**
	 * Fixed sample: level "1" and type "1" make hasBigPromotion and isLimitedSale true, while
	 * isWedHalfPrice, isEarlyBird and isHasAtmosphere are all false. endTime is 1000 ms after
	 * startTime, and countdown is 60 * 1000 = 60000. The dispatch gets an empty array because
	 * there is no this.
	 */
	public static ProjectAtmosphere getMock(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "7")) {
			return (ProjectAtmosphere) surgeon.surgeon$dispatch("7", new Object[0]);
		}
		ProjectAtmosphere data = new ProjectAtmosphere();
		data.level = "1";
		data.type = "1";
		data.bgUrl = "https://gw.alicdn.com/tfs/TB1hj48mNn1gK0jSZKPXXXvUXXa-200-200.png";
		data.jumpUrl = "https://m.ixtanix.cn/shows/hot-list.html";
		data.startTime = 1702616922000L;
		data.endTime = 1702616923000L;
		data.countdown = 60 * 1000L;
		return data;
	}

	public boolean isWedHalfPrice(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
		}
		// Example: level "2" with type "2" gives true, while level "1" with type "2" gives false.
		return !hasBigPromotion() && "2".equals(type);
	}

	public boolean isEarlyBird(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
		}
		return !hasBigPromotion() && "3".equals(type);
	}

	public boolean hasBigPromotion(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "4")) {
			return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
		}
		return "1".equals(level);
	}

	public boolean hasNormalPromotion(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "5")) {
			return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
		}
		return "2".equals(level);
	}

	public boolean isLimitedSale(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "3")) {
			return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
		}
		// Unlike the two checks above it ignores level, so it can be true alongside
		// hasBigPromotion.
		return "1".equals(type);
	}


	public boolean isHasAtmosphere(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "6")) {
			return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
		}
		return isWedHalfPrice() || isEarlyBird();
	}
}
