/*
 * Groups a title with a list of Reason entries and moves them through an Android Parcel.
 * writeToParcel writes the title, then the typed list. The protected constructor, reached via
 * CREATOR, builds a new object from that layout, while readFromParcel refills an existing one from
 * it. Every public method first lets a patch registered through InstrumentAPI take over by its
 * string id, passing this and the arguments to surgeon$dispatch.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class WaitingCancelinfo implements Parcelable {
    // Hotfix hook; when a patch supports a method id, the call is dispatched to it instead
    private static transient ISurgeon $surgeonFlag;
    private List<Reason> reasons;
    private String title;

    public List<Reason> getReasons() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (List) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return this.reasons;
    }

    public String getTitle() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return this.title;
    }

    public void setReasons(List<Reason> list) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, list});
        } else {
            this.reasons = list;
        }
    }

    public void setTitle(String str) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, str});
        } else {
            this.title = str;
        }
    }

    public WaitingCancelinfo() {
    }

    public int describeContents() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("5", new Object[]{this})).intValue();
        }
        return 0;
    }

    /**
     * The title goes first, then the list, and both readers below rely on that order. The list is
     * read back with Reason.CREATOR, so Reason's own write and read must match each other.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, parcel, i});
        } else {
            parcel.writeString(this.title);
            // A null reasons list goes out as a -1 count and comes back null, not empty, so
            // callers of getReasons must allow for null.
            parcel.writeTypedList(this.reasons);
        }
    }

    /**
     * Replaces both fields, discarding any earlier list rather than appending to it.
     */
    public void readFromParcel(Parcel parcel) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, parcel});
        } else {
            this.title = parcel.readString();
            this.reasons = parcel.createTypedArrayList(Reason.CREATOR);
        }
    }

    protected WaitingCancelinfo(Parcel parcel) {
        this.title = parcel.readString();
        this.reasons = parcel.createTypedArrayList(Reason.CREATOR);
    }

    public static final Creator<WaitingCancelinfo> CREATOR = new Creator<WaitingCancelinfo>() {
        // This flag is separate from the outer one; here "1" and "2" hook createFromParcel and
        // newArray.
        private static transient ISurgeon $surgeonFlag;

        public WaitingCancelinfo createFromParcel(Parcel parcel) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return (WaitingCancelinfo) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, parcel});
            }
            return new WaitingCancelinfo(parcel);
        }

        public WaitingCancelinfo[] newArray(int i) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                return (WaitingCancelinfo[]) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)});
            }
            return new WaitingCancelinfo[i];
        }
    };
}
