package com.taobao.movie.android.app.oscar.ui.community;

/**
 * Tells CommunitySquareFragment when its "new/hot" feed tab is really on screen, for tracking: the
 * fragment is resumed, visible to the user in its pager, and the community tab is the selected main
 * tab. The fragment is made while its tab is open and a fragment is visible to the user by default,
 * so only "resumed" starts false.
 */
public class NewHotTabUTHelper {

    private boolean resumed;

    private boolean userVisible = true;

    private boolean tabSelected = true;

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    public void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
    }

    public void setTabSelected(boolean tabSelected) {
        this.tabSelected = tabSelected;
    }

    public boolean isVisible() {
        return resumed && userVisible && tabSelected;
    }
}
