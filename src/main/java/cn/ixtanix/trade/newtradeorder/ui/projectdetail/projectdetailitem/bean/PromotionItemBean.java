package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import android.view.ViewGroup;
import android.widget.TextView;

import java.io.Serializable;

/**
 * A promotion of a project, shown as a small text tag in the header.
 */
public class PromotionItemBean implements Serializable {

    public String tag;

    /**
     * Adds this promotion's tag to the container; margins are left, top, right, bottom in px.
     */
    public void addTagView(ViewGroup container, int[] margins) {
        if (container == null || tag == null || tag.isEmpty()) {
            return;
        }
        TextView tagView = new TextView(container.getContext());
        tagView.setText(tag);
        tagView.setTextSize(10f);
        tagView.setSingleLine(true);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (margins != null && margins.length == 4) {
            lp.setMargins(margins[0], margins[1], margins[2], margins[3]);
        }
        container.addView(tagView, lp);
    }
}
