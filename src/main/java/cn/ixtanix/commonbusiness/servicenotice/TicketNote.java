/*
 * Carries the display fields of one note entry (title, content, image and jump URLs, and an icon)
 * and flattens them to and from an Android Parcel. The five strings travel in one fixed order.
 * writeToParcel writes them, and they are read back either by the protected constructor (via
 * CREATOR) into a new object or by readFromParcel into an existing one. Each public method first
 * checks through InstrumentAPI whether a patch supports its string id. If one does, it passes this
 * and its arguments to surgeon$dispatch in place of the body.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class TicketNote implements Parcelable {
    // Hotfix hook; when a patch supports a method id, the call is dispatched to it instead
    private static transient ISurgeon $surgeonFlag;
    public String content;
    /**
     * Unlike the other four fields it has no getter or setter, but it is still written and read as
     * the fifth string.
     */
    public String icon;
    public String imgUrl;
    public String jumpUrl;
    public String title;

    public String getContent() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (String) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        return this.content;
    }

    public String getImgUrl() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (String) $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
        }
        return this.imgUrl;
    }

    public String getJumpUrl() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return this.jumpUrl;
    }

    public String getTitle() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return this.title;
    }

    public void setContent(String str) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, str});
        } else {
            this.content = str;
        }
    }

    public void setImgUrl(String str) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, str});
        } else {
            this.imgUrl = str;
        }
    }

    public void setJumpUrl(String str) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, str});
        } else {
            this.jumpUrl = str;
        }
    }

    public void setTitle(String str) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, str});
        } else {
            this.title = str;
        }
    }

    public TicketNote() {
    }

    public int describeContents() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("9", new Object[]{this})).intValue();
        }
        return 0;
    }

    /**
     * The order title, content, imgUrl, jumpUrl, icon must match both read paths below. Every
     * entry is a plain string, so swapping two writes would silently swap those fields on the
     * receiving side.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, parcel, i});
        } else {
            // A null field is written as a null marker and read back as null, so unset fields
            // survive the round trip.
            parcel.writeString(this.title);
            parcel.writeString(this.content);
            parcel.writeString(this.imgUrl);
            parcel.writeString(this.jumpUrl);
            parcel.writeString(this.icon);
        }
    }

    /**
     * Overwrites all five fields of an existing object from the parcel. It repeats the
     * constructor's reads, so a field added to writeToParcel must be added here and in the
     * constructor.
     */
    public void readFromParcel(Parcel parcel) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, parcel});
        } else {
            this.title = parcel.readString();
            this.content = parcel.readString();
            this.imgUrl = parcel.readString();
            this.jumpUrl = parcel.readString();
            this.icon = parcel.readString();
        }
    }

    /**
     * Reached through CREATOR.createFromParcel; reads the same five strings in write order.
     */
    protected TicketNote(Parcel parcel) {
        this.title = parcel.readString();
        this.content = parcel.readString();
        this.imgUrl = parcel.readString();
        this.jumpUrl = parcel.readString();
        this.icon = parcel.readString();
    }

    /**
     * Android reaches this field by its name CREATOR when rebuilding a TicketNote. Its own flag
     * below makes ids "1" and "2" refer to createFromParcel and newArray, not to the outer getters
     * and setters.
     */
    public static final Creator<TicketNote> CREATOR = new Creator<TicketNote>() {
        private static transient ISurgeon $surgeonFlag;

        public TicketNote createFromParcel(Parcel parcel) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return (TicketNote) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, parcel});
            }
            return new TicketNote(parcel);
        }

        // Returns an array of i null slots for the caller to fill; with no patch active, i = 3
        // gives three nulls.
        public TicketNote[] newArray(int i) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                return (TicketNote[]) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)});
            }
            return new TicketNote[i];
        }
    };
}
