/*
 * Carries a project id plus entry details: it is built from parsed extras or from a Parcel,
 * reports whether the id is usable and gives the id as text. Each method first asks InstrumentAPI
 * whether its key is supported for $surgeonFlag; if so, surgeon$dispatch receives this and the
 * arguments, and its result replaces the method body. Parceling carries six fields in one fixed
 * order and leaves activityId out.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import cn.ixtanix.commonbusiness.rank.RankInfo;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.util.ProjectIntentExtraParser;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class KeyParam implements Parcelable {
	private static transient ISurgeon $surgeonFlag;
	public long projectId;
	public boolean isFromPush;
	public int backType;
	public String fromWhere;
	@Nullable
	public RankInfo rankInfo;
	@Nullable
	public String projectName;
	public String activityId;

	/**
	 * Reads in the order writeToParcel writes them (long, byte, int, two strings, parcelable), so
	 * changing one side without the other misreads every later field. Any nonzero byte becomes
	 * true.
	 */
	protected KeyParam(Parcel in) {
		projectId = in.readLong();
		isFromPush = in.readByte() != 0;
		backType = in.readInt();
		fromWhere = in.readString();
		projectName = in.readString();
		rankInfo = in.readParcelable(RankInfo.class.getClassLoader());
	}

	public boolean isValid(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "4")) {
			return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
		}
		// Zero counts as invalid, and it is the value left by the no-arg constructor or by null
		// extras; negatives are invalid too.
		return projectId > 0;
	}

	public String projectIdStr(){
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "3")) {
			return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
		}
		return String.valueOf(projectId);
	}

	/**
	 * Android looks up this public static CREATOR to rebuild instances. The anonymous class has
	 * its own $surgeonFlag, so its keys 1 and 2 do not clash with the outer class's keys.
	 */
	public static final Creator<KeyParam> CREATOR = new Creator<KeyParam>(){
		private static transient ISurgeon $surgeonFlag;

		@Override
		public KeyParam createFromParcel(Parcel in){
			ISurgeon surgeon = $surgeonFlag;
			if (InstrumentAPI.support(surgeon, "1")) {
				return (KeyParam) surgeon.surgeon$dispatch("1", new Object[]{this, in});
			}
			return new KeyParam(in);
		}

		@Override
		public KeyParam[] newArray(int size){
			ISurgeon surgeon = $surgeonFlag;
			if (InstrumentAPI.support(surgeon, "2")) {
				return (KeyParam[]) surgeon.surgeon$dispatch("2", new Object[]{this, size});
			}
			return new KeyParam[size];
		}
	};

	@Override
	public int describeContents() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
		}
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			surgeon.surgeon$dispatch("1", new Object[]{this, dest, flags});
			return;
		}
		dest.writeLong(projectId);
		dest.writeByte((byte) (isFromPush ? 1 : 0));
		dest.writeInt(backType);
		dest.writeString(fromWhere);
		dest.writeString(projectName);
		dest.writeParcelable(rankInfo, flags);
	}

	public KeyParam(){
	}

	/**
	 * A null extras leaves every field at its default, so isValid then returns false.
	 */
	public KeyParam(ProjectIntentExtraParser.ProjectDetailExtrasData extras){
		if(extras != null){
			projectId = extras.projectId;
			isFromPush = extras.isFromPush;
			backType = extras.backType;
			rankInfo = extras.rankInfo;
			fromWhere = extras.fromWhere;
			projectName = extras.projectName;
			activityId = extras.activityId;
		}
	}
}
