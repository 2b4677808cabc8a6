/*
 * Routes a click to one of two static WantedTipDialog handlers, passing along the dialog, icon
 * view and container captured at construction. actionType 0 selects onProfileClick and every other
 * value selects onNotifySettingClick.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.movie.android.app.ui.common.WantedTipDialog;
import com.taobao.movie.android.commonui.widget.IconFontTextView;

public final class WantedTipClickListener implements View.OnClickListener {
    public final WantedTipDialog dialog;
    public final IconFontTextView iconView;
    public final RelativeLayout container;
    public final int actionType;

    public WantedTipClickListener(WantedTipDialog dialog, IconFontTextView iconView, RelativeLayout container, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
        this.iconView = iconView;
        this.container = container;
    }

    @Override
    public final void onClick(View v) {
        // For example actionType 1 or -1 both reach onNotifySettingClick; only 0 reaches the
        // profile handler.
        switch (actionType) {
            case 0:
                // The clicked view is passed through together with the captured references.
                WantedTipDialog.onProfileClick(dialog, iconView, container, v);
                return;
            default:
                WantedTipDialog.onNotifySettingClick(dialog, iconView, container, v);
        }
    }
}
