package cn.ixtanix.commonbusiness.seatbiz.seat.common.xflush;

/**
 * Builds the argument text of the seat map's monitor reports.
 */
public final class SeatXFlushConstant {

    private SeatXFlushConstant() {
    }

    /**
     * The five slots (performance, session, region, seat, extra detail) joined by "|"; a null slot
     * is left empty.
     */
    public static String buildArgs(String performId, String sessionId, String regionId, String seatId, String extra) {
        String[] parts = {performId, sessionId, regionId, seatId, extra};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append('|');
            }
            if (parts[i] != null) {
                sb.append(parts[i]);
            }
        }
        return sb.toString();
    }
}
