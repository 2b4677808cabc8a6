/*
 * Shows the data holder's inFieldComments as a horizontal list through HorizontalDiscoverAdapter.
 * One constructor inflates the row layout itself. The other takes a ready view and a flag for the
 * new project page. Both store the click listener and the flag before initViews builds the layout
 * manager, the spacing decoration and the adapter from them. handleView then pushes the list and
 * the project id into the adapter.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.commonbusiness.view.SpaceItemDecoration;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.adapter.HorizontalDiscoverAdapter;
import cn.ixtanix.uikit.irecycler.HorizontalRecyclerView;

import com.alibaba.pictures.tradecore.R;

import unnamed.DensityUtil5;
import unnamed.ListUtils;

/**
 * 发现同项目
 */
public class ProjectDiscoverViewHolder extends RecyclerView.ViewHolder {
    private HorizontalRecyclerView mHorizontalRecyclerView;

    private HorizontalDiscoverAdapter mAdapter;
    private Context mContext;
    private View.OnClickListener mOnClickListener;
    /**
     * Fixed per constructor, and used both to choose the item spacing and to configure the
     * adapter.
     */
    private final boolean mIsNewProjectPage;

    public ProjectDiscoverViewHolder(Context context, ViewGroup parent, View.OnClickListener onClickListener) {
        super(LayoutInflater.from(context).inflate(R.layout.project_item_discover_layout, parent,
            false));
        this.mContext = context;
        this.mOnClickListener = onClickListener;
        // The parent-inflating constructor always uses the old page's settings.
        this.mIsNewProjectPage = false;
        initViews();
    }

    // 新项目页不需要传parent
    public ProjectDiscoverViewHolder(Context context, @NonNull View itemView, View.OnClickListener onClickListener, boolean isNewProjectPage) {
        super(itemView);
        this.mContext = context;
        this.mOnClickListener = onClickListener;
        this.mIsNewProjectPage = isNewProjectPage;
        // The fields must be set before this call, because initViews passes the listener and the
        // flag into the new adapter.
        initViews();
    }

    private void initViews() {
        mHorizontalRecyclerView = itemView.findViewById(R.id.irc);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorizontalRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new HorizontalDiscoverAdapter(mContext, mOnClickListener, mIsNewProjectPage);
        //设置item之间的横向距离
        float itemSpace = mIsNewProjectPage ? 4f : 6f;
        int width = (int) DensityUtil5.INSTANCE.dpToPx(mContext, itemSpace);
        mHorizontalRecyclerView.addItemDecoration(new SpaceItemDecoration(width));
        mHorizontalRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Exposes the inner list view that initViews set up, so callers can reach it directly.
     */
    public HorizontalRecyclerView getDiscoverRecyclerView() {
        if (mHorizontalRecyclerView != null) {
            return mHorizontalRecyclerView;
        }
        return null;
    }

    public void handleView(ProjectDataHolder dataHolder) {
        // A null holder or an empty list leaves the adapter untouched, so the previously shown
        // entries stay visible.
        if (dataHolder == null || ListUtils.isEmpty(dataHolder.inFieldComments)) {
            return;
        }
        mAdapter.updateData(dataHolder.inFieldComments, dataHolder.getProjectId());
    }
}
