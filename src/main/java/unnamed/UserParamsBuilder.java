/*
 * Builds a string map holding the current user id under usercode and the city name under city,
 * each added only when non-empty. Each step first asks $surgeonFlag whether it handles a call id:
 * "3" for the whole method, "1" for creating the map, and "6" and "5" for filling it. Otherwise
 * the step runs its own body.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;

public class UserParamsBuilder {
    private static transient ISurgeon $surgeonFlag;

    public static HashMap<String, String> buildUserParams() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (HashMap) surgeon.surgeon$dispatch("3", new Object[0]);
        }
        ISurgeon createSurgeon = $surgeonFlag;
        // The map may come from the hook, which is why the later steps check it for null.
        HashMap<String, String> userExt;
        if (InstrumentAPI.support(createSurgeon, "1")) {
            userExt = (HashMap) createSurgeon.surgeon$dispatch("1", new Object[0]);
        } else {
            userExt = new HashMap<>();
        }

        // 当前用户ID
        ISurgeon userSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(userSurgeon, "6")) {
            userSurgeon.surgeon$dispatch("6", new Object[]{userExt});
        } else if (userExt != null) {
            String userCode = LoginManagerProxy.INSTANCE.getDMUserId();
            if (!TextUtils.isEmpty(userCode)) {
                userExt.put("usercode", userCode);
            }
        }
        // 用户位置，传城市名
        ISurgeon citySurgeon = $surgeonFlag;
        if (InstrumentAPI.support(citySurgeon, "5")) {
            citySurgeon.surgeon$dispatch("5", new Object[]{userExt});
        } else if (userExt != null) {
            String userLocation = RegionInfoProxy.INSTANCE.getUserRegion().getRegionName();
            if (!TextUtils.isEmpty(userLocation)) {
                userExt.put("city", userLocation);
            }
        }
        // May be null if the hook supplied no map.
        return userExt;
    }

    /** The user's code and city, the same map as buildUserParams. */
    public static HashMap<String, String> getUserCodeAndCityMap() {
        return buildUserParams();
    }
}
