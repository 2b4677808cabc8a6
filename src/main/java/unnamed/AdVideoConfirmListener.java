/*
 * Dialog button handler that dismisses the dialog first and then opens the trailer for the stored
 * video id through FilmUtils.openFilmVideo, using the stored activity as the context.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.commonui.component.BaseActivity;

final class AdVideoConfirmListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    final String videoId;

    AdVideoConfirmListener(BaseActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        FilmUtils.openFilmVideo(activity, videoId);
    }
}
