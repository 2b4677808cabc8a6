package cn.ixtanix.trade.newtradeorder.ui.projectdetail.listeners;

import android.view.View;

/**
 * Told that the user's own review card was tapped: the tapped view, the review id and the page
 * to open.
 */
public interface OnEvaluateMineListener {
    void onClick(View view, String commentId, String targetUrl);
}
