/*
 * Carries a rank's id, name and order as strings and lets them cross Android component boundaries
 * as a Parcelable. writeToParcel writes the three fields in a fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The public type
 * field is not written, so it comes back null after a round trip. Each accessor and Parcelable
 * method checks its own key on $surgeonFlag through InstrumentAPI; when that key is supported, it
 * returns or acts through surgeon$dispatch instead.
 */
package cn.ixtanix.commonbusiness.rank;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class RankInfo implements Parcelable {
    /**
     * Has its own $surgeonFlag, separate from the outer class's, with keys "1" for
     * createFromParcel and "2" for newArray.
     */
    public static final Creator<RankInfo> CREATOR = new Creator() {
        private static transient ISurgeon $surgeonFlag;

        public Object createFromParcel(Parcel parcel) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return (RankInfo) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, parcel});
            }
            return new RankInfo(parcel);
        }

        public Object[] newArray(int i) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                return (RankInfo[]) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)});
            }
            return new RankInfo[i];
        }
    };
    private static transient ISurgeon $surgeonFlag;
    private String id;
    private String name;
    private String order;
    public String type;

    public RankInfo() {
    }

    public String getId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return this.id;
    }

    public String getName() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return this.name;
    }

    public String getOrder() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (String) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        return this.order;
    }

    public void setId(String id) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, id});
            return;
        }
        this.id = id;
    }

    public void setName(String name) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, name});
            return;
        }
        this.name = name;
    }

    public void setOrder(String order) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, order});
            return;
        }
        this.order = order;
    }

    /**
     * Returning 0 means no special contents such as file descriptors are flattened into the
     * parcel.
     */
    public int describeContents() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("7", new Object[]{this})).intValue();
        }
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, parcel, Integer.valueOf(i)});
            return;
        }
        // The write order id, name, order must match the reads in the Parcel constructor; swapping
        // any pair would silently exchange those two values.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.order);
    }

    /**
     * Unlike the other methods, this constructor does no surgeon dispatch. A null string written
     * by writeToParcel reads back as null.
     */
    protected RankInfo(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.order = parcel.readString();
    }
}
