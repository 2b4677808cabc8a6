package unnamed;

import com.taobao.taolive.TaoLiveVideoActivity;
import com.taobao.taolive.thirdparty.ILoginStrategy;

/**
 * The live room's login result: a login sets the room up from the launch intent; a failed one closes the room.
 */
public class LoginResultListener4 implements ILoginStrategy.ILoginListener {
    private final TaoLiveVideoActivity activity;

    public LoginResultListener4(TaoLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        activity.initAll(activity.getIntent());
    }

    @Override
    public void onLoginFail() {
        activity.finish();
    }
}
