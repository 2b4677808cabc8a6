package unnamed;

import java.io.Serializable;

/**
 * The "lottieSwitch" config-centre entry (parsed from its JSON). HomeLottieSwitchHelper only asks
 * whether the entry is present.
 */
public class LottieSwitchConfig implements Serializable {

    public LottieSwitchConfig() {
    }
}
