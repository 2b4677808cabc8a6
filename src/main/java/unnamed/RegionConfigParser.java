/*
 * Lazily created singleton that sets up region decoding and parses an InputStream into a
 * LinkedHashMap of OrigRegion keyed by String. prepare runs RegionDecoderSetup.init and returns
 * this, and parseRegions delegates to the RegionMapLoader singleton. That lets a call such as
 * getInstance().prepare().parseRegions(in) chain all three steps.
 */
package unnamed;

import cn.ixtanix.seatdecoder.common.decoder.serialize.quantumbinrary.binary.model.orig.OrigRegion;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.InputStream;
import java.util.LinkedHashMap;

public class RegionConfigParser {
    private static transient ISurgeon $surgeonFlag;
    private static RegionConfigParser instance;

    RegionConfigParser() {
    }

    /**
     * Creates the instance with a double check under the class lock. When the hook supports key
     * "1", its result is returned instead and instance is left untouched.
     */
    public static RegionConfigParser getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (RegionConfigParser) iSurgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            synchronized (RegionConfigParser.class) {
                if (instance == null) {
                    instance = new RegionConfigParser();
                }
            }
        }
        return instance;
    }

    public LinkedHashMap<String, OrigRegion> parseRegions(InputStream inputStream) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (LinkedHashMap) iSurgeon.surgeon$dispatch("7", new Object[]{this, inputStream});
        }
        // Returns the loader's map as given, so its insertion order is kept.
        return RegionMapLoader.getInstance().loadRegions(inputStream);
    }

    public RegionConfigParser prepare() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (RegionConfigParser) iSurgeon.surgeon$dispatch("2", new Object[]{this});
        }
        RegionDecoderSetup.init();
        return this;
    }
}
