/*
 * Shows a section title row in the project detail list. handleView sets the title text from a
 * ProjectDataHolder, then picks the padding and whether a line view shows according to the section
 * title type. The surgeon hook can take over either method when InstrumentAPI reports support for
 * its key.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.DisplayHelper;

public class ProjectTitleViewHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private View mLineView;
    private Context mContext;
    private TextView mTvTitleContent;

    public ProjectTitleViewHolder(Context context, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.project_item_title_layout, viewGroup, false));
        this.mContext = context;
        initViews();
    }

    private void initViews() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        this.mTvTitleContent = this.itemView.findViewById(R.id.project_item_section_title_tv);
        this.mLineView = this.itemView.findViewById(R.id.line);
    }

    public void handleView(ProjectDataHolder projectDataHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, projectDataHolder});
            return;
        }
        // projectDataHolder must be non-null, because it is read without a check.
        String sectionTitleContent = projectDataHolder.getSectionTitleContent();
        this.mTvTitleContent.setText(sectionTitleContent);
        // Type 7 with a non-null context shows the line and sets the padding to 9 dp on the left
        // and 0 on the other three sides, replacing any earlier padding.
        if (projectDataHolder.getSectionTitleType() == 7 && this.mContext != null) {
            this.mLineView.setVisibility(View.VISIBLE);
            this.itemView.setPadding(DisplayHelper.instance.dpToPxInt(9.0f), 0, 0, 0);
            return;
        }
        // Other types get 21 dp of left padding, keep the other sides and hide the line. Both
        // branches set the padding and the line's visibility, so a reused holder does not keep the
        // other branch's look.
        this.itemView.setPadding(DisplayHelper.instance.dpToPxInt(21.0f), this.itemView.getPaddingTop(), this.itemView.getPaddingRight(), this.itemView.getPaddingBottom());
        this.mLineView.setVisibility(View.GONE);
    }
}
