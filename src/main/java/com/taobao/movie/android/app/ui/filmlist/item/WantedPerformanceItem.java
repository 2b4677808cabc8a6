/*
 * Binds one performance record into a recycler list row and turns taps into listener events.
 * Poster, name and tip are always filled, while time and venue are hidden when empty. Whether the
 * record's saleType equals 1 decides three things: the buy button is shown, row taps are
 * forwarded, and the invalid label is hidden. Binding also tags the row for exposure tracking by
 * its list position.
 */
package com.taobao.movie.android.app.ui.filmlist.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.utils.ButtonStyleHelper;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.PerformanceMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ShapeBuilder;

public class WantedPerformanceItem extends RecyclerExtDataItem<WantedPerformanceItem.ViewHolder, PerformanceMo> implements View.OnClickListener, View.OnLongClickListener {

    public WantedPerformanceItem(PerformanceMo e, OnItemEventListener listener) {
        super(e, listener);
    }

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.wanted_list_performance_item;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder vm) {
        vm.performancePoster.setUrl(data.poster);
        vm.performanceName.setText(data.name);
        vm.performanceArtiste.setText(data.tip);
        // Both branches set visibility because holders are recycled, so a row reused from one with
        // no time would otherwise stay GONE.
        if (TextUtils.isEmpty(data.showTime)) {
            vm.performanceTime.setVisibility(View.GONE);
        } else {
            vm.performanceTime.setVisibility(View.VISIBLE);
            vm.performanceTime.setText(data.showTime);
        }
        if (TextUtils.isEmpty(data.venue)) {
            vm.performanceVenue.setVisibility(View.GONE);
        } else {
            vm.performanceVenue.setVisibility(View.VISIBLE);
            vm.performanceVenue.setText(data.venue);
        }
        // The item itself becomes the listener on every bind, so a recycled holder reports events
        // for its current record.
        vm.itemView.setOnClickListener(this);
        vm.itemView.setOnLongClickListener(this);

        if (data.saleType == 1) {
            vm.performanceBtn.setVisibility(View.VISIBLE);
            vm.performanceBtn.setText("购票");
            ButtonStyleHelper.applyStyle(vm.performanceBtn, ButtonStyleHelper.ButtonStyleType.TYPE_BUY);
        } else {
            vm.performanceBtn.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind and sends event 4 whatever the saleType; when
        // saleType is not 1 the button is hidden, so it cannot be tapped.
        vm.performanceBtn.setOnClickListener(new ViewOnClickListener() {
            @Override
            protected void onClicked(View v) {
                onEvent(4);
            }
        });


        // The spm tag carries the position, so position 3 gives "WantPerformListItemShow.3".
        UTFacade.setSpm(vm.itemView, "WantPerformListItemShow." + getPosition());
        UTFacade.trackExposureLegacy(vm.itemView, "index", "" + getPosition(), "performSpuId", data.id);
        // The invalid label is shown exactly when the buy button is hidden.
        if (data.saleType == 1) {
            vm.performanceInvalidTxt.setVisibility(View.GONE);
        } else {
            vm.performanceInvalidTxt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Row taps are forwarded only for saleType 1, with the position as a string, such as "3".
        if (data.saleType == 1) {
            dispatchEvent(5, "" + getPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so the click does not fire after it.
        return true;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public SimpleDraweeView performancePoster;
        public TextView performanceName;
        public TextView performanceArtiste;
        public TextView performanceTime;
        public TextView performanceVenue;
        public TextView performanceBtn;
        public TextView performanceInvalidTxt;

        public ViewHolder(View itemView) {
            super(itemView);
            performancePoster = itemView.findViewById(R.id.iv_performance_poster);
            performanceName = itemView.findViewById(R.id.tv_performance_name);
            performanceArtiste = itemView.findViewById(R.id.tv_performance_artiste);
            performanceTime = itemView.findViewById(R.id.tv_performance_time);
            performanceVenue = itemView.findViewById(R.id.tv_performance_venue);
            performanceBtn = itemView.findViewById(R.id.tv_performance_buy_btn);

            performanceInvalidTxt = itemView.findViewById(R.id.tv_performance_invalid);
            // The rounded background is built once per holder, with its 2dp corner radius
            // converted to pixels for the device.
            performanceInvalidTxt.setBackground(ShapeBuilder.create().cornerRadius(DisplayUtil.dpToPxFloat(2f))
                    .solidColor(0xFFC8C8C8).getDrawable());
        }
    }
}
