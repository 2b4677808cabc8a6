/*
 * Click listener bound to one reminder view and one content string. It routes each click by label
 * to one of that view's static handlers, passing along the clicked view.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.commonbusiness.view.PrivilegedAudienceReminderView;

public final class PrivilegedAudienceClickListener implements View.OnClickListener {
    public final int label;
    public final PrivilegedAudienceReminderView view;
    public final String content;

    public PrivilegedAudienceClickListener(PrivilegedAudienceReminderView privilegedAudienceReminderView, String content, int label) {
        this.label = label;
        this.view = privilegedAudienceReminderView;
        this.content = content;
    }

    @Override
    public final void onClick(View clicked) {
        // Label 0 goes to onNotSetLayoutClicked and 1 to onSelectButtonClicked. Any other value,
        // negative included, reaches onChangeButtonClicked.
        switch (this.label) {
            case 0:
                PrivilegedAudienceReminderView.onNotSetLayoutClicked(this.view, this.content, clicked);
                return;
            case 1:
                PrivilegedAudienceReminderView.onSelectButtonClicked(this.view, this.content, clicked);
                return;
            default:
                PrivilegedAudienceReminderView.onChangeButtonClicked(this.view, this.content, clicked);
                return;
        }
    }
}
