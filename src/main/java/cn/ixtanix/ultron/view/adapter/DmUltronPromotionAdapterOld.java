/*
 * Shows a list of promotion options, each row holding a name and a checkbox, and marks the option
 * the user has chosen. Until the user taps a row, binding works out each option's checked flag
 * from the id given to setSelectedId. A tap, handled by PromotionOptionClickListener, turns
 * useSelectedId off, lets selectItem check only the tapped position, redraws every row and reports
 * the choice to the switch listener. From then on the checked flags stored on the option beans
 * decide what is shown. Each method first offers the call to the static ISurgeon hook and skips
 * its own body when the hook takes it.
 */
package cn.ixtanix.ultron.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.ultron.R;
import cn.ixtanix.ultron.utils.DmChooseSwitchListenerImpl;
import cn.ixtanix.ultron.view.bean.DmPromotionOptionsBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.CollectionUtils;

public class DmUltronPromotionAdapterOld extends RecyclerView.Adapter {
    /**
     * Static hook read at the start of each method; when InstrumentAPI.support reports it handles
     * the given key, the call goes to surgeon$dispatch and the local body does not run.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * The caller's list is kept by reference, so the checked fields written here by binding and by
     * selectItem also show in that list.
     */
    private List<DmPromotionOptionsBean> options;
    private Context context;
    /**
     * Compared against each option's id while useSelectedId is true; a null or empty value matches
     * nothing.
     */
    private String selectedId;
    DmChooseSwitchListenerImpl<DmPromotionOptionsBean> switchListener;
    // Checked state follows selectedId until the user picks an option
    boolean useSelectedId = true;

    public DmUltronPromotionAdapterOld(Context context, List<DmPromotionOptionsBean> options, DmChooseSwitchListenerImpl<DmPromotionOptionsBean> switchListener) {
        this.context = context;
        this.options = options;
        this.switchListener = switchListener;
    }

    /**
     * Sets checked on the option at position and clears it on every other one. With three options
     * and position 1 the flags become false, true, false, and a position outside the list clears
     * them all. It is static and package-visible so the click listener can call it.
     */
    static void selectItem(DmUltronPromotionAdapterOld adapter, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{adapter, position});
            return;
        }
        int size = CollectionUtils.size(adapter.options);
        for (int i = 0; i < size; i++) {
            if (i == position) {
                adapter.options.get(i).checked = true;
            } else {
                adapter.options.get(i).checked = false;
            }
        }
    }

    /**
     * Only stores the id, which is used when rows are next bound, so the caller has to refresh the
     * adapter for the change to show.
     */
    public void setSelectedId(String selectedId2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, selectedId2});
            return;
        }
        this.selectedId = selectedId2;
    }

    @Override
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Integer) surgeon.surgeon$dispatch("6", new Object[]{this})).intValue();
        }
        return CollectionUtils.size(this.options);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeliveryViewHolder viewHolder = (DeliveryViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, viewHolder, position});
            return;
        }
        // A null entry leaves the row showing whatever it was last bound to.
        DmPromotionOptionsBean entity = this.options.get(position);
        if (entity != null) {
            viewHolder.nameText.setText(entity.fullTitle);
            // The listener is removed before setChecked, so setting the state on a recycled row
            // cannot fire a listener left over from an earlier binding.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            if (this.useSelectedId) {
                // In selected-id mode this overwrites the stored flag, so any earlier checked
                // value on the bean is lost.
                entity.checked = isSelectedId(entity.id);
            }
            viewHolder.checkBox.setChecked(entity.checked);
            // Each bind makes a new listener that captures this row's position and bean, and the
            // whole row reacts to taps, not only the checkbox.
            viewHolder.parent.setOnClickListener(new PromotionOptionClickListener(this, position, entity));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (DeliveryViewHolder) surgeon.surgeon$dispatch("2", new Object[]{this, parent, viewType});
        }
        return new DeliveryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.dm_ultron_promotion_item, parent, false));
    }

    /**
     * Returns false when either id is null or empty, so two missing ids never count as a match;
     * otherwise it uses exact string equality.
     */
    private boolean isSelectedId(String id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, id})).booleanValue();
        } else if (TextUtils.isEmpty(this.selectedId) || TextUtils.isEmpty(id)) {
            return false;
        } else {
            return this.selectedId.equals(id);
        }
    }

    /**
     * Holds the row view and its name text and checkbox, looked up once when the row is inflated.
     */
    public class DeliveryViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private TextView nameText;
        private View parent;

        public DeliveryViewHolder(View itemView) {
            super(itemView);
            this.parent = itemView;
            this.nameText = itemView.findViewById(R.id.text_name);
            this.checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
