/*
 * Forwards a click to one of three static DMTourProjectView handlers, chosen by an action code
 * fixed at construction, passing along the stored project view and the clicked View.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.component.project.tour2.DMTourProjectView;

public final class TourProjectClickListener implements View.OnClickListener {

    public final DMTourProjectView projectView;
    public final int action;

    public TourProjectClickListener(DMTourProjectView dMTourProjectView, int i) {
        this.action = i;
        this.projectView = dMTourProjectView;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects handleMoreClick, 1 handleIpProjectClick, and any other value, negative
        // included, handleArtistProjectClick.
        switch (this.action) {
            case 0:
                DMTourProjectView.handleMoreClick(projectView, view);
                return;
            case 1:
                DMTourProjectView.handleIpProjectClick(projectView, view);
                return;
            default:
                DMTourProjectView.handleArtistProjectClick(projectView, view);
                return;
        }
    }
}
