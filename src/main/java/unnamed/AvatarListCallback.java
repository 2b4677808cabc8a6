package unnamed;

import com.taobao.taolive.TaoLiveVideoActivity;
import com.taobao.taolive.model.IGetUserListListener;
import com.taobao.taolive.ui.model.UserAvatar;
import java.util.ArrayList;

/**
 * The live room's viewer list: the avatars replace the avatar strip on the UI thread; a failure changes nothing.
 */
public class AvatarListCallback implements IGetUserListListener {
    private final TaoLiveVideoActivity activity;

    public AvatarListCallback(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final ArrayList<UserAvatar> avatars) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.mAavtarFrame != null) {
                    activity.mAavtarFrame.updateAvatars(avatars);
                }
            }
        });
    }

    @Override
    public void onFail() {
    }
}
