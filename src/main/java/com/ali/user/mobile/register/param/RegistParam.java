/*
 * Carries the account entered for registration between Android components by writing its single
 * string field into a Parcel and rebuilding it through CREATOR.
 */
package com.ali.user.mobile.register.param;

import android.os.Parcel;
import android.os.Parcelable;

public class RegistParam implements Parcelable{
	
	public String registAccount;
	
	public RegistParam(){
		
	}
	
	public RegistParam(Parcel in){
		// Reads back the one string writeToParcel writes, so any new field must be written and
		// read in the same order.
		registAccount = in.readString();
	}

	public static final Creator<RegistParam> CREATOR = new Creator<RegistParam>() {
		
		@Override
		public RegistParam[] newArray(int size) {
			return new RegistParam[size];
		}
		
		@Override
		public RegistParam createFromParcel(Parcel in) {
			return new RegistParam(in);
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(registAccount);
	}

}
