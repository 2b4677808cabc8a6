/*
 * A Parcelable pair of a title and a list of TicketNote. It is written and read back in the same
 * order: the title string first, then the typed list, where each TicketNote goes through its own
 * parcel code.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A titled group of ticket notes (see {@link TicketNote}), one section of the notice screen.
 */
public class TicketNoteList implements Parcelable {

    private String noteTitle;
    private List<TicketNote> ticketNoteList;

    public TicketNoteList() {
    }

    protected TicketNoteList(Parcel parcel) {
        this.noteTitle = parcel.readString();
        // createTypedArrayList rebuilds each element through TicketNote.CREATOR. A list that
        // writeTypedList wrote as null comes back as null, not as an empty list.
        this.ticketNoteList = parcel.createTypedArrayList(TicketNote.CREATOR);
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<TicketNote> getTicketNoteList() {
        return ticketNoteList;
    }

    public void setTicketNoteList(List<TicketNote> ticketNoteList) {
        this.ticketNoteList = ticketNoteList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.noteTitle);
        parcel.writeTypedList(this.ticketNoteList);
    }

    public static final Creator<TicketNoteList> CREATOR = new Creator<TicketNoteList>() {
        @Override
        public TicketNoteList createFromParcel(Parcel parcel) {
            return new TicketNoteList(parcel);
        }

        @Override
        public TicketNoteList[] newArray(int size) {
            return new TicketNoteList[size];
        }
    };
}
