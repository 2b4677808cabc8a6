/*
 * Shows a strip of quick-filter buttons built from FilterBean items and reports their exposures
 * and clicks to an OnItemBindListener. setFilters diffs the old list against the new one with
 * FastDiffCallback and dispatches only the resulting changes, so unchanged buttons are not
 * rebound. FastVh styles each button for pioneer or normal mode and calls exposeItem on every
 * bind. Clicks go from the button's text view to its holder, which passes the bound bean and the
 * holder's current adapter position to the listener. Most methods first offer their call to the
 * surgeon flag through InstrumentAPI.support.
 */
package cn.ixtanix.projectfiltercopy.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.projectfiltercopy.bean.FilterBean;
import cn.ixtanix.tetris.component.drama.viewholdercopy.OnItemBindListener;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.util.ExtensionsKt;
import com.alibaba.pictures.bricks.view.SafeLottieAnimationView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.ThemeColors;
import unnamed.DisplayHelper;
import unnamed.ColorResolver;

public class FastFilterAdapter extends RecyclerView.Adapter {
    /**
     * When InstrumentAPI.support accepts this flag for a method's id, that method's call is routed
     * to surgeon$dispatch and its own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Null before the first setFilters; getItemCount reads that as zero items.
     */
    private List<FilterBean> filters;
    private Context context;
    private OnItemBindListener<FilterBean> listener;

    public FastFilterAdapter(Context context, OnItemBindListener<FilterBean> listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setFilters(List<FilterBean> filters) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, filters});
            return;
        }
        // The diff must be computed before the field is replaced because the callback compares old
        // and new lists; passing true makes DiffUtil detect moves as well.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FastDiffCallback(this.filters, filters), true);
        this.filters = filters;
        // Updates are dispatched after the field is assigned, so getItemCount already reports the
        // new size when RecyclerView reacts.
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (FastVh) surgeon.surgeon$dispatch("2", new Object[]{this, parent, viewType});
        }
        View view = LayoutInflater.from(context).inflate(R.layout.copy_item_filter_fast_btn, parent, false);
        // Each holder keeps this listener; FastVh.bind calls exposeItem on it unchecked, so the
        // adapter needs a non-null listener.
        return new FastVh(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FastVh fastVh = (FastVh) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, fastVh, position});
            return;
        }
        // The position is captured in the holder at bind time for the exposure report; a click
        // reports the holder's current adapter position.
        fastVh.bind(filters.get(position), position);
    }

    @Override
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return (filters != null ? filters.size() : 0);
    }

    public static class FastVh extends RecyclerView.ViewHolder implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;

        private OnItemBindListener<FilterBean> mListener;
        private FilterBean mBean;
        private TextView mFastTv;
        private SafeLottieAnimationView mLottieView;
        private int pos;

        public FastVh(@NonNull View itemView, OnItemBindListener<FilterBean> listener) {
            super(itemView);
            mFastTv = itemView.findViewById(R.id.fast_filter_tv);
            mLottieView = itemView.findViewById(R.id.fast_filter_tv_lottie);
            // The Lottie view is hidden once here and is not touched by bind.
            mLottieView.setVisibility(View.GONE);
            mListener = listener;
            // The click target is the text view, not itemView, so taps outside the text area do
            // nothing.
            mFastTv.setOnClickListener(this);
        }

        public void bind(FilterBean bean, int pos) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, bean, pos});
                return;
            }
            mBean = bean;
            this.pos = pos;
            mFastTv.setText(bean.name);
            mFastTv.setSelected(bean.isSelected);
            // The height change goes into the existing params object and is skipped when the item
            // view has none.
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Pioneer mode uses 13dp text and a 30dp height. Selected buttons get the pioneer
            // selector and primary color; unselected ones get a gray background, black text and
            // fake bold.
            if (ExtensionsKt.isPioneerOpen()) {
                mFastTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                if (lp != null) {
                    lp.height = DisplayHelper.INSTANCE.dpToPxInt(30f);
                }
                if (bean.isSelected) {
                    itemView.setBackgroundResource(R.drawable.copy_bg_filter_fast_btn_selector_pioneer);
                    mFastTv.setTextColor(ColorResolver.INSTANCE.getColor(R.color.color_pioneer_primary));
                } else {
                    mFastTv.getPaint().setFakeBoldText(true);
                    itemView.setBackgroundResource(R.drawable.bg_filter_fast_btn_selector_pioneer_gray);
                    mFastTv.setTextColor(ColorResolver.INSTANCE.getColor(R.color.color_pioneer_primary_black));
                }
            } else {
                // Normal mode uses a 28dp height, the white selector and 12dp text. Selection
                // shows through setSelected on the text view plus the theme's selected or
                // unselected text color.
                if (lp != null) {
                    lp.height = DisplayHelper.INSTANCE.dpToPxInt(28f);
                }

                itemView.setBackgroundResource(R.drawable.copy_bg_filter_fast_btn_selector_white);
                mFastTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                mFastTv.setTextColor(bean.isSelected ? ThemeColors.selectedColor : ThemeColors.unselectedColor);
            }
            // Reported on every bind with the bind-time position, so a rebind after a diff update
            // reports the button again.
            mListener.exposeItem(mFastTv, bean, pos);
        }


        @Override
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, view});
                return;
            }
            // mBean is null until the first bind. getAdapterPosition gives
            // RecyclerView.NO_POSITION (-1) if the holder is no longer attached to a position, and
            // that value is passed through unchanged.
            if (mListener != null && mBean != null) {
                mListener.onItemClick(mBean, getAdapterPosition());
            }
        }

    }

}
