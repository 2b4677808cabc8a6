/*
 * Dialog button handler that hands the fragment's videoUrl to another app as an ACTION_VIEW intent
 * typed "video/mp4", then finishes the activity. If no app can handle it, a long toast says a
 * video player is needed.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.taobao.movie.android.app.common.fragment.VideoPlayFragment;

public class VideoOpenExternalListener implements DialogInterface.OnClickListener{
    final VideoPlayFragment fragment;

    public VideoOpenExternalListener(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String path = fragment.videoUrl;
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            path = "http://" + path;
        }

        Uri uri = Uri.parse(path);
        intent.setDataAndType(uri, "video/mp4");

        // The dialog is dismissed before the start attempt, so it stays closed even when the toast
        // shows. finish runs only after a successful start.
        try {
            dialog.dismiss();
            fragment.getActivity().startActivity(intent);
            fragment.getActivity().finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getActivity(), "需要安装视频播放器", Toast.LENGTH_LONG).show();
        }
    }
}
