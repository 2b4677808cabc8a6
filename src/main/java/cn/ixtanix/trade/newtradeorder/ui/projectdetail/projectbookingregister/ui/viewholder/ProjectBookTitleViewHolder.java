/*
 * Inflates one section-title row for a RecyclerView list and shows a ProjectDataHolder's section
 * title in it. The constructor inflates the layout and caches the title TextView once, and each
 * later handleView call reuses that view.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectbookingregister.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ProjectBookTitleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared by all instances. When InstrumentAPI.support accepts a method's key, that method
     * passes its receiver and arguments to surgeon$dispatch and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    private Context mContext;

    private TextView mTvTitleContent;

    public ProjectBookTitleViewHolder(Context context, ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        super(LayoutInflater.from(context).inflate(R.layout.project_item_book_title_layout, viewGroup, false));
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
    }

    public void handleView(ProjectDataHolder projectDataHolder) {
        ISurgeon surgeon = $surgeonFlag;
        // Key "2" marks this method; initViews uses "1".
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, projectDataHolder});
            return;
        }
        TextView textView = this.mTvTitleContent;
        String sectionTitleContent = projectDataHolder.getSectionTitleContent();
        textView.setText(sectionTitleContent);
    }
}
