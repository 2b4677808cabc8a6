/*
 * Click listener that sends each click on a pre-buy prompt view to one of two static handlers of
 * ProjectPreBuyPromptView, chosen by the type given at construction.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectPreBuyPromptView;

public final class PreBuyPromptClickListener implements View.OnClickListener {
    public final int type;
    public final ProjectPreBuyPromptView promptView;

    public PreBuyPromptClickListener(ProjectPreBuyPromptView promptView, int type) {
        this.type = type;
        this.promptView = promptView;
    }

    @Override
    public final void onClick(View it) {
        // Type 0 calls b, and every other value, negative ones included, calls a.
        switch (type) {
            case 0: {
                ProjectPreBuyPromptView.b(promptView, it);
                break;
            }
            default: {
                ProjectPreBuyPromptView.a(promptView, it);
                break;
            }
        }
    }
}
