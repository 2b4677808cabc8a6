/*
 * Shows a project's highlight text in one list row. The TextView is looked up once when the row is
 * inflated, and handleView only replaces its text from the ProjectDataHolder.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;

import com.alibaba.pictures.tradecore.R;

public class ProjectHighLightsViewHolder extends RecyclerView.ViewHolder {

    private TextView mTvImportantContent;

    public ProjectHighLightsViewHolder(Context ctx, ViewGroup parent) {
        super(LayoutInflater.from(ctx).inflate(R.layout.project_item_high_lights_layout, parent, false));
        mTvImportantContent = itemView.findViewById(R.id.high_lights_content_tv);
    }

    public void handleView(ProjectDataHolder projectDataHolder) {

        // A null holder leaves the previously bound text in place.
        if (projectDataHolder == null) {
            return;
        }

        mTvImportantContent.setText(projectDataHolder.getHighLightContent());
    }
}
