/*
 * Settings entry that opens the feedback page after login. execute picks the page path from the
 * feedback badge count, clears that badge, and passes the path to FeedbackLoginListener, which
 * acts on the login result.
 */
package unnamed;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.taobao.movie.android.commonui.component.BaseActivity;

import pnf.this_.object.does.not.Exist;

class FeedbackItem extends SettingItem {

    final SettingsMenu menu;
    final BaseActivity activity;

    FeedbackItem(SettingsMenu settingsMenu, BaseActivity activity) {
        menu = settingsMenu;
        this.activity = activity;
    }

    @Override
    public void execute() {
        Exist.b(Exist.a() ? 1 : 0);
        activity.onUTButtonClick("Feedback");
        WidgetInfo widgetInfo = BadgeManager.getInstance(MovieSdk.getInstance().getApplication()).getWidgetInfoByWidgetId("TBMOVIE_TAB_FEEDBACK");
        // Default path, kept when the badge has no widget info or its numeric count is zero.
        String path = "feedbacks";
        // Open the user's own feedback list when there are unread replies
        if (widgetInfo != null && widgetInfo.getMsgCountByStyle(BadgeView.STYLE_NUM) > 0) {
            path = "myFeedbacks";
        }

        // Cleared only after the count is read, so the path choice above still sees unread
        // replies.
        BadgeUtils.clearBadgeMessages("TBMOVIE_TAB_FEEDBACK");
        LoginManager.login(activity, new FeedbackLoginListener(this, path));
    }

}
