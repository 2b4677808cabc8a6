/*
 * Shows a full-screen popup that lists the cinema tips given at construction, one TipItem row each
 * with an icon and a message. Opening it sends a one-time exposure event tagged with the show id.
 * show() builds everything itself: it inflates the layout, wires the dark blank area and the close
 * button to dismiss, and picks a layout manager from the adapter's type. It then sizes, shows and
 * animates the window over the activity's content view.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.FixedHeightLinearLayoutManager;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;
import com.tonicartos.superslim.LayoutManager;

import java.util.List;

import unnamed.BaseCouponItem;
import unnamed.ColorTheme;
import unnamed.CollectionUtils;
import unnamed.UtTracker;
import unnamed.ItemViewHolder;

public class SelectSeatCinemaNoticeDialog extends OrderingBasePopupWindow {
    private static transient ISurgeon $surgeonFlag;
    private List<TipMessageItemVo> tipMessageItemVos;
    /**
     * Sent as the "show_id" parameter of the exposure event in show().
     */
    private String showId;

    public SelectSeatCinemaNoticeDialog(Activity context, List<TipMessageItemVo> tips, PopupWindow.OnDismissListener onDismissListener,String showId) {
        super(context, onDismissListener);
        this.tipMessageItemVos = tips;
        needDivider = false;
        this.showId = showId;
    }

    @Override
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.select_seat_notice;
    }

    @Override
    protected int getMaxHeight() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Returns 0; show() reads this only when the adapter is not a StickyListAdapter.
        return 0;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (RecyclerView.Adapter) surgeon.surgeon$dispatch("3", new Object[]{this});
        }

        RecyclerAdapter adapter =  new StickyListAdapter(context);
        // A null or empty tip list yields an empty adapter, not null, so show() still keeps the
        // list visible.
        if (!CollectionUtils.isEmpty(tipMessageItemVos)) {
            for (int i = 0; i < tipMessageItemVos.size(); i++) {
                adapter.addItem(new TipItem(tipMessageItemVos.get(i), 0));
            }
        }
        return adapter;
    }

    @Override
    public void show() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Assigns the base fields parentView, content, blank, blank_white and recyclerView before
        // setupView runs, because setupView looks up views inside parentView.
        parentView = inflater.inflate(getLayoutId(),null);
        // The exposure is bound to parentView and marked to expose once.
        UtTracker.instance.forView(parentView).controlName("TheaterTipsLayerExpose").spm("tipslayer.ditem").exposeOnce().param("show_id",showId).send();
        blankWhiteContainer = parentView.findViewById(R.id.blank_white_container);
        content= parentView.findViewById(R.id.content);
        blank=parentView.findViewById(R.id.blank_black);
        // The dark backdrop starts invisible, and a tap on it dismisses the popup.
        blank.setVisibility(View.INVISIBLE);
        blank.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;
            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                dismiss();
            }
        });
        blank_white= parentView.findViewById(R.id.blank_white);
        recyclerView= (RecyclerView) parentView.findViewById(R.id.ordering_selector_recyclerview);
        // The adapter returned here is always a StickyListAdapter unless the hook supplies
        // another, so the sectioned LayoutManager is used and getMaxHeight is skipped.
        RecyclerView.Adapter createdAdapter = createAdapter();
        if (createdAdapter != null) {
            if (createdAdapter instanceof StickyListAdapter) {
                recyclerView.setLayoutManager(new LayoutManager(context));
            } else {
                FixedHeightLinearLayoutManager linearLayoutManager = new FixedHeightLinearLayoutManager(context);
                linearLayoutManager.setMaxHeight(getMaxHeight());
                recyclerView.setLayoutManager(linearLayoutManager);
            }
            // needDivider is false for this dialog, so no decoration is added.
            if (needDivider && getItemDecoration(context) != null) {
                recyclerView.addItemDecoration(getItemDecoration(context));
            }
            recyclerView.setAdapter(createdAdapter);
        } else {
            // A null adapter hides the list instead of attaching nothing.
            recyclerView.setVisibility(View.GONE);
        }
        setupView(parentView);
        // The window fills the screen and is focusable and touchable outside. Its background is
        // made transparent after update().
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(parentView);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Anchored to the activity's root content view with zero offsets, then the opening
        // animation runs.
        showLocation(context.findViewById(android.R.id.content), 0, 0, 0);
        showAnimation();
    }

    /**
     * Static, so a row keeps no reference to the dialog; it reads its tip through getData().
     */
    public static class TipItem extends BaseCouponItem<TipMessageItemVo> {
        private static transient ISurgeon $surgeonFlag;
        public TipItem(TipMessageItemVo ticketVo, int type) {
            super(ticketVo, type, false);
        }

        @Override
        public int getLayoutId() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
            }
            return R.layout.select_seat_notice_item;
        }

        @Override
        protected void bindView(ItemViewHolder viewHolder) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
                return;
            }
            ((MoImageView)viewHolder.findViewById(R.id.tip_iv)).setLoadOriginImage(true);
            ((MoImageView)viewHolder.findViewById(R.id.tip_iv)).setLoadOriginImage(true);
            ((MoImageView)viewHolder.findViewById(R.id.tip_iv)).setUrl(getData().icon);
            ((TextView)viewHolder.findViewById(R.id.tip_tv)).setText(getData().message);
        }
    }

    @Override
    protected void setupView(View contentView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, contentView});
            return;
        }
        // The close button's background follows dark mode as it is when setupView runs, and a tap
        // on it dismisses the dialog.
        final TextView close = contentView.findViewById(R.id.complete);
        close.setBackgroundResource(ColorTheme.isDarkMode() ? R.drawable.select_seat_bottom_bg_dm : R.drawable.select_seat_bottom_bg);
        close.setOnClickListener(v -> dismissDialog(v));
    }

    /**
     * Target of the close button lambda in setupView.
     */
    private void dismissDialog(View v) {
        dismiss();
    }
}
