/*
 * Fills the space below the list header with a blank item so the header can scroll away even when
 * there is little content. handleView measures the parent DamaiRootRecyclerView's header container
 * once and sets this item's height to screen height minus that header height.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder.ProjectDataHolder;
import cn.ixtanix.uikit.irecycler.DamaiRootRecyclerView;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;

import unnamed.DensityUtil2;

/**
 * 瀑布流注水view
 *
 */

public class ProjectBlankViewHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;

    private Context mContext;

    private DamaiRootRecyclerView mParentView;
    private int mHeaderHeight;

    public ProjectBlankViewHolder(Context context, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.project_blank_layout, viewGroup, false));
        this.mContext = context;
        // The cast assumes the parent is a DamaiRootRecyclerView; any other parent throws
        // ClassCastException.
        mParentView = (DamaiRootRecyclerView)viewGroup;

    }

    // 视图处理
    public void handleView(ProjectDataHolder holder) {
        try {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, holder});
                return;
            }

            // The height is set only once; if the header is not measured yet it reads 0, so the
            // check runs again on the next bind. Example: a 2340 px screen and 900 px header give
            // 1440 px.
            if (mHeaderHeight == 0) {
                mHeaderHeight = mParentView.getHeaderContainer().getMeasuredHeight();
                // 屏幕高度减去头部高度
                itemView.getLayoutParams().height = DisplayMetrics.getheightPixels(DensityUtil2.getDisplayMetrics3(mContext)) - mHeaderHeight;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
