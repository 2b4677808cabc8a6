/*
 * Shows the report reasons as a selectable list: each row gets the reason text and a check icon
 * drawn red with the selected glyph when checked, or black with the unselected glyph otherwise.
 * Tapping a row passes its position to ReportViewModel.selectReasonItem, and setReasons swaps the
 * list and redraws. The Context taken from the parent in onCreateViewHolder is what
 * onBindViewHolder later uses to resolve colors. Each overridden or public method first asks
 * InstrumentAPI whether its key is supported and, if so, hands the call to
 * $surgeonFlag.surgeon$dispatch and skips its own body.
 */
package cn.ixtanix.mine.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.mine.report.bean.ReportReason;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class ReasonAdapter extends RecyclerView.Adapter {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Stays null until the first view holder is created, then holds the parent's context, which
     * binding needs for getResources().
     */
    Context context;
    /**
     * Null until setReasons is called; getItemCount treats null as an empty list.
     */
    List<ReportReason> reasons;
    ReportViewModel viewModel;

    public ReasonAdapter(ReportViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    public void setReasons(List<ReportReason> reasons2) {
        if (InstrumentAPI.support(this.$surgeonFlag, "1")) {
            this.$surgeonFlag.surgeon$dispatch("1", new Object[]{this, reasons2});
            return;
        }
        this.reasons = reasons2;
        // The list is kept by reference, so later edits to it show only after another notify call.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (InstrumentAPI.support(this.$surgeonFlag, "4")) {
            return ((Integer) this.$surgeonFlag.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        List<ReportReason> list = this.reasons;
        // No list yet means zero rows, so onBindViewHolder is never reached with a null list in
        // normal use.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (InstrumentAPI.support(this.$surgeonFlag, "3")) {
            this.$surgeonFlag.surgeon$dispatch("3", new Object[]{this, holder, Integer.valueOf(position)});
            return;
        }
        List<ReportReason> list = this.reasons;
        // A null entry leaves the row's views as they were, including any listener from an earlier
        // bind.
        if (list != null && list.get(position) != null) {
            ReportReason reason = this.reasons.get(position);
            ReasonViewHolder hd = (ReasonViewHolder) holder;
            hd.reasonText.setText(reason.reasonStr);
            // The listener captures the position at bind time; tapping the third row calls
            // selectReasonItem(2), and the view model decides what changes.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    if (InstrumentAPI.support(this.$surgeonFlag, "1")) {
                        this.$surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    ReasonAdapter.this.viewModel.selectReasonItem(position);
                }
            });
            // Both branches set color and glyph because views are recycled, so a row once shown
            // checked must be reset when reused for an unchecked reason.
            if (reason.checked) {
                hd.checkIcon.setTextColor(this.context.getResources().getColor(R.color.red_text));
                hd.checkIcon.setText(R.string.iconfont_danxuanxuanzhong24);
                return;
            }
            hd.checkIcon.setTextColor(this.context.getResources().getColor(R.color.black));
            hd.checkIcon.setText(R.string.iconfont_danxuanweixuanzhong24);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup viewGroup = parent;
        int i = viewType;
        if (InstrumentAPI.support(this.$surgeonFlag, "2")) {
            return (RecyclerView.ViewHolder) this.$surgeonFlag.surgeon$dispatch("2", new Object[]{this, viewGroup, Integer.valueOf(i)});
        } else if (viewGroup.getContext() == null) {
            return null;
        } else {
            this.context = parent.getContext();
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(this.context).inflate(R.layout.report_list_item, viewGroup, false);
            return new ReasonViewHolder(view);
        }
    }

    /**
     * Looks up the two TextViews once per inflated row so binding does not search the view tree
     * again.
     */
    class ReasonViewHolder extends RecyclerView.ViewHolder {
        public TextView checkIcon;
        public TextView reasonText;

        public ReasonViewHolder(View v) {
            super(v);
            this.reasonText = (TextView) v.findViewById(R.id.report_item_tv);
            this.checkIcon = (TextView) v.findViewById(R.id.report_item_check);
        }
    }
}
