/*
 * Lists notice sections in one RecyclerView: row 0 shows the service notes when there are any, and
 * each further row shows one ticket note list. The row count is fixed in the constructor.
 * onBindViewHolder hands each ProjectSupportServiceViewSheetHolder its notes, a title and a
 * last-row flag. The theme and ID card types must be set before rows are created or bound to take
 * effect.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.commonbusiness.contacts.bean.IdCardTypes;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils5;

public class ProjectServiceAndNoticeScrollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static transient ISurgeon $surgeonFlag;
    private Context context;
    private List<TicketNoteList> ticketNoteList;
    private ServiceNoteList serviceNoteList;
    /**
     * 1 for a non-empty service section plus one per ticket list; set only in the constructor, so
     * changed lists need a new adapter.
     */
    int itemCount = 0;
    /**
     * Read in onCreateViewHolder, so holders created before setPioneerTheme keep the old value.
     */
    private boolean pioneerTheme = false;
    /**
     * Passed only to the service row, when it is bound.
     */
    private ArrayList<IdCardTypes> idCardTypes;

    public void setIdCardTypes(ArrayList<IdCardTypes> idCardTypes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, idCardTypes});
            return;
        }
        this.idCardTypes = idCardTypes;
    }

    public void setPioneerTheme(boolean pioneerTheme) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, pioneerTheme});
            return;
        }
        this.pioneerTheme = pioneerTheme;
    }

    public ProjectServiceAndNoticeScrollAdapter(Context context, ServiceNoteList serviceNoteList, List<TicketNoteList> ticketNoteList) {
        this.context = context;
        this.ticketNoteList = ticketNoteList;
        this.serviceNoteList = serviceNoteList;
        if (serviceNoteList != null && CollectionUtils5.size(serviceNoteList.getServiceNoteList()) > 0) {
            itemCount++;
        }

        if (CollectionUtils5.size(this.ticketNoteList) > 0) {
            itemCount += CollectionUtils5.size(this.ticketNoteList);
        }
    }

    @Override
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, viewHolder, i});
            return;
        }
        // Titles are passed only when there is more than one row; a single section gets a null
        // title.
        int serviceNoteSize = (itemCount > 1) ? 1 : 0;
        // Position 0 binds serviceNoteList when the service section is present, and only that row
        // receives idCardTypes. Ticket rows read ticketNoteList after the service row, if any. The
        // last-row flag is true only for i == itemCount - 1.
        boolean hasService = serviceNoteList != null && CollectionUtils5.size(serviceNoteList.getServiceNoteList()) > 0;
        int offset = hasService ? 1 : 0;
        // Example: a service section plus two ticket lists give itemCount 3 and offset 1; i = 2
        // reads ticketNoteList.get(1) with the last-row flag true.
        if (hasService && i == 0) {
            ((ProjectSupportServiceViewSheetHolder) viewHolder).handlerView(serviceNoteList.getServiceNoteList(), serviceNoteSize != 0 ? serviceNoteList.getNoteTitle() : null, idCardTypes, i == itemCount - 1);
        } else {
            ((ProjectSupportServiceViewSheetHolder) viewHolder).handlerView(ticketNoteList.get(i - offset).getTicketNoteList(), serviceNoteSize != 0 ? ticketNoteList.get(i - offset).getNoteTitle() : null, i == itemCount - 1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (RecyclerView.ViewHolder) surgeon.surgeon$dispatch("3", new Object[]{this, viewGroup, i});
        }
        // The view type is ignored; every row uses this one holder class, which onBindViewHolder
        // casts to.
        ProjectSupportServiceViewSheetHolder holder = new ProjectSupportServiceViewSheetHolder(context, viewGroup);
        holder.setPioneerTheme(pioneerTheme);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Integer) surgeon.surgeon$dispatch("6", new Object[]{this, position});
        }
        // Row 0 gets type 0 and all others 1, even when row 0 is a ticket row.
        return position == 0 ? 0 : 1;
    }
}
