package unnamed;

import com.alibaba.pictures.cornerstone.protocol.ILoginManager;

/** Where the sign-in service is found. */
public final class LoginServices {

    /** The sign-in service. */
    public static final ILoginManager loginProvider = LoginManagerProxy.INSTANCE;

    private LoginServices() {
    }
}
