/*
 * Sends a click in a film staff item to a static FilmStaffViewHolder handler picked by type. 0
 * means the staff image, 1 the role image, and any other value the voice button.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.filmdetail.v2.component.staffinfo.FilmStaffViewHolder;

public final class StaffClickListener implements View.OnClickListener {

    public final int type;
    public final FilmStaffViewHolder holder;

    public StaffClickListener(FilmStaffViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                FilmStaffViewHolder.onStaffImageClick(holder, view);
                break;
            case 1:
                FilmStaffViewHolder.onRoleImageClick(holder, view);
                break;
            default:
                FilmStaffViewHolder.onVoiceButtonClick(holder, view);
        }
    }

}
