/*
 * Static entry points that turn a decoder name into a DecoderType and pass the encoded seat string
 * to the matching decoder, plus membership checks delegated to checker helpers. Both decode
 * methods return null for empty input, an unknown name, a type their switch does not handle, or a
 * decoder exception, which is printed and swallowed.
 */
package unnamed;

import cn.ixtanix.seatdecoder.common.bean.StaticStandSeat;
import cn.ixtanix.seatdecoder.common.decoder.DecoderType;
import cn.ixtanix.seatdecoder.seat.bean.SeatDataDecodeResult;
import cn.ixtanix.seatdecoder.seat_vr.bean.Seat3DVrDataDecodeReulst;
import cn.ixtanix.seatdecoder.seat_vr.bean.StaticSeat3DVrInfo;

import java.util.List;
import java.util.Map;

/**
 * 座位数据解码器 - 统一入口
 *
 * 支持座位数据（PB_GZIP / QUANTUM_GZIP）和 VR 座位数据（PB_GZIP）的解码。
 */
public class SeatDecoder {

    /**
     * 解码座位数据
     *
     * @param type       解码类型，当前支持 "PB_GZIP" 和 "QUANTUM_GZIP"
     * @param codeString 压缩的座位数据
     * @return 解码后的座位数据，失败返回 null
     */
    public static SeatDataDecodeResult decodeSeatData(String type, String codeString) {
        // A null or empty string returns null before any type lookup.
        if (android.text.TextUtils.isEmpty(codeString)) {
            return null;
        }

        DecoderType decoderType = findDecoderType(type);
        if (decoderType == null) {
            return null;
        }

        SeatDataDecodeResult result = null;
        // Any type without a case here falls through and yields null.
        switch (decoderType) {
            case QUANTUM_GZIP:
                try {
                    // QUANTUM_GZIP goes to the static-data decoder and PB_GZIP to SeatDataDecoder.
                    result = SeatStaticDataDecoder.decodeFile(codeString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case PB_GZIP:
                try {
                    result = SeatDataDecoder.decode(codeString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        return result;
    }

    /**
     * 解码 VR 座位数据（PB_GZIP 格式）
     *
     * @param type       解码类型，当前支持 "PB_GZIP"
     * @param codeString 压缩的 VR 座位数据
     * @return 解码后的 VR 座位数据，失败返回 null
     */
    public static Seat3DVrDataDecodeReulst decodeSeatVrData(String type, String codeString) {
        if (android.text.TextUtils.isEmpty(codeString)) {
            return null;
        }

        DecoderType decoderType = findDecoderType(type);
        if (decoderType == null) {
            return null;
        }

        Seat3DVrDataDecodeReulst result = null;
        // Only PB_GZIP is handled for VR data; a valid QUANTUM_GZIP name returns null here.
        switch (decoderType) {
            case PB_GZIP:
                try {
                    result = SeatVrDecoder.decode(codeString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        return result;
    }

    /**
     * 列出所有可用的解码器类型
     *
     * @return 逗号分隔的解码器名列表
     */
    public static String listDecoderNames() {
        DecoderType[] values = DecoderType.values();
        // An enum with no constants gives null rather than an empty string.
        if (values.length <= 0) {
            return null;
        }

        String names = "";
        for (DecoderType value : values) {
            // Names are joined in declaration order, each followed by a comma, e.g. "A,B,". The
            // string is non-empty whenever constants exist, so the substringRange call below then
            // runs.
            names += value.getName() + ",";
        }

        if (!android.text.TextUtils.isEmpty(names)) {
            names = StringUtil.substringRange(names, -1, 0);
        }

        return names;
    }

    /**
     * 根据名称查找解码器类型
     *
     * @param name 解码器名称，如 "PB_GZIP"
     * @return 匹配的解码器类型，未找到返回 null
     */
    public static DecoderType findDecoderType(String name) {
        if (android.text.TextUtils.isEmpty(name)) {
            return null;
        }

        DecoderType[] values = DecoderType.values();
        if (values.length <= 0) {
            return null;
        }

        // The search runs from the last constant back, so if two constants shared a name the later
        // one would match. Comparison uses String.equals, so it is exact and case-sensitive.
        for (int i = values.length - 1; i >= 0; i--) {
            DecoderType value = values[i];
            if (name.equals(value.getName())) {
                return value;
            }
        }

        return null;
    }

    /**
     * 判断座位是否在查询列表中
     *
     * @param seatDatas 座位数据列表
     * @param query     查询字符串
     * @return true 表示座位在列表中
     */
    public static boolean isSeatInList(List<StaticStandSeat> seatDatas, String query) {
        // The delegate takes the query first, the reverse of this method's order.
        return SeatListChecker.contains(query, seatDatas);
    }

    /**
     * 判断 VR 座位是否在映射中
     *
     * @param vrDatas 座位数据映射
     * @param query   查询字符串
     * @return true 表示座位在映射中
     */
    public static boolean isSeatInMap(Map<String, List<StaticSeat3DVrInfo>> vrDatas, String query) {
        return SeatMapChecker.contains(query, vrDatas);
    }

    public static String getVersion() {
        // A constant string; nothing is read from build metadata.
        return "1.0.1";
    }
}
