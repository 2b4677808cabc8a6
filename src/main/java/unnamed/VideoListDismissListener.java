/*
 * Dialog button handler for the video list: it dismisses the dialog and, when the activity is not
 * in portrait, also finishes it.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.common.activity.VideoListActivity;

public class VideoListDismissListener implements DialogInterface.OnClickListener {
    final VideoListActivity activity;

    public VideoListDismissListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (!activity.isPortrait()) {
            activity.finish();
        }
    }
}
