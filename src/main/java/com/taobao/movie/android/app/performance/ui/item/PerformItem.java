/*
 * Row for a single performance. getView inflates perform_normal_item, the ViewHolder caches its
 * child views, and onBindViewHolder fills them from the PerformMo data, showing or hiding the
 * poster, seat icon, category, price and tags case by case. displayMode, fixed at construction,
 * decides whether the parent category is shown. Each bind attaches a new PerformItemClickListener
 * holding this item, which reads the event listener back through getEventListener when the row is
 * tapped. As in the other items, a static surgeon flag that supports a method's key takes over
 * that call.
 */
package com.taobao.movie.android.app.performance.ui.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.film.widget.DerivationContainer;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.oscar.model.DerivationMo;
import com.taobao.movie.android.integration.performance.model.PerformMo;

import java.text.DecimalFormat;
import java.util.ArrayList;

import unnamed.CodeTextFormatter;
import unnamed.CollectionUtils6;
import unnamed.ScoreUtil;
import unnamed.StringConcatUtils;

public class PerformItem extends RecyclerDataItem<PerformItem.ViewHolder, PerformMo> {
    private static transient ISurgeon $surgeonFlag;

    private RecyclerExtDataItem.OnItemEventListener<PerformMo> eventListener;
    /**
     * Only 0 shows the parent category label and its divider; any other value hides both.
     */
    private long displayMode;

    public PerformItem(PerformMo data, long displayMode, RecyclerExtDataItem.OnItemEventListener<PerformMo> eventListener) {
        super(data);
        this.eventListener = eventListener;
        this.displayMode = displayMode;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, convertView, parent});
        }
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.perform_normal_item,parent,false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        // Without a poster path, the image is reset with an empty URI so a recycled row does not
        // keep the previous poster.
        if (null != data.poster && !TextUtils.isEmpty(data.poster.imgPath)) {
            holder.performImage.setUrl(data.poster.imgPath);
        } else {
            holder.performImage.setImageURI("");
        }

        if (data.supportSeat) {
            holder.performIcon.setVisibility(View.VISIBLE);
        } else {
            holder.performIcon.setVisibility(View.GONE);
        }

        // The city name plus a " · " separator is passed as the prefix and the performance name
        // separately, and CodeTextFormatter writes the result into the title view.
        CodeTextFormatter.formatText(new StringBuilder().append(data.cityName).append(" · "),
                data.performName, holder.title);
        if (0 == displayMode
                && data.category != null
                && !TextUtils.isEmpty(data.category.parentCategoryName)) {
            holder.category.setVisibility(View.VISIBLE);
            holder.category.setText(data.category.parentCategoryName);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.category.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }

        holder.date.setText(data.showTime);

        if (data.venue != null) {
            holder.address.setText(data.venue.venueName);
        } else {
            holder.address.setText("");
        }

        // minPrice is divided by 100 and formatted with "0.##": 12800 becomes "128", 12850 becomes
        // "128.5", and 0 becomes "0", each followed by 元. A negative minPrice hides the price.
        if (data.minPrice >= 0) {
            String price = new DecimalFormat("0.##").format(data.minPrice / 100f) + "元";
            // The 起 suffix is added only when maxPrice is positive, whatever its relation to
            // minPrice.
            if (data.maxPrice > 0) {
                price = StringConcatUtils.concat(price, "起");
            }
            holder.price.setText(price);
            holder.price.setVisibility(View.VISIBLE);
        } else {
            holder.price.setVisibility(View.GONE);
        }

        //显示标签和营销文案
        ArrayList<DerivationMo> mState = ScoreUtil.filterDerivationsByType(data.derivations,
                CommonConstants.AdvertiseType.SHOW_INFO.code);
        // Only derivations of the SHOW_INFO type are passed. When none pass the filter, the tips
        // text goes in as the last argument; otherwise an empty string is passed in its place.
        holder.derivationContainer.setDerivationInfo(null, null, null, mState,
                CollectionUtils6.isEmpty(mState) ? data.tips : "");
        // A new listener is made on every bind and replaces the earlier one on the recycled view,
        // so a tap reports the data of the item last bound.
        holder.itemView.setOnClickListener(new PerformItemClickListener(this));
    }

    /**
     * Package-level accessor that lets PerformItemClickListener read the private listener, which
     * may be null.
     */
    static RecyclerExtDataItem.OnItemEventListener<PerformMo> getEventListener(PerformItem item) {
        return item.eventListener;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder{

        public SimpleDraweeView performImage;

        public ImageView performIcon;

        public TextView title;

        public TextView category;

        public TextView divider;

        public TextView date;

        public TextView address;

        public TextView price;

        public DerivationContainer derivationContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            performImage = itemView.findViewById(R.id.perform_image);
            performIcon = itemView.findViewById(R.id.perform_type);
            title = itemView.findViewById(R.id.perform_title);
            category = itemView.findViewById(R.id.perform_category);
            divider = itemView.findViewById(R.id.perform_divider);
            date = itemView.findViewById(R.id.perform_date);
            address = itemView.findViewById(R.id.perform_addr);
            price = itemView.findViewById(R.id.perform_price);
            derivationContainer = itemView.findViewById(R.id.derivation);
        }
    }
}
