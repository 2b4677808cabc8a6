/*
 * Shows a project's common questions as tappable chips in a flow layout, plus a "more" link, and
 * forwards taps to the listener given at construction. handleView fills the chips only on its
 * first call and returns at once on every later call, so data passed afterwards is ignored. Each
 * chip reports its exposure and sends its position and text when tapped.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.listeners.OnCommonProblemsListener;
import cn.ixtanix.uikit.flowlayout.FlowLayout;

import com.alibaba.pictures.tradecore.R;

import java.util.List;

import unnamed.CollectionUtils5;
import unnamed.TrackHelper;

/**
 * 常见问题
 */
public class ProjectCommonProblemViewHolder extends RecyclerView.ViewHolder {

    private FlowLayout mFlowLayout;
    private TextView mTvMoreProblems;
    private Context mContext;
    private OnCommonProblemsListener mCommonProblemListener;
    /**
     * Once filled from a non-empty list, this is kept, because handleView reads the holder's list
     * only while this one is null or empty.
     */
    private List<String> mProblemList;
    private String mProjectId;
    private boolean hasShot;

    public ProjectCommonProblemViewHolder(Context context, OnCommonProblemsListener commonProblemsListener, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.project_item_common_problems_layout,
            parent, false));
        this.mContext = context;
        this.mCommonProblemListener = commonProblemsListener;
        this.mFlowLayout = itemView.findViewById(R.id.project_common_problems_fl);
        this.mTvMoreProblems = itemView.findViewById(R.id.project_item_more_text_tv);
        mTvMoreProblems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonProblemListener != null) {
                    // Sends the fixed values 4 and -1 together with the link's top edge relative
                    // to its parent.
                    mCommonProblemListener.onMoreClick(4, -1, mTvMoreProblems.getTop());
                }
            }
        });
    }

    /**
     * 常见问题填充
     */
    private void addProblemItems() {
        int size = CollectionUtils5.size(mProblemList);
        // Adds one chip per question, in list order.
        for (int i = 0; i < size; i++) {
            mFlowLayout.addView(getItemView(i, mProblemList.get(i)));
        }
    }

    /**
     * 子类View
     */
    private View getItemView(final int position, final String item) {
        // Inflated with the flow layout as the parent but not attached, so the flow layout's
        // layout params apply and addProblemItems does the attaching.
        View baseView = LayoutInflater.from(mContext).inflate(R.layout.project_detail_item_problem_item,
            mFlowLayout, false);
        final TextView itemTv = baseView.findViewById(R.id.problem_name_tv);
        itemTv.setText(item);
        TrackHelper.instance.trackProblemItemShow(itemTv, mProjectId, position);
        itemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommonProblemListener != null) {
                    mCommonProblemListener.onProblemItemClick(position, item);
                }
            }
        });
        return baseView;
    }

    public void handleView(ProjectDataHolder dataHolder) {
        // The first call marks the holder as filled. Rebinding it later with other data leaves the
        // first chips in place. dataHolder must not be null on that first call, because it is read
        // without a check.
        if (hasShot) {
            return;
        }
        hasShot = true;
        // Clears any leftover children before adding, so chips are never duplicated inside the
        // flow layout.
        mFlowLayout.removeAllViews();
        if (mProblemList == null || mProblemList.isEmpty()) {
            mProblemList = dataHolder.getCommonProblems();
        }
        mProjectId = dataHolder.getProjectId();
        addProblemItems();
        TrackHelper.instance.trackMoreShow(mTvMoreProblems, mProjectId);
    }
}
