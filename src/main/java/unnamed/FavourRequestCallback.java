package unnamed;

import com.taobao.taolive.TaoLiveVideoActivity;
import com.taobao.taolive.model.ChatRoomInfo;
import com.taobao.taolive.model.IGetChatRoomInfoListener;

/**
 * The live room's chat-room counts: the like count (also the like animation's base) and the online count, applied on the UI thread.
 * Without counts the like count goes to 0; a failure changes nothing.
 */
public class FavourRequestCallback implements IGetChatRoomInfoListener {
    private final TaoLiveVideoActivity activity;

    public FavourRequestCallback(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final ChatRoomInfo info) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (info == null) {
                    activity.updateFavorCount(0L);
                    return;
                }
                if (activity.mFavourFrame != null) {
                    activity.mFavourFrame.setLastEventTime(info.favorCount);
                }
                activity.updateFavorCount(info.favorCount);
                if (activity.mAavtarFrame != null) {
                    activity.mAavtarFrame.updateOnlineCount(info.onlineCount);
                }
            }
        });
    }

    @Override
    public void onFail() {
    }
}
