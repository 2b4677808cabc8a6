package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.listeners;

/** Told when the "more" row under a detail section is tapped. */
public interface OnSectionMoreClickListener {

    /**
     * @param moreType which section the row belongs to
     * @param richType the rich-text section type of the row
     * @param top the row's top within the list, for scrolling back to it
     */
    void onMoreClick(int moreType, int richType, int top);
}
