/*
 * Decodes a seat static-data file into a SeatDataDecodeResult that holds one StaticStandSeat per
 * region. decodeFile reads the bytes and decompresses them first when CompressedFileUtil finds the
 * file compressed. parseRegions then turns the bytes into a region map through the
 * RegionConfigParser singleton and copies each chair's fields into a StaticSeat. A failed
 * decompression sets -4033, a failed parse sets -4037, and success sets 1. A missing file, null
 * raw bytes or an IOException return the result as constructed. Both methods forward to
 * surgeon$dispatch when their entry is supported.
 */
package unnamed;

import cn.ixtanix.seatdecoder.common.bean.StaticSeat;
import cn.ixtanix.seatdecoder.common.bean.StaticStandSeat;
import cn.ixtanix.seatdecoder.common.decoder.serialize.quantumbinrary.binary.model.orig.OrigChair;
import cn.ixtanix.seatdecoder.common.decoder.serialize.quantumbinrary.binary.model.orig.OrigRegion;
import cn.ixtanix.seatdecoder.seat.bean.SeatDataDecodeResult;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SeatStaticDataDecoder {
    private static transient ISurgeon $surgeonFlag;

    public static SeatDataDecodeResult decodeFile(String filePath) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (SeatDataDecodeResult) surgeon.surgeon$dispatch("1", new Object[]{filePath});
        }
        SeatDataDecodeResult staticDataResult = new SeatDataDecodeResult();
        final File tempFile = new File(filePath);
        // A missing file returns the new result without setting a code or message.
        if (!tempFile.exists()) {
            return staticDataResult;
        }
        try {
            byte[] bytes;
            if (CompressedFileUtil.isCompressed(tempFile)) {
                bytes = CompressedFileUtil.decompress(filePath);
                if (bytes == null) {
                    staticDataResult.setResultCode(-4033);
                    staticDataResult.setMessage("座位静态数据解压缩失败");
                    return staticDataResult;
                }
            } else {
                bytes = FileReadUtil.readBytes(tempFile);
            }
            // Reached with null only from readBytes, because a null from decompression already
            // returned -4033.
            if (bytes == null) {
                return staticDataResult;
            }
            List<StaticStandSeat> standSeats = parseRegions(bytes);
            if (standSeats == null) {
                staticDataResult.setResultCode(-4037);
                staticDataResult.setMessage("座位静态数据反序列化异常");
                return staticDataResult;
            }
            staticDataResult.setResultCode(1);
            staticDataResult.setResult(standSeats);
            return staticDataResult;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return staticDataResult;
    }

    private static List<StaticStandSeat> parseRegions(byte[] bytes) {
        List<StaticStandSeat> standSeats;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (List) surgeon.surgeon$dispatch("2", new Object[]{bytes});
        } else if (bytes.length == 0) {
            return null;
        } else {
            // prepare() runs on the shared parser before every parse.
            RegionConfigParser.getInstance().prepare();
            try {
                Map<String, OrigRegion> origRegionMap = RegionConfigParser.getInstance().parseRegions(new ByteArrayInputStream(bytes));
                // An empty map is treated like a failed parse.
                if (origRegionMap == null || origRegionMap.size() == 0) {
                    return null;
                }
                standSeats = new ArrayList<>();
                for (Map.Entry<String, OrigRegion> entry : origRegionMap.entrySet()) {
                    StaticStandSeat standSeat = new StaticStandSeat();
                    // Region keys must be numeric strings. Anything else throws
                    // NumberFormatException, which the catch below turns into null.
                    standSeat.setStand(Long.parseLong(entry.getKey()));
                    List<OrigChair> origChairs = entry.getValue().chairs();
                    // Regions whose chair list is null are left out of the result entirely.
                    if (origChairs != null) {
                        ArrayList<StaticSeat> staticSeats = new ArrayList<>();
                        for (int j = 0; j < origChairs.size(); j++) {
                            OrigChair origChair = origChairs.get(j);
                            StaticSeat staticSeat = new StaticSeat();
                            staticSeat.setSid(origChair.getSid());
                            staticSeat.setX(origChair.getX());
                            staticSeat.setY(origChair.getY());
                            staticSeat.setFn(origChair.getFloorId());
                            staticSeat.setRhint(origChair.getRowId());
                            staticSeat.setChint(origChair.getChairId());
                            staticSeat.setPlid(origChair.getPriceId());
                            staticSeat.setGroupId(origChair.getGroupId());
                            staticSeat.setGroupPriceId(origChair.getGroupPriceId());
                            // The angle is stored in hundredths, so 4500 becomes 45.0.
                            staticSeat.setAngle(origChair.getAngle() / 100.0d);
                            staticSeat.setI(origChair.getSecondIndex());
                            staticSeats.add(staticSeat);
                        }
                        standSeat.setSeats(staticSeats);
                        standSeats.add(standSeat);
                    }
                }
            } catch (Exception e) {
                // Any exception during parsing or copying discards the partial list and returns
                // null.
                e.printStackTrace();
                return null;
            }
        }
        return standSeats;
    }
}
