package com.alipay.mobile.beehive.photo.view.video;

import android.app.Activity;
import android.app.Dialog;

/** Stand-in for the Beehive photo library's progress dialog while a video is exported. */
public class VideoCompressDialog extends Dialog {

    public VideoCompressDialog(Activity activity) {
        super(activity);
    }

    public static VideoCompressDialog buildAndShow(Activity activity) {
        VideoCompressDialog dialog = new VideoCompressDialog(activity);
        dialog.show();
        return dialog;
    }

    public void updateProgress(int progress) {
    }
}
