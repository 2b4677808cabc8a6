/*
 * Shows a row of three share icons in the project detail list and sends taps to the
 * ShareManagerImpl passed to the constructor. One shared click listener tells the icons apart by
 * view id and calls shareWX, shareFriend or createPic. The hook check at the start of each method
 * can hand the call to the surgeon instead.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper.ShareManagerImpl;

import com.alibaba.pictures.tradecore.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ProjectShareViewHolder extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initView attaches it to the icons.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            // Each branch checks the manager for null, so a holder built with a null manager
            // ignores taps.
            int id = view.getId();
            if (id == R.id.icon_wx) {
                if (ProjectShareViewHolder.this.mShareManagerImpl != null) {
                    ProjectShareViewHolder.this.mShareManagerImpl.shareWX();
                }
            } else if (id == R.id.icon_friend) {
                if (ProjectShareViewHolder.this.mShareManagerImpl != null) {
                    ProjectShareViewHolder.this.mShareManagerImpl.shareFriend();
                }
            } else if (id == R.id.icon_help && ProjectShareViewHolder.this.mShareManagerImpl != null) {
                ProjectShareViewHolder.this.mShareManagerImpl.createPic();
            }
        }
    };
    private ImageView mIconFriendShare;
    private ImageView mIconPicShare;
    private ImageView mIconWxShare;
    private ShareManagerImpl mShareManagerImpl;

    public ProjectShareViewHolder(Context context, ShareManagerImpl shareManagerImpl, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.project_item_share_layout, viewGroup, false));
        this.mShareManagerImpl = shareManagerImpl;
        initView();
    }

    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        this.mIconWxShare = (ImageView) this.itemView.findViewById(R.id.icon_wx);
        this.mIconFriendShare = (ImageView) this.itemView.findViewById(R.id.icon_friend);
        this.mIconPicShare = (ImageView) this.itemView.findViewById(R.id.icon_help);
        this.mIconWxShare.setOnClickListener(this.clickListener);
        this.mIconFriendShare.setOnClickListener(this.clickListener);
        // 0 is View.VISIBLE, so the picture icon is forced visible whatever the layout declares.
        this.mIconPicShare.setVisibility(0);
        this.mIconPicShare.setOnClickListener(this.clickListener);
    }
}
