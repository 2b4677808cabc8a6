/*
 * Holds a titled list of ServiceNote entries plus an alias title, and carries them across Android
 * components through a Parcel. writeToParcel flattens the fields in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that
 * same order. Every public method first asks InstrumentAPI whether a patch supports its string id.
 * If one does, the method passes this and its arguments to surgeon$dispatch and returns the cast
 * result in place of running its own body.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class ServiceNoteList implements Parcelable {
    // Hotfix hook; when a patch supports a method id, the call is dispatched to it instead
    private static transient ISurgeon $surgeonFlag;
    private String noteTitle;
    /**
     * Public with no getter or setter, yet it is still parceled, written last after the list.
     */
    public String aliasTitle;
    private List<ServiceNote> serviceNoteList;

    public String getNoteTitle() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return noteTitle;
    }

    public List<ServiceNote> getServiceNoteList() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (List) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return serviceNoteList;
    }

    public void setNoteTitle(String str) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, str});
        } else {
            this.noteTitle = str;
        }
    }

    public void setServiceNoteList(List<ServiceNote> list) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, list});
        } else {
            this.serviceNoteList = list;
        }
    }

    public ServiceNoteList() {
    }

    public int describeContents() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("5", new Object[]{this})).intValue();
        }
        return 0;
    }

    /**
     * The order is noteTitle, list, aliasTitle, and the Parcel constructor must read in exactly
     * this order. A Parcel carries no field names, so a mismatch would hand one field's bytes to
     * another.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, parcel, i});
        } else {
            parcel.writeString(this.noteTitle);
            // A null list is written as a -1 count, which createTypedArrayList turns back into
            // null rather than an empty list.
            parcel.writeTypedList(this.serviceNoteList);
            parcel.writeString(this.aliasTitle);
        }
    }

    protected ServiceNoteList(Parcel parcel) {
        this.noteTitle = parcel.readString();
        this.serviceNoteList = parcel.createTypedArrayList(ServiceNote.CREATOR);
        this.aliasTitle = parcel.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling, so its name and
     * type must stay as they are.
     */
    public static final Creator<ServiceNoteList> CREATOR = new Creator<ServiceNoteList>() {
        // This flag is separate from the outer class's flag, so ids "1" and "2" here hook
        // createFromParcel and newArray, not getNoteTitle or setNoteTitle.
        private static transient ISurgeon $surgeonFlag;

        public ServiceNoteList createFromParcel(Parcel parcel) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return (ServiceNoteList) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, parcel});
            }
            return new ServiceNoteList(parcel);
        }

        public ServiceNoteList[] newArray(int i) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                return (ServiceNoteList[]) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)});
            }
            return new ServiceNoteList[i];
        }
    };
}
