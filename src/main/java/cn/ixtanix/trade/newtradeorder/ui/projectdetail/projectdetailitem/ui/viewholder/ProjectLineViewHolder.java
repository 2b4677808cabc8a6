/*
 * Renders a divider row whose line is shown or hidden per bind, according to the
 * ProjectDataHolder's isShowLine flag.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;

import com.alibaba.pictures.tradecore.R;

public class ProjectLineViewHolder extends RecyclerView.ViewHolder {

    private View mLineView;

    public ProjectLineViewHolder(Context ctx, ViewGroup parent) {
        super(LayoutInflater.from(ctx).inflate(R.layout.project_line_layout, parent, false));

        mLineView = itemView.findViewById(R.id.line);
    }

    public void handleView(ProjectDataHolder projectDataHolder) {

        if (projectDataHolder == null) {
            // A null holder returns before the visibility is touched, so the line keeps its
            // previous state.
            return;
        }
        mLineView.setVisibility(projectDataHolder.isShowLine() ? View.VISIBLE : View.GONE);

    }
}
