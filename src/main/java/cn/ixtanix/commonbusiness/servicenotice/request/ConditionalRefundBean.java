/*
 * Carries refund-condition data across Android Parcels and Java serialization: two notes, an
 * integer fee rule and a list of PerformRule entries. writeToParcel, readFromParcel and the Parcel
 * constructor share one field order, and the nested list is encoded through PerformRule's own
 * parcel methods and CREATOR. Each method first asks InstrumentAPI whether the hook in
 * $surgeonFlag covers its key and, if so, hands the whole call to surgeon$dispatch instead of
 * running its body.
 */
package cn.ixtanix.commonbusiness.servicenotice.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

public class ConditionalRefundBean implements Parcelable, Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String generalNote;
    public List<PerformRule> performRules;
    public String otherNote;
    public int refundProcedureFeeRule;

    public static final Parcelable.Creator<ConditionalRefundBean> CREATOR = new Parcelable.Creator() {
        // This anonymous Creator declares its own hook field of the same name, so its keys "1" and
        // "2" are checked separately from the bean's keys of the same value.
        private static transient ISurgeon $surgeonFlag;

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            ISurgeon iSurgeon = $surgeonFlag;
            return InstrumentAPI.support(iSurgeon, "1") ? (ConditionalRefundBean) iSurgeon.surgeon$dispatch("1", new Object[]{this, parcel}) : new ConditionalRefundBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            ISurgeon iSurgeon = $surgeonFlag;
            return InstrumentAPI.support(iSurgeon, "2") ? (ConditionalRefundBean[]) iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)}) : new ConditionalRefundBean[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Parcel order is generalNote, refundProcedureFeeRule, performRules, otherNote; reordering
        // here means changing readFromParcel and the Parcel constructor too, or every later field
        // is read from the wrong position.
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            parcel.writeString(this.generalNote);
            parcel.writeInt(this.refundProcedureFeeRule);
            // A null list is written as a -1 length and comes back as null from
            // createTypedArrayList, so null and empty lists stay distinct after a round trip.
            parcel.writeTypedList(this.performRules);
            parcel.writeString(this.otherNote);
            return;
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{this, parcel, Integer.valueOf(i)});
    }

    public void readFromParcel(Parcel parcel) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            this.generalNote = parcel.readString();
            this.refundProcedureFeeRule = parcel.readInt();
            this.performRules = parcel.createTypedArrayList(PerformRule.CREATOR);
            this.otherNote = parcel.readString();
            return;
        }
        iSurgeon.surgeon$dispatch("3", new Object[]{this, parcel});
    }

    public ConditionalRefundBean() {
    }

    protected ConditionalRefundBean(Parcel parcel) {
        this.generalNote = parcel.readString();
        this.refundProcedureFeeRule = parcel.readInt();
        this.performRules = parcel.createTypedArrayList(PerformRule.CREATOR);
        this.otherNote = parcel.readString();
    }
}
