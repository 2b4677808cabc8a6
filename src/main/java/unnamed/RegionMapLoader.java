/*
 * Reads a region stream, detects and unwraps gzip, parses it with RegionParser into named
 * RegionEntry objects plus a RegionConfig, and turns each entry into an OrigRegion keyed by name
 * in parse order. The loader keeps the last parsed config and entry map; config starts as
 * RegionConfig.createDefault() and is replaced only when loadRegions gets as far as parsing, so
 * getConfig reflects the most recent such call. Methods can be rerouted as a whole through
 * $surgeonFlag by string id, and loadRegions can also have only its stream preparation rerouted.
 */
package unnamed;

import cn.ixtanix.seatdecoder.common.decoder.serialize.quantumbinrary.binary.model.orig.OrigRegion;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class RegionMapLoader {
    private static transient ISurgeon $surgeonFlag;
    private RegionConfig config;
    private LinkedHashMap<String, RegionEntry> regionMap;
    /**
     * Built in the field initializer with this loader passed in, which runs before the constructor
     * body sets the default config.
     */
    private RegionParser parser = RegionParser.create(this);

    private RegionMapLoader() {
        this.config = RegionConfig.createDefault();
    }

    public static RegionMapLoader getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (RegionMapLoader) iSurgeon.surgeon$dispatch("1", new Object[0]);
        }
        // Each call builds a new loader, so config and regionMap are not shared between results of
        // getInstance.
        return new RegionMapLoader();
    }

    public LinkedHashMap<String, OrigRegion> loadRegions(InputStream inputStream) {
        LinkedHashMap<String, OrigRegion> linkedHashMap2;
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "6")) {
            // Id "5" replaces only the stream preparation; parsing below still runs on the stream
            // it returns.
            if (InstrumentAPI.support($surgeonFlag, "5")) {
                inputStream = (InputStream) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, inputStream});
            } else {
                // mark and reset need mark support, so other streams are wrapped in a
                // BufferedInputStream first.
                if (!inputStream.markSupported()) {
                    inputStream = new BufferedInputStream(inputStream);
                }
                try {
                    // peek at the first two bytes to detect the gzip magic number
                    inputStream.mark(4);
                    byte[] bArr = new byte[2];
                    int read = inputStream.read(bArr, 0, 2);
                    // Signed bytes are combined little-endian: gzip's 0x1f, 0x8b read as 31 and
                    // -117, giving 31 + (-117 << 8) = -29921, and -29921 & 65535 = 35615.
                    int i = bArr[0] + (bArr[1] << 8);
                    inputStream.reset();
                    // A stream shorter than two bytes fails the read == 2 test and is parsed as
                    // plain data.
                    if (read == 2 && 35615 == (i & 65535)) {
                        inputStream = new GZIPInputStream(inputStream);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // On an I/O error during the peek, an empty map is returned and the stored
                    // config and regionMap are left unchanged.
                    return new LinkedHashMap<>();
                }
            }
            ParseResult a = this.parser.parse(inputStream);
            this.regionMap = a.regions;
            this.config = a.config;
            linkedHashMap2 = new LinkedHashMap<>();
            for (Map.Entry<String, RegionEntry> entry : this.regionMap.entrySet()) {
                String key = entry.getKey();
                RegionEntry value = entry.getValue();
                // Each entry takes its map key as its name and is built before its name and data
                // are read for the OrigRegion.
                value.setName(key);
                value.build();
                OrigRegion origRegion = new OrigRegion();
                origRegion.init(value.getName(), value.getData());
                linkedHashMap2.put(value.getName(), origRegion);
            }
            return linkedHashMap2;
        }
        // Id "6" replaces the whole method, including parsing and the stored state.
        return (LinkedHashMap) iSurgeon.surgeon$dispatch("6", new Object[]{this, inputStream});
    }

    public RegionConfig getConfig() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (RegionConfig) iSurgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return this.config;
    }

    public static String getAppKey() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (String) iSurgeon.surgeon$dispatch("2", new Object[0]);
        }
        // Returns a fixed key unless id "2" is dispatched.
        return "dadafeed";
    }

    public static String getVersion() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[0]);
        }
        // Returns a fixed version string unless id "3" is dispatched.
        return "0.4";
    }
}
