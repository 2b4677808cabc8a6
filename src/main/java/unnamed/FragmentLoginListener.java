package unnamed;

import com.taobao.taolive.TaoLiveVideoFragment;
import com.taobao.taolive.thirdparty.ILoginStrategy;

/**
 * The live room fragment's login result: a login loads the room; a failed one closes the room.
 */
public class FragmentLoginListener implements ILoginStrategy.ILoginListener {
    private final TaoLiveVideoFragment fragment;

    public FragmentLoginListener(TaoLiveVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess() {
        fragment.loadData();
    }

    @Override
    public void onLoginFail() {
        fragment.getActivity().finish();
    }
}
