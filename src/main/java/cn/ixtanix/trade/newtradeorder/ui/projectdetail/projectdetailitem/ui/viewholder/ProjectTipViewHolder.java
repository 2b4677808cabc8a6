/*
 * Shows one promotion tip line: the constructor inflates the tip layout and finds its text view,
 * and handleView copies the Tip's tip text into it unless the surgeon hook takes the call.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.Tip;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ProjectTipViewHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private final TextView mTip;

    public ProjectTipViewHolder(Context context, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.project_detail_promotion_dialog_tip, viewGroup, false));
        this.mTip = this.itemView.findViewById(R.id.tv_preferential_tip);
    }

    public void handleView(Tip tip) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, tip});
        } else if (tip != null) {
            this.mTip.setText(tip.tip);
        }
    }
}
