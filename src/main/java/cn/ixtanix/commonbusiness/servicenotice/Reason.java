/*
 * Holds one reason as a text and numeric id pair that can travel inside a Parcel. writeToParcel
 * writes the string then the int, and both the Parcel constructor used by CREATOR and
 * readFromParcel read them back in that same order. The getters and setters give plain field
 * access, each first deferring to surgeon$dispatch when InstrumentAPI.support reports its key.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class Reason implements Parcelable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * empty array of the given size.
     */
    public static final Parcelable.Creator<Reason> CREATOR = new Parcelable.Creator<Reason>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public Reason createFromParcel(Parcel source) {
            return InstrumentAPI.support($surgeonFlag, "1") ? (Reason) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, source}) : new Reason(source);
        }

        @Override
        public Reason[] newArray(int size) {
            return InstrumentAPI.support($surgeonFlag, "2") ? (Reason[]) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(size)}) : new Reason[size];
        }
    };
    private String reason;
    /**
     * Stays 0 until set or read from a parcel.
     */
    private int reasonId;

    public Reason() {
    }

    public String getReason() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return this.reason;
    }

    public int getReasonId() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return this.reasonId;
    }

    /**
     * Fills an existing instance instead of creating one; it reads the string before the int to
     * match writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
        if (!InstrumentAPI.support($surgeonFlag, "7")) {
            this.reason = parcel.readString();
            this.reasonId = parcel.readInt();
            return;
        }
        $surgeonFlag.surgeon$dispatch("7", new Object[]{this, parcel});
    }

    public void setReason(String reason2) {
        if (!InstrumentAPI.support($surgeonFlag, "2")) {
            this.reason = reason2;
        } else {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, reason2});
        }
    }

    public void setReasonId(int reasonId2) {
        if (!InstrumentAPI.support($surgeonFlag, "4")) {
            this.reasonId = reasonId2;
        } else {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(reasonId2)});
        }
    }

    @Override
    public int describeContents() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("5", new Object[]{this})).intValue();
        }
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (!InstrumentAPI.support($surgeonFlag, "6")) {
            // The field order here fixes the wire format; changing it requires the same change in
            // readFromParcel and the Parcel constructor.
            dest.writeString(this.reason);
            dest.writeInt(this.reasonId);
            return;
        }
        $surgeonFlag.surgeon$dispatch("6", new Object[]{this, dest, Integer.valueOf(flags)});
    }

    /**
     * Used only by CREATOR; a null reason written by writeString comes back as null.
     */
    protected Reason(Parcel in) {
        this.reason = in.readString();
        this.reasonId = in.readInt();
    }
}
