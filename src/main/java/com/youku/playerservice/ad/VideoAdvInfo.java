/*
 * Holds one video ad response as public fields and moves it between processes through Android's
 * Parcel. The Parcel constructor reads the fields in the same sequence that writeToParcel writes
 * them. The request parameters and the live ad play time stay only on the in-memory object,
 * through their getters and setters.
 */
package com.youku.playerservice.ad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VideoAdvInfo extends BaseAdInfo implements Parcelable {
	public String P;
	public String JS;
	public ArrayList<AdvInfo> VAL;
	public String BFVAL;
	public String BFSTREAM;
	public String SKIP;
	public ArrayList<AdvInfo> EMBED;
	public ArrayList<Integer> ATS;
	public FlowExp FLOWEXP;
	public String REQID;
	public VipTips vip_tips;
	public int FG;
	public int errorCode;
	/**
	 * Neither this field nor mLiveAdPlayTime is written to or read from the parcel, so an object
	 * rebuilt from a parcel starts with null and 0 here.
	 */
	private AdRequestParams mAdReqParams;
	// 用于保存直播广告播放时长
	private int mLiveAdPlayTime;

	public VideoAdvInfo() {
		super();
	}

	/**
	 * Reads must follow writeToParcel exactly: the strings, the three lists, REQID, FG, errorCode,
	 * then FLOWEXP and vip_tips. Inserting or reordering one field shifts every later read.
	 */
	public VideoAdvInfo(Parcel in) {
		super(in);
		P = in.readString();
		JS = in.readString();
		VAL = in.readArrayList(AdvInfo.class.getClassLoader());
		BFVAL = in.readString();
		BFSTREAM = in.readString();
		SKIP = in.readString();
		EMBED = in.readArrayList(AdvInfo.class.getClassLoader());
		ATS = in.readArrayList(Integer.class.getClassLoader());
		REQID = in.readString();
		FG = in.readInt();
		errorCode = in.readInt();
		FLOWEXP = in.readParcelable(FlowExp.class.getClassLoader());
		vip_tips = in.readParcelable(VipTips.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(P);
		out.writeString(JS);
		out.writeList(VAL);
		out.writeString(BFVAL);
		out.writeString(BFSTREAM);
		out.writeString(SKIP);
		out.writeList(EMBED);
		out.writeList(ATS);
		out.writeString(REQID);
		out.writeInt(FG);
		out.writeInt(errorCode);
		out.writeParcelable(FLOWEXP, PARCELABLE_WRITE_RETURN_VALUE);
		out.writeParcelable(vip_tips, PARCELABLE_WRITE_RETURN_VALUE);
	}

	public static final Creator<VideoAdvInfo> CREATOR = new VideoAdvInfoCreator();

	public AdRequestParams getAdRequestParams() {
		return mAdReqParams;
	}

	public void setAdRequestParams(AdRequestParams mAdReqParams) {
		this.mAdReqParams = mAdReqParams;
	}

	public int getLiveAdPlayTime() {
		return mLiveAdPlayTime;
	}

	public void setLiveAdPlayTime(int mLiveAdPlayTime) {
		this.mLiveAdPlayTime = mLiveAdPlayTime;
	}

	/**
	 * True for every FG value except 1, including the default 0 of an object whose FG was never
	 * set.
	 */
	public boolean canShowOppoSymbol() {
		return FG != 1;
	}

	@Override
	public String toString() {
		return "{VideoAdvInfo: id=" + mId + ",P=" + P + ",REQID=" + REQID + "}@" + Integer.toHexString(hashCode());
	}
}
