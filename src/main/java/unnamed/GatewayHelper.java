package unnamed;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.EnvMode;

/**
 * Which gateway the app's requests go to. The online environment uses the strong (production)
 * gateway; the other environments use the pre-release hosts.
 */
public final class GatewayHelper {

    private GatewayHelper() {
    }

    public static boolean isStrongGateway() {
        return Cornerstone.getAppInfoProxy().getEnv() == EnvMode.ONLINE;
    }
}
