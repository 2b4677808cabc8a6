package cn.ixtanix.trade.newtradeorder.ui.projectdetail.listeners;

/**
 * Told which recommended project card was tapped, by its position in the list.
 */
public interface OnRecommendItemClickListener {
    void onRecommendItemClick(int position);
}
