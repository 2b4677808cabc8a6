/*
 * Holds one dated group of RuleVO entries with a description, made parcelable and serializable so
 * it can travel inside ConditionalRefundBean's performRules list. Its parcel layout is
 * performDate, the RuleVO list, then ruleDesc, and writeToParcel, readFromParcel and the Parcel
 * constructor must agree on it. Each method defers to surgeon$dispatch when InstrumentAPI reports
 * its key supported on $surgeonFlag.
 */
package cn.ixtanix.commonbusiness.servicenotice.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

public class PerformRule implements Parcelable, Serializable {
    private static transient ISurgeon $surgeonFlag;
    public static final Parcelable.Creator<PerformRule> CREATOR = new Parcelable.Creator() {
        private static transient ISurgeon $surgeonFlag;

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            ISurgeon iSurgeon = $surgeonFlag;
            // ConditionalRefundBean's createTypedArrayList calls this for each list element;
            // without a dispatch it builds the element through the protected Parcel constructor.
            return InstrumentAPI.support(iSurgeon, "1") ? (PerformRule) iSurgeon.surgeon$dispatch("1", new Object[]{this, parcel}) : new PerformRule(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            ISurgeon iSurgeon = $surgeonFlag;
            // Allocates an array of the requested size with every slot null; no elements are
            // created here.
            return InstrumentAPI.support(iSurgeon, "2") ? (PerformRule[]) iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)}) : new PerformRule[i];
        }
    };
    public String performDate;
    public List<RuleVO> rules;
    public String ruleDesc;

    @Override // android.os.Parcelable
    public int describeContents() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            parcel.writeString(this.performDate);
            // Nested RuleVO entries are written by their own writeToParcel, so a change to their
            // layout must be matched in RuleVO's readers rather than here.
            parcel.writeTypedList(this.rules);
            parcel.writeString(this.ruleDesc);
            return;
        }
        iSurgeon.surgeon$dispatch("2", new Object[]{this, parcel, Integer.valueOf(i)});
    }

    public void readFromParcel(Parcel parcel) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            this.performDate = parcel.readString();
            this.rules = parcel.createTypedArrayList(RuleVO.CREATOR);
            this.ruleDesc = parcel.readString();
            return;
        }
        iSurgeon.surgeon$dispatch("3", new Object[]{this, parcel});
    }

    public PerformRule() {
    }

    /**
     * Mirrors writeToParcel's order; readFromParcel repeats the same three reads to refill an
     * existing instance.
     */
    protected PerformRule(Parcel parcel) {
        this.performDate = parcel.readString();
        this.rules = parcel.createTypedArrayList(RuleVO.CREATOR);
        this.ruleDesc = parcel.readString();
    }
}
