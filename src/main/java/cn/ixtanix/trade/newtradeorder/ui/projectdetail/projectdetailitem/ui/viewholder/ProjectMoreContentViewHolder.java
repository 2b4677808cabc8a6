/*
 * Renders the "more" row that ends a section. It shows a link text taken from the
 * ProjectDataHolder, and a tap on it reports the section's more-type, rich type and the row's top
 * offset to the listener. The more-type also decides whether the divider line is shown and which
 * tracking event is sent each time the row is bound.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.listeners.OnSectionMoreClickListener;

import com.alibaba.pictures.tradecore.R;

import unnamed.TrackHelper;

public class ProjectMoreContentViewHolder extends RecyclerView.ViewHolder {

    private TextView mTvBrowseAllEvaluates;
    private View mLineView;
    private Context mContext;
    private OnSectionMoreClickListener mOnEvaluateMoreClickListener;
    private int mEvaluateType;
    private int richType;

    public ProjectMoreContentViewHolder(Context ctx, OnSectionMoreClickListener listener, ViewGroup parent) {
        super(LayoutInflater.from(ctx).inflate(R.layout.project_item_more_layout, parent, false));
        mOnEvaluateMoreClickListener = listener;
        mContext = ctx;
        initView();
    }

    private void initView() {
        mTvBrowseAllEvaluates = itemView.findViewById(R.id.project_item_more_text_tv);
        mLineView = itemView.findViewById(R.id.line);
        // The handler is created once but reads mEvaluateType and richType when tapped, so it
        // reports the values from the latest handleView. itemView.getTop() is the row's current
        // top within its parent.
        mTvBrowseAllEvaluates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnEvaluateMoreClickListener != null) {
                    mOnEvaluateMoreClickListener.onMoreClick(mEvaluateType, richType, itemView.getTop());
                }
            }
        });

    }

    public void handleView(ProjectDataHolder projectDataHolder) {

        if (projectDataHolder == null) {
            return;
        }
        richType = projectDataHolder.getRichType();

        String allEvaluateContent = projectDataHolder.getMoreContent();
        // An empty or null text hides the link and also clears it, so a hidden recycled row keeps
        // no stale label.
        if (TextUtils.isEmpty(allEvaluateContent)) {
            mTvBrowseAllEvaluates.setVisibility(View.GONE);
            mTvBrowseAllEvaluates.setText("");
        } else {
            mTvBrowseAllEvaluates.setVisibility(View.VISIBLE);
            mTvBrowseAllEvaluates.setText(allEvaluateContent);
        }
        mEvaluateType = projectDataHolder.getMoreType();
        // Type 0 shows the line with no tracking; type 2 shows it and sends an exposure event.
        // Types 3 and 4 send show or click events and hide the line, and any other type just hides
        // it. Tracking runs on every bind, so a row that is bound again reports again.
        if (mEvaluateType == 0) {
            mLineView.setVisibility(View.VISIBLE);
        } else if (mEvaluateType == 2) {
            mLineView.setVisibility(View.VISIBLE);
            TrackHelper.INSTANCE.trackMoreExposure(mTvBrowseAllEvaluates
                , projectDataHolder.getProjectId());
        } else {
            if (mEvaluateType == 4) {
                TrackHelper.INSTANCE.trackMoreClick(mTvBrowseAllEvaluates, projectDataHolder.getProjectId());
            } else if (mEvaluateType == 3) {
                TrackHelper.INSTANCE.trackMoreShow(mTvBrowseAllEvaluates, projectDataHolder.getProjectId());
            }
            mLineView.setVisibility(View.GONE);
        }

    }
}
