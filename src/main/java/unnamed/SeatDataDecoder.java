/*
 * Reads a seat data file, decompressing it first when SeatFileCompressUtils reports it compressed,
 * then parses the bytes as a SeatPB.SeatData protobuf. The parsed data becomes one StaticStandSeat
 * per floor. Outcomes are reported only through the returned SeatDataDecodeResult: code 1 with the
 * list on success, distinct negative codes for failed decompression or parsing, and an untouched
 * default result when the file is missing, reads as null or throws IOException.
 */
package unnamed;

import cn.ixtanix.seatdecoder.common.bean.StaticSeat;
import cn.ixtanix.seatdecoder.common.bean.StaticStandSeat;
import cn.ixtanix.seatdecoder.seat.bean.SeatDataDecodeResult;
import cn.ixtanix.serialize.pbdecoder.pb.SeatPB;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 解析座位静态数据文件
 */

public class SeatDataDecoder {

    public static SeatDataDecodeResult decode(String filePath) {
        SeatDataDecodeResult result = new SeatDataDecodeResult();
        File file = new File(filePath);
        // A missing file returns the default result with no code or message set, which callers
        // cannot tell apart from null bytes or an IOException.
        if (!file.exists()) {
            return result;
        }
        try {
            byte[] bytes;

            if (SeatFileCompressUtils.isCompressed(file)) {
                bytes = SeatFileCompressUtils.decompress(filePath);
                if (bytes == null) {
                    result.setResultCode(-4033);
                    result.setMessage("\u5ea7\u4f4d\u9759\u6001\u6570\u636e\u89e3\u538b\u7f29\u5931\u8d25");
                    return result;
                }
            } else {
                bytes = FileUtils.readBytes(file);
            }
            if (bytes == null) {
                return result;
            }
            List<StaticStandSeat> staticStandSeatList = null;

            //pb解析
            try {
                // Any exception from parsing or conversion is swallowed here and becomes the -4037
                // result below rather than escaping decode.
                SeatPB.SeatData seatData = SeatPB.SeatData.parseFrom(bytes);
                if (seatData != null) {
                    staticStandSeatList = toStaticSeats(seatData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (staticStandSeatList == null) {
                result.setResultCode(-4037);
                result.setMessage("\u5ea7\u4f4d\u9759\u6001\u6570\u636e\u53cd\u5e8f\u5217\u5316\u5f02\u5e38");
                return result;
            }

            // Success is code 1 even when the data had no floors and the list is empty.
            result.setResultCode(1);
            result.setResult(staticStandSeatList);
            return result;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Copies each floor's id and each seat's fields into plain beans, keeping their order; a floor
     * with no seats yields a stand with an empty seat list.
     */
    private static List<StaticStandSeat> toStaticSeats(SeatPB.SeatData staticSeatData) {
        List<StaticStandSeat> list = new ArrayList<>();
        List<SeatPB.FloorSeat> floorSeats = staticSeatData.getFloorSeatList();
        for (int i=0; i<floorSeats.size(); i++) {
            SeatPB.FloorSeat floorSeat = floorSeats.get(i);
            if (floorSeat.getSeatListList() != null) {
                StaticStandSeat staticStandSeat = new StaticStandSeat();
                staticStandSeat.setStand(floorSeat.getFloorId());
                List<StaticSeat> staticSeats = new ArrayList<>();
                List<SeatPB.Seat> seatList = floorSeat.getSeatListList();
                for (int j=0; j<seatList.size(); j++) {
                    SeatPB.Seat seat = seatList.get(j);
                    StaticSeat staticSeat = new StaticSeat();
                    staticSeat.setSid(seat.getSid());
                    staticSeat.setX(seat.getX());
                    staticSeat.setY(seat.getY());
                    staticSeat.setFn(seat.getFn());
                    staticSeat.setRhint(seat.getRhint());
                    staticSeat.setChint(seat.getChint());
                    staticSeat.setPlid(seat.getPlid());
                    staticSeat.setGroupId(seat.getGroupId());
                    staticSeat.setGroupPriceId(seat.getGroupPriceId());
                    staticSeat.setAngle(seat.getAngle());
                    staticSeat.setI(seat.getI());
                    staticSeats.add(staticSeat);
                }
                staticStandSeat.setSeats(staticSeats);
                list.add(staticStandSeat);
            }
        }
        return list;
    }
}
