package unnamed;

import android.content.Context;
import android.text.TextUtils;

/** Decides whether a play is saved to the history (and sent to the server): a play of a known video is. */
public class PlayHistoryUploadPolicy {
    private static final PlayHistoryUploadPolicy INSTANCE = new PlayHistoryUploadPolicy();

    public static PlayHistoryUploadPolicy getInstance() {
        return INSTANCE;
    }

    public boolean shouldUpload(Context context, String videoId, PlayHistoryRecord record) {
        return !TextUtils.isEmpty(videoId);
    }
}
