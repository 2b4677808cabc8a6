/*
 * Shows one row per ProjectRatingContentLabelBean in a RecyclerView, setting the label text, a
 * spacer on the left of the first row and a spacer on the right of the last row. The adapter keeps
 * the label list and inflates a layout for each row. On each bind it passes the label, its
 * position and the list size to the inner ViewHolder, then gives the row a new click listener that
 * holds the bean and its position. Each bind also reports the tag to TrackHelper with the project
 * id. Every method first offers the call to the `$surgeonFlag` dispatch hook.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectRatingContentLabelBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader.OnHeadClickListener;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.TrackHelper;

public class HeaderScoreTagAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Each method checks this hook first: if InstrumentAPI.support reports a handler for the
     * method's key, the call goes to surgeon$dispatch and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    private List<ProjectRatingContentLabelBean> labelBeans;
    OnHeadClickListener headClickListener;
    private LayoutInflater inflater;
    /**
     * Used only for tracking, where handleView passes it as a decimal string, for example 1024
     * becomes "1024".
     */
    long projectId;

    /**
     * Declared as an inner class so that handleView can read the outer adapter's projectId.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private static transient ISurgeon $surgeonFlag;
        private LinearLayout mVHLayout;
        private View mLeftEmptyView;
        private final TextView mText;
        private View mRightEmptyView;

        /**
         * The text and both spacer views are looked up once per holder, so a rebind only changes
         * their state.
         */
        public ViewHolder(View view) {
            super(view);
            this.mText = (TextView) view.findViewById(R.id.tv_tag);
            this.mLeftEmptyView = view.findViewById(R.id.v_left);
            this.mRightEmptyView = view.findViewById(R.id.v_right);
        }

        /**
         * str is the label text, i is the row position and i2 is the total number of labels, which
         * is needed to find the last row.
         */
        public void handleView(@NonNull ViewHolder viewHolder, String str, int i, int i2) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, viewHolder, str, i, i2});
                return;
            }
            TextView textView = viewHolder.mText;
            if (textView != null) {
                textView.setText(str);
            }
            // only the first item gets the left spacer, only the last one the right spacer
            if (i == 0) {
                // 0 is View.VISIBLE and 8 is View.GONE, so the hidden spacer takes no space; for
                // example, with one label i is 0, this branch wins and only the left spacer shows.
                this.mLeftEmptyView.setVisibility(0);
                this.mRightEmptyView.setVisibility(8);
            } else if (i == i2 - 1) {
                this.mLeftEmptyView.setVisibility(8);
                this.mRightEmptyView.setVisibility(0);
            } else {
                this.mLeftEmptyView.setVisibility(8);
                this.mRightEmptyView.setVisibility(8);
            }
            // Runs on every bind, so a row that scrolls back into view is reported again.
            TrackHelper.INSTANCE.trackScoreTag(viewHolder.mText, Long.toString(HeaderScoreTagAdapter.this.projectId), str, i);
        }
    }

    /**
     * The list is stored as given and must not be null, because getItemCount reads its size
     * without a check.
     */
    public HeaderScoreTagAdapter(Context context, List<ProjectRatingContentLabelBean> list, long j, OnHeadClickListener onHeadClickListener) {
        this.labelBeans = list;
        this.inflater = LayoutInflater.from(context);
        this.projectId = j;
        this.headClickListener = onHeadClickListener;
    }

    @Override
    public int getItemCount() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            return this.labelBeans.size();
        }
        return ((Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, viewHolder2, i});
            return;
        }
        List<ProjectRatingContentLabelBean> list = this.labelBeans;
        if (list != null && list.size() != 0) {
            ProjectRatingContentLabelBean projectRatingContentLabelBean = this.labelBeans.get(i);
            viewHolder2.handleView(viewHolder2, projectRatingContentLabelBean.labelName, i, this.labelBeans.size());
            // Each bind creates a fresh listener so a recycled row carries the bean and position
            // of its current label.
            viewHolder2.itemView.setOnClickListener(new BaseVideoListPresenter(this, projectRatingContentLabelBean, i));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (ViewHolder) iSurgeon.surgeon$dispatch("1", new Object[]{this, viewGroup, i});
        }
        // Passing the parent with attachToRoot false gives the row its layout params and lets
        // RecyclerView attach the view itself.
        return new ViewHolder(this.inflater.inflate(R.layout.header_project_socre_bottom_tag_item, viewGroup, false));
    }

    @Override
    public void onClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Without a registered handler this click callback does nothing.
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, view});
        }
    }
}
