/*
 * Feeds a RecyclerView with either one row per pickup address or, in mode 1, at most one tip row.
 * Each overridden method and each holder's handlerView first offers the call to the hotpatch hook
 * and, if the hook takes it, uses the hook's result instead of running the body.
 * onCreateViewHolder and onBindViewHolder branch on mode the same way, so the holder built for a
 * row is the type the bind step casts it to. The two holder classes are inner classes because they
 * read the adapter's context and call its getItemCount.
 */
package cn.ixtanix.ultron.secondpage.selfaddress.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.ultron.R;
import cn.ixtanix.ultron.secondpage.selfaddress.bean.DmSelfAddressBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.CodeTextFormatter;
import unnamed.StringUtils5;
import unnamed.DisplayHelper;
import unnamed.AppEnvironment;
import unnamed.CollectionUtils5;
import unnamed.StringBuilderUtil2;

public class DmSelfAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Hotpatch hook: when set, calls are dispatched to the patch instead
    private static transient ISurgeon $surgeonFlag;
    private Context context;
    private List<DmSelfAddressBean> addresses;
    /**
     * Mode 1 turns the adapter into the single tip row; any other value lists the addresses.
     */
    private int mode;
    /**
     * Only used in mode 1, where an empty tip gives a list of zero rows.
     */
    private String tipText;

    public DmSelfAddressAdapter(Context context, List<DmSelfAddressBean> addresses, String tipText, int mode) {
        this.context = context;
        this.addresses = addresses;
        this.tipText = tipText;
        this.mode = mode;
    }


    @Override
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        // The key string names this method to the patch, and the patch's return value becomes the
        // row count.
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // For example, mode 1 with a non-empty tip gives 1 row, mode 1 with an empty tip gives 0,
        // and mode 2 with three addresses gives 3.
        if (mode != 1) {
            return CollectionUtils5.size(addresses);
        } else {
            if (!TextUtils.isEmpty(tipText)) {
                return 1;
            } else {
                return 0;
            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, holder, position});
            return;
        }
        // The casts hold only because onCreateViewHolder picked the holder class from the same
        // mode test.
        if (mode != 1) {
            ((SelfAddressViewHolder) holder).handlerView(addresses.get(position), position);
        } else {
            ((SelfTipViewHolder) holder).handlerView(tipText);
        }
        // Only the last row gets a 60dp bottom margin. This leaves space below the list.
        // The margin is only set when the parent gives margin-aware layout params. Otherwise
        // it is skipped. Other rows get it cleared so recycled holders do not keep it.
        if(holder.itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).bottomMargin =
                    position == getItemCount() - 1 ? DisplayHelper.instance.dpToPxInt(60.0F) : 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RecyclerView.ViewHolder) surgeon.surgeon$dispatch("1", new Object[]{this, parent, viewType});
        }
        if (mode != 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.dm_item_pickup_address, parent, false);
            return new SelfAddressViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.dm_item_self_tip, parent, false);
            return new SelfTipViewHolder(view);
        }
    }

    /**
     * Binds one address bean into the pickup-address row, reading the adapter's context for
     * colours and its row count for the divider.
     */
    public class SelfAddressViewHolder extends RecyclerView.ViewHolder {
        private static transient ISurgeon $surgeonFlag;
        private View parent;
        private TextView pickupName;
        private TextView pickupTag;
        private TextView pickupDistance;
        private TextView addressText;
        private TextView phoneText;
        private TextView timeText;
        private View lineView;

        public SelfAddressViewHolder(View parent) {
            super(parent);
            this.parent = parent;
            pickupName = parent.findViewById(R.id.tv_pickup_name);
            pickupTag = parent.findViewById(R.id.tv_pickup_tag);
            pickupDistance = parent.findViewById(R.id.tv_pickup_location);
            addressText = parent.findViewById(R.id.text_address);
            timeText = parent.findViewById(R.id.text_time);
            phoneText = parent.findViewById(R.id.text_phone);
            lineView = parent.findViewById(R.id.line);
        }

        /**
         * Every view's text or visibility is set on both branches because holders are reused, and
         * a row must not keep state from the bean it showed before.
         */
        public void handlerView(DmSelfAddressBean bean, int position) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, bean, position});
                return;
            }
            addressText.setText(bean.pointAddr);
            // This becomes true when a tag or a distance is shown, and it makes the name get
            // shortened.
            boolean generalTip = false;
            if (TextUtils.isEmpty(bean.tag)) {
                pickupTag.setVisibility(View.GONE);
            } else {
                generalTip = true;
                pickupTag.setText(bean.tag);
                pickupTag.setVisibility(View.VISIBLE);
                // The app config's pioneer flag picks the pioneer text colour and background for
                // the tag; otherwise the default pair is used.
                if (AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen()) {
                    pickupTag.setTextColor(ContextCompat.getColor(context, R.color.color_FF7600));
                    pickupTag.setBackgroundResource(R.drawable.bg_border_corner_fa_trans_pioneer);
                } else {
                    pickupTag.setTextColor(ContextCompat.getColor(context, R.color.color_FF2D79));
                    pickupTag.setBackgroundResource(R.drawable.bg_border_corner_fa_trans);
                }
            }
            if (TextUtils.isEmpty(bean.distance)) {
                pickupDistance.setVisibility(View.GONE);
            } else {
                generalTip = true;
                pickupDistance.setText(bean.distance);
                pickupDistance.setVisibility(View.VISIBLE);
                // The distance follows the same pioneer colour choice as the tag but has no
                // background.
                if (AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen()) {
                    pickupDistance.setTextColor(ContextCompat.getColor(context, R.color.color_FF7600));
                } else {
                    pickupDistance.setTextColor(ContextCompat.getColor(context, R.color.color_FF2D79));
                }
            }
            if (!TextUtils.isEmpty(bean.pointName)) {
                String pickupText = bean.pointName;
                // Shorten long names when a tag or distance is shown beside them
                if (generalTip) {
                    // A 12-character name beside a tag goes to StringUtils5.appendSubstring with
                    // range 0 to 10 and suffix "..."; a name of exactly 10 characters is kept
                    // whole.
                    if (pickupText.length() > 10) {
                        pickupText = StringUtils5.appendSubstring(bean.pointName,
                                0,
                                10,
                                new StringBuilder(),
                                "...");
                    }
                    pickupName.setText(pickupText);
                } else {
                    pickupName.setText(bean.pointName);
                }
            } else {
                // This clears any name left over from a recycled row.
                pickupName.setText("");
            }
            if (!TextUtils.isEmpty(bean.bizTimeShow)) {
                timeText.setVisibility(View.VISIBLE);
                // The time row is shown with a fixed label prefix joined to bizTimeShow by
                // CodeTextFormatter; it is hidden when bizTimeShow is empty.
                CodeTextFormatter.setLabeledText(StringBuilderUtil2.newBuilder("时间："), bean.bizTimeShow, timeText);
            } else {
                timeText.setVisibility(View.GONE);
            }
            // The phone row is hidden whatever the bean holds.
            phoneText.setVisibility(View.GONE);
            // The divider is hidden under the last row, so a single-row list shows none. For
            // example, with 3 rows only position 2 loses it.
            if (getItemCount() == 1 || position == getItemCount() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    public class SelfTipViewHolder extends RecyclerView.ViewHolder {
        /**
         * This holder has its own hotpatch hook, separate from the adapter's and the address
         * holder's.
         */
        private static transient ISurgeon $surgeonFlag;
        private TextView mTvTip;

        public SelfTipViewHolder(View itemView) {
            super(itemView);
            mTvTip = itemView.findViewById(R.id.tv_self_tip);
        }

        public void handlerView(String tip) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, tip});
                return;
            }
            // The tip text comes from the adapter's tipText and is set on each bind.
            mTvTip.setText(tip);
        }
    }
}
