/*
 * Shows one row per item, each bound by a ProjectServiceNoticeViewHolder according to the item's
 * runtime type. ServiceNote and TicketNote items are bound with a last-row flag; an item of any
 * other type is left unbound. ID card types are handed to holders when they are created, while the
 * theme is read at each service-note bind.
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

public class ProjectServiceNoticeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static transient ISurgeon $surgeonFlag;
    private Context context;
    private List<T> items;
    /**
     * Unlike idCardTypes, read at bind time, so a change shows on the next bind of a service row.
     */
    private boolean pioneerTheme = false;
    /**
     * Given to holders only when they are created, so it must be set before the first rows appear.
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

    public ProjectServiceNoticeAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return CollectionUtils5.size(items);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, viewHolder, i});
            return;
        }
        T data = items.get(i);
        // Only ServiceNote rows get setPioneerTheme before handlerView; ticket rows keep whatever
        // theme the holder already had.
        if (data instanceof ServiceNote) {
            ProjectServiceNoticeViewHolder serviceNoteHolder = (ProjectServiceNoticeViewHolder) viewHolder;
            serviceNoteHolder.setPioneerTheme(pioneerTheme);
            // Last-row flag: with 4 items only i = 3 passes true.
            serviceNoteHolder.handlerView((ServiceNote) data, i == getItemCount() - 1);
        } else if (data instanceof TicketNote) {
            ProjectServiceNoticeViewHolder ticketNoteHolder = (ProjectServiceNoticeViewHolder) viewHolder;
            ticketNoteHolder.handlerView((TicketNote) data, i == getItemCount() - 1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (RecyclerView.ViewHolder) surgeon.surgeon$dispatch("3", new Object[]{this, viewGroup, i});
        }
        ProjectServiceNoticeViewHolder viewHolder = new ProjectServiceNoticeViewHolder(context, viewGroup);
        // A null idCardTypes leaves the holder's card types unset.
        if(this.idCardTypes != null)  {
            viewHolder.setCardTypes(this.idCardTypes);
        }
        return viewHolder;
    }

}
