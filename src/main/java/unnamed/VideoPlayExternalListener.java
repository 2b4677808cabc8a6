/*
 * Dialog button handler that hands the video to an external player: it reads the video_url extra,
 * sends an ACTION_VIEW intent typed video/mp4, and shows a toast when no app can play it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.taobao.movie.android.app.common.activity.VideoPlayActivity;

public class VideoPlayExternalListener implements DialogInterface.OnClickListener {
    final VideoPlayActivity activity;

    public VideoPlayExternalListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String url = activity.getIntent().getStringExtra("video_url");
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        intent.setDataAndType(Uri.parse(url), "video/mp4");
        try {
            // The dialog closes before the launch, so it is gone even when startActivity throws;
            // finish runs only after a successful launch.
            dialogInterface.dismiss();
            activity.startActivity(intent);
            activity.finish();
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(activity, "需要安装视频播放器", Toast.LENGTH_LONG).show();
        }
    }
}
