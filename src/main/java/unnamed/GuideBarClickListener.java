/*
 * Forwards a guide bar click and the clicked view to one of two static handlers on
 * DMHomePageBaseGuideBar.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.home.DMHomePageBaseGuideBar;

public final class GuideBarClickListener implements View.OnClickListener {
    public final int mode;

    public final DMHomePageBaseGuideBar guideBar;

    public GuideBarClickListener(DMHomePageBaseGuideBar guideBar, int mode) {
        this.mode = mode;
        this.guideBar = guideBar;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes to the cert info handler; every other value goes to the search button
        // handler.
        switch (this.mode) {
            case 0:
                DMHomePageBaseGuideBar.onCertInfoClick(this.guideBar, view);
                break;
            default:
                DMHomePageBaseGuideBar.onSearchButtonClick(this.guideBar, view);
                break;
        }
    }
}
