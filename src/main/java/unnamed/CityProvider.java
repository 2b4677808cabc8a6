package unnamed;

import com.alibaba.pictures.bricks.channel.bridge.ComponentBridge;
import com.alibaba.pictures.bricks.channel.bridge.ComponentFilterBridge;

/**
 * The current city for the shared components (filters, search), read from the host app's bridge
 * (ComponentBridge) that the app installs at start. Without a bridge the city's id and name are
 * null.
 */
public final class CityProvider {

    public static final CityProvider INSTANCE = new CityProvider();
    public static final CityProvider instance = INSTANCE;

    private CityProvider() {
    }

    public static CityProvider instance() {
        return INSTANCE;
    }

    public void setComponentBridge(ComponentFilterBridge bridge) {
        ComponentBridge.getInstance().setBridge(bridge);
    }

    /** The current city as the bridge tells it now. */
    public static City getCurrentCity() {
        ComponentBridge bridge = ComponentBridge.getInstance();
        return new City(bridge.getCityId(), bridge.getCityName());
    }

    public City getCity() {
        return getCurrentCity();
    }

    public String getCityId() {
        return ComponentBridge.getInstance().getCityId();
    }

    public String getCityName() {
        return ComponentBridge.getInstance().getCityName();
    }

    /** A city: its id (code) and name. */
    public static final class City {
        public final String cityId;
        public final String cityName;

        public City(String cityId, String cityName) {
            this.cityId = cityId;
            this.cityName = cityName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
