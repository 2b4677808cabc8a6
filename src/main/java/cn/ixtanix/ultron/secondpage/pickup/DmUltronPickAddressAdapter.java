/*
 * RecyclerView adapter that shows DMUltronPickUpBean pickup addresses in rows built from
 * ultron_pickup_address_item. onCreateViewHolder inflates a row and caches its child views in
 * PickupAddressViewHolder. getItemCount reports the list size, and onBindViewHolder fills one
 * cached row from the bean at that position. The constructor keeps the caller's list by reference.
 * Each overridden method first gives $surgeonFlag a chance to handle the call under its own key.
 */
package cn.ixtanix.ultron.secondpage.pickup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.ultron.R;
import cn.ixtanix.ultron.view.bean.DMUltronPickUpBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.AppEnvironment;
import unnamed.CodeTextFormatter;
import unnamed.CollectionUtils5;
import unnamed.StringBuilderUtil2;
import unnamed.StringUtils5;

public class DmUltronPickAddressAdapter extends RecyclerView.Adapter {
    
    /**
     * When InstrumentAPI.support accepts this hook for a method's key, the hook's dispatched
     * result is used and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    private Context context;
    /**
     * Read by position during binding. Because it is not copied, callers that change it must
     * notify the adapter.
     */
    private List<DMUltronPickUpBean> addressList;
    
    public DmUltronPickAddressAdapter(Context context, List<DMUltronPickUpBean> dmAddressEntryList) {
        this.context = context;
        addressList = dmAddressEntryList;
    }
    
    @Override
    public int getItemCount() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return CollectionUtils5.size(addressList);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder, which only ever returns PickupAddressViewHolder.
        PickupAddressViewHolder viewHolder = (PickupAddressViewHolder) holder;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, viewHolder, Integer.valueOf(position)});
            return;
        }
        DMUltronPickUpBean dmAddressEntry = addressList.get(position);
        viewHolder.addressText.setText(dmAddressEntry.address);
        // Becomes true when a label or a distance is shown. It then decides whether a long name
        // gets shortened.
        boolean hasTag = false;
        // Each case sets visibility in both directions because RecyclerView reuses holders.
        // Without that, a recycled row could keep an earlier item's label.
        if (TextUtils.isEmpty(dmAddressEntry.label)) {
            viewHolder.pickupTag.setVisibility(View.GONE);
        } else {
            hasTag = true;
            viewHolder.pickupTag.setText(dmAddressEntry.label);
            viewHolder.pickupTag.setVisibility(View.VISIBLE);
            // The app config flag is read on every bind and chooses which pair of color and
            // background resources is applied.
            if (AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen()) {
                viewHolder.pickupTag.setTextColor(ContextCompat.getColor(context, R.color.color_FF7600));
                viewHolder.pickupTag.setBackgroundResource(R.drawable.bg_border_corner_fa_trans_pioneer);
            } else {
                viewHolder.pickupTag.setTextColor(ContextCompat.getColor(context, R.color.color_FF2D79));
                viewHolder.pickupTag.setBackgroundResource(R.drawable.bg_border_corner_fa_trans);
            }
        }
        if (TextUtils.isEmpty(dmAddressEntry.distance)) {
            viewHolder.pickupDistance.setVisibility(View.GONE);
        } else {
            hasTag = true;
            viewHolder.pickupDistance.setText(dmAddressEntry.distance);
            viewHolder.pickupDistance.setVisibility(View.VISIBLE);
            if (AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen()) {
                viewHolder.pickupDistance.setTextColor(ContextCompat.getColor(context, R.color.color_FF7600));
            } else {
                viewHolder.pickupDistance.setTextColor(ContextCompat.getColor(context, R.color.color_FF2D79));
            }
        }
        if (!TextUtils.isEmpty(dmAddressEntry.name)) {
            // With a label or distance shown, a name longer than 10 characters goes to
            // StringUtils5.appendSubstring with range 0 to 10 and "...". A 10-character name is
            // shown unchanged and an 11-character one takes the shortening path.
            if (hasTag) {
                String ellipsisName;
                if (dmAddressEntry.name.length() > 10) {
                    StringBuilder sb = new StringBuilder();
                    ellipsisName = StringUtils5.appendSubstring(dmAddressEntry.name, 0, 10, sb, "...");
                } else {
                    ellipsisName = dmAddressEntry.name;
                }
                viewHolder.pickupName.setText(ellipsisName);
            } else {
                viewHolder.pickupName.setText(dmAddressEntry.name);
            }
        } else {
            // Clears a name left behind by a reused row.
            viewHolder.pickupName.setText("");
        }
        
        // Time and phone rows are hidden when empty. Otherwise CodeTextFormatter writes the value
        // after a labelled prefix builder.
        if (!TextUtils.isEmpty(dmAddressEntry.addressTime)) {
            viewHolder.timeText.setVisibility(View.VISIBLE);
            CodeTextFormatter.format(StringBuilderUtil2.createBuilder("时间："), dmAddressEntry.addressTime, viewHolder.timeText);
        } else {
            viewHolder.timeText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dmAddressEntry.addressPhone)) {
            viewHolder.phoneText.setVisibility(View.VISIBLE);
            CodeTextFormatter.format(StringBuilderUtil2.createBuilder("电话："), dmAddressEntry.addressPhone, viewHolder.phoneText);
        } else {
            viewHolder.phoneText.setVisibility(View.GONE);
        }
        // The divider is hidden under the final row. For example, with 3 items positions 0 and 1
        // show it and position 2 hides it.
        if (getItemCount() == 1 || position == getItemCount() - 1) {
            viewHolder.lineView.setVisibility(View.GONE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (PickupAddressViewHolder) iSurgeon.surgeon$dispatch("1", new Object[]{this, parent, Integer.valueOf(viewType)});
        }
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.ultron_pickup_address_item, parent, false);
        return new PickupAddressViewHolder(v);
    }
    
    /**
     * Looks up each child view once per inflated row, so that binding does not repeat
     * findViewById.
     */
    public class PickupAddressViewHolder extends RecyclerView.ViewHolder {
        
        private View parent;
        
        private TextView pickupName;
        private TextView pickupTag;
        private TextView pickupDistance;
        private TextView addressText;
        private TextView timeText;
        private TextView phoneText;
        private View lineView;
        
        public PickupAddressViewHolder(View itemView) {
            super(itemView);
            parent = itemView;
            pickupName = (TextView) itemView.findViewById(R.id.tv_pickup_name);
            pickupTag = (TextView) itemView.findViewById(R.id.tv_pickup_tag);
            pickupDistance = (TextView) itemView.findViewById(R.id.tv_pickup_location);
            addressText = (TextView) itemView.findViewById(R.id.text_address);
            timeText = (TextView) itemView.findViewById(R.id.text_time);
            phoneText = (TextView) itemView.findViewById(R.id.text_phone);
            lineView = itemView.findViewById(R.id.line);
        }
    }
    
}
