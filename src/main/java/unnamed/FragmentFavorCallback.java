package unnamed;

import com.taobao.taolive.TaoLiveVideoFragment;
import com.taobao.taolive.model.ChatRoomInfo;
import com.taobao.taolive.model.IGetChatRoomInfoListener;

/**
 * The live room fragment's chat-room counts: the like count (also the like animation's base) and the online count, applied on the UI thread.
 * Without counts the like count goes to 0; a failure changes nothing.
 */
public class FragmentFavorCallback implements IGetChatRoomInfoListener {
    private final TaoLiveVideoFragment fragment;

    public FragmentFavorCallback(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final ChatRoomInfo info) {
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (info == null) {
                    fragment.updateFavorCount(0L);
                    return;
                }
                if (fragment.mFavourFrame != null) {
                    fragment.mFavourFrame.setLastEventTime(info.favorCount);
                }
                fragment.updateFavorCount(info.favorCount);
                if (fragment.mAavtarFrame != null) {
                    fragment.mAavtarFrame.updateOnlineCount(info.onlineCount);
                }
            }
        });
    }

    @Override
    public void onFail() {
    }
}
