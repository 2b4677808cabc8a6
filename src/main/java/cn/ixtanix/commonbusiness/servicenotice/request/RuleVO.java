/*
 * Represents a single rule with a start and end time stored as longs plus three ints, and moves it
 * through Android Parcels or Java serialization inside PerformRule's rules list. All five values
 * are primitives, so the parcel record has a fixed size and no null case. The order startTime,
 * endTime, ruleStage, ruleType, ruleFeeBP is shared by writeToParcel, readFromParcel and the
 * Parcel constructor. A method whose key InstrumentAPI reports supported on $surgeonFlag passes
 * the call to surgeon$dispatch instead.
 */
package cn.ixtanix.commonbusiness.servicenotice.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class RuleVO implements Parcelable, Serializable {
    private static transient ISurgeon $surgeonFlag;
    public static final Parcelable.Creator<RuleVO> CREATOR = new Parcelable.Creator() {
        private static transient ISurgeon $surgeonFlag;

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            ISurgeon iSurgeon = $surgeonFlag;
            return InstrumentAPI.support(iSurgeon, "1") ? (RuleVO) iSurgeon.surgeon$dispatch("1", new Object[]{this, parcel}) : new RuleVO(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            ISurgeon iSurgeon = $surgeonFlag;
            return InstrumentAPI.support(iSurgeon, "2") ? (RuleVO[]) iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)}) : new RuleVO[i];
        }
    };
    /**
     * Fields are declared in a different order from the parcel layout; readers depend on the order
     * in writeToParcel, not on declaration order.
     */
    public long endTime;
    public int ruleFeeBP;
    public int ruleStage;
    public int ruleType;
    public long startTime;

    @Override // android.os.Parcelable
    public int describeContents() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            // The two longs go first, so readers must call readLong twice before any readInt;
            // swapping a long read for an int read would shift every value after it.
            parcel.writeLong(this.startTime);
            parcel.writeLong(this.endTime);
            parcel.writeInt(this.ruleStage);
            parcel.writeInt(this.ruleType);
            parcel.writeInt(this.ruleFeeBP);
            return;
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{this, parcel, Integer.valueOf(i)});
    }

    public void readFromParcel(Parcel parcel) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            this.startTime = parcel.readLong();
            this.endTime = parcel.readLong();
            this.ruleStage = parcel.readInt();
            this.ruleType = parcel.readInt();
            this.ruleFeeBP = parcel.readInt();
            return;
        }
        iSurgeon.surgeon$dispatch("3", new Object[]{this, parcel});
    }

    public RuleVO() {
    }

    protected RuleVO(Parcel parcel) {
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
        this.ruleStage = parcel.readInt();
        this.ruleType = parcel.readInt();
        this.ruleFeeBP = parcel.readInt();
    }
}
