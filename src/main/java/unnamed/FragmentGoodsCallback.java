package unnamed;

import com.taobao.taolive.TaoLiveVideoFragment;
import com.taobao.taolive.model.IGetUserListListener;
import com.taobao.taolive.ui.model.UserAvatar;
import java.util.ArrayList;

/**
 * The live room fragment's viewer list: the avatars replace the avatar strip on the UI thread; a failure changes nothing.
 */
public class FragmentGoodsCallback implements IGetUserListListener {
    private final TaoLiveVideoFragment fragment;

    public FragmentGoodsCallback(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final ArrayList<UserAvatar> avatars) {
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragment.mAavtarFrame != null) {
                    fragment.mAavtarFrame.updateAvatars(avatars);
                }
            }
        });
    }

    @Override
    public void onFail() {
    }
}
