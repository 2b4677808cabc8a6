/*
 * Mutable record for one artist entry: thirteen nullable reference fields plus three primitives
 * (index, type, id) that default to zero. Each of the sixteen properties has a getter and a
 * setter. Each accessor first checks InstrumentAPI.support with its own key against the shared
 * static $surgeonFlag; when that is supported, surgeon$dispatch receives this and any argument,
 * and its result replaces the plain field read or write. Getters take odd keys and their setters
 * the next even one, from 1 through 32, with no key reused. It does not implement Serializable.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class ProjectArtistsInfoItemBean {
	/**
	 * Every accessor reads this afresh, so a value placed here affects calls made after that
	 * point.
	 */
	private static transient ISurgeon $surgeonFlag;
	@Nullable
	private String name;
	@Nullable
	private String desc;
	@Nullable
	private String picUrl;
	@Nullable
	private String tag;
	@Nullable
	private String bgPicUrl;
	@Nullable
	private String label;
	/**
	 * Boxed Boolean with three states: true, false, or null when never set. A caller that unboxes
	 * a null gets a NullPointerException.
	 */
	@Nullable
	private Boolean subFlag;
	@Nullable
	private String activityId;
	/**
	 * Boxed like subFlag, so it can be null where a plain int could not.
	 */
	@Nullable
	private Integer fansCount;
	@Nullable
	private String fansCountStr;
	@Nullable
	private String fansCountDesc;
	/**
	 * Held as a String, not a number like fansCount, so any arithmetic must parse it first.
	 */
	@Nullable
	private String sellCount;
	@Nullable
	private String sellCountDesc;
	/**
	 * These three primitives start at 0 and can never be null, so 0 cannot be told apart from an
	 * unset value.
	 */
	private int index;
	private int type;
	private long id;

	/**
	 * Returns the field exactly as set, with no trimming or defaulting, and null when unset.
	 */
	@Nullable
	public final String getName(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "3")) {
			return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
		}
		return this.name;
	}

	/**
	 * Accepts null, which clears the name.
	 */
	public final void setName(@Nullable String name){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "4")) {
			surgeon.surgeon$dispatch("4", new Object[]{this, name});
			return;
		}
		this.name = name;
	}

	@Nullable
	public final String getDesc(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "5")) {
			return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
		}
		return this.desc;
	}

	public final void setDesc(@Nullable String desc){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "6")) {
			surgeon.surgeon$dispatch("6", new Object[]{this, desc});
			return;
		}
		this.desc = desc;
	}

	/**
	 * The URL is returned as stored; neither accessor checks its format.
	 */
	@Nullable
	public final String getPicUrl(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "7")) {
			return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
		}
		return this.picUrl;
	}

	public final void setPicUrl(@Nullable String picUrl){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "8")) {
			surgeon.surgeon$dispatch("8", new Object[]{this, picUrl});
			return;
		}
		this.picUrl = picUrl;
	}

	@Nullable
	public final String getTag(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "9")) {
			return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
		}
		return this.tag;
	}

	public final void setTag(@Nullable String tag){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "10")) {
			surgeon.surgeon$dispatch("10", new Object[]{this, tag});
			return;
		}
		this.tag = tag;
	}

	/**
	 * This pair uses keys 19/20, not the next ones in source order. A key must stay unique within
	 * this class, because the dispatcher tells methods apart only by it.
	 */
	@Nullable
	public final String getBgPicUrl(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "19")) {
			return (String) surgeon.surgeon$dispatch("19", new Object[]{this});
		}
		return this.bgPicUrl;
	}

	public final void setBgPicUrl(@Nullable String bgPicUrl){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "20")) {
			surgeon.surgeon$dispatch("20", new Object[]{this, bgPicUrl});
			return;
		}
		this.bgPicUrl = bgPicUrl;
	}

	@Nullable
	public final String getLabel(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "15")) {
			return (String) surgeon.surgeon$dispatch("15", new Object[]{this});
		}
		return this.label;
	}

	public final void setLabel(@Nullable String label){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "16")) {
			surgeon.surgeon$dispatch("16", new Object[]{this, label});
			return;
		}
		this.label = label;
	}

	@Nullable
	public final Boolean getSubFlag(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "13")) {
			return (Boolean) surgeon.surgeon$dispatch("13", new Object[]{this});
		}
		return this.subFlag;
	}

	/**
	 * Passing null puts the flag back in its unset third state.
	 */
	public final void setSubFlag(@Nullable Boolean subFlag){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "14")) {
			surgeon.surgeon$dispatch("14", new Object[]{this, subFlag});
			return;
		}
		this.subFlag = subFlag;
	}

	@Nullable
	public final String getActivityId(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "21")) {
			return (String) surgeon.surgeon$dispatch("21", new Object[]{this});
		}
		return this.activityId;
	}

	public final void setActivityId(@Nullable String activityId){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "22")) {
			surgeon.surgeon$dispatch("22", new Object[]{this, activityId});
			return;
		}
		this.activityId = activityId;
	}

	/**
	 * When the dispatcher handles the call, its result is cast straight to Integer, so it must
	 * return an Integer or null.
	 */
	@Nullable
	public final Integer getFansCount(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "23")) {
			return (Integer) surgeon.surgeon$dispatch("23", new Object[]{this});
		}
		return this.fansCount;
	}

	/**
	 * Setting this does not update fansCountStr or fansCountDesc; nothing here keeps the three in
	 * step, so set each one separately.
	 */
	public final void setFansCount(@Nullable Integer fansCount){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "24")) {
			surgeon.surgeon$dispatch("24", new Object[]{this, fansCount});
			return;
		}
		this.fansCount = fansCount;
	}

	@Nullable
	public final String getFansCountStr(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "25")) {
			return (String) surgeon.surgeon$dispatch("25", new Object[]{this});
		}
		return this.fansCountStr;
	}

	public final void setFansCountStr(@Nullable String fansCountStr){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "26")) {
			surgeon.surgeon$dispatch("26", new Object[]{this, fansCountStr});
			return;
		}
		this.fansCountStr = fansCountStr;
	}

	@Nullable
	public final String getFansCountDesc(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "27")) {
			return (String) surgeon.surgeon$dispatch("27", new Object[]{this});
		}
		return this.fansCountDesc;
	}

	public final void setFansCountDesc(@Nullable String fansCountDesc){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "28")) {
			surgeon.surgeon$dispatch("28", new Object[]{this, fansCountDesc});
			return;
		}
		this.fansCountDesc = fansCountDesc;
	}

	@Nullable
	public final String getSellCount(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "29")) {
			return (String) surgeon.surgeon$dispatch("29", new Object[]{this});
		}
		return this.sellCount;
	}

	/**
	 * Nothing is parsed on set, so any text is kept, including text that is not a number.
	 */
	public final void setSellCount(@Nullable String sellCount){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "30")) {
			surgeon.surgeon$dispatch("30", new Object[]{this, sellCount});
			return;
		}
		this.sellCount = sellCount;
	}

	@Nullable
	public final String getSellCountDesc(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "31")) {
			return (String) surgeon.surgeon$dispatch("31", new Object[]{this});
		}
		return this.sellCountDesc;
	}

	public final void setSellCountDesc(@Nullable String sellCountDesc){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "32")) {
			surgeon.surgeon$dispatch("32", new Object[]{this, sellCountDesc});
			return;
		}
		this.sellCountDesc = sellCountDesc;
	}

	/**
	 * The dispatched result is cast to Integer and unboxed, so a null from surgeon$dispatch would
	 * throw here rather than return 0.
	 */
	public final int getIndex(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "17")) {
			return (Integer) surgeon.surgeon$dispatch("17", new Object[]{this});
		}
		return this.index;
	}

	/**
	 * The int is autoboxed into the Object array handed to surgeon$dispatch.
	 */
	public final void setIndex(int index){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "18")) {
			surgeon.surgeon$dispatch("18", new Object[]{this, index});
			return;
		}
		this.index = index;
	}

	public final int getType(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "11")) {
			return (Integer) surgeon.surgeon$dispatch("11", new Object[]{this});
		}
		return this.type;
	}

	public final void setType(int type){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "12")) {
			surgeon.surgeon$dispatch("12", new Object[]{this, type});
			return;
		}
		this.type = type;
	}

	/**
	 * Uses keys 1 and 2, the first pair, although it is declared last. The Long cast from dispatch
	 * is unboxed to the primitive.
	 */
	public final long getId(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			return (Long) surgeon.surgeon$dispatch("1", new Object[]{this});
		}
		return this.id;
	}

	/**
	 * Outside dispatch the value is stored with no range check, so 0 and negatives are kept as
	 * given.
	 */
	public final void setId(long id){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			surgeon.surgeon$dispatch("2", new Object[]{this, id});
			return;
		}
		this.id = id;
	}
}
