/*
 * Reads one length-prefixed replay record from a stream and wraps its decoded protobuf payload
 * with the record's timeline and type byte. parseHistoryDao is called repeatedly on the same
 * stream, and each call consumes one record. A null result tells the caller to stop. The private
 * constructor means every instance comes from that parser.
 */
package com.taobao.taolive.sdk.replay;

import com.taobao.taolive.sdk.utils.TaoLog;

import java.io.DataInputStream;
import java.io.IOException;

public class HistoryDao {
    private static final String TAG = HistoryDao.class.getSimpleName();
    private final long mTimeLine;
    private final byte mDataType;
    private final Object mDao;

    /**
     * format: totalLength(4B) + mTimeLine(8B) + dataType(1B) + dao (totalLength - 4B - 8B - 1B)
     * @return null: when data finished, the record is longer than 2048 bytes or cannot be read
     */
    public static HistoryDao parseHistoryDao(DataInputStream dataInputStream) throws IOException {
        HistoryDao historyDao = null;
        // A header field equal to -1 ends parsing with null. The total length counts its own four
        // bytes plus the eight-byte timeline and the one-byte type.
        int length = dataInputStream.readInt();
        if (length != -1) {
            long timestamp = dataInputStream.readLong();
            if (timestamp != -1) {
                byte dataType = dataInputStream.readByte();
                if (dataType != -1) {
                    TaoLog.Logd(TAG, "parsed info, length: " + length
                            + "; timeline: " + timestamp + "; data type: " + dataType);
                    // Only records of 13 to 2048 bytes are read, so a length of 113 gives a
                    // 100-byte payload. Any other length returns null without consuming the
                    // payload.
                    if (length >= 4 + 8 + 1 && length <= 2048) {
                        byte[] daoDate = new byte[length - 4 - 8 - 1];
                        int readCount = 0;
                        int count;
                        // read may return fewer bytes than asked, so the loop keeps filling from
                        // the last offset until the payload is full or the stream ends.
                        while (readCount < daoDate.length && (count = dataInputStream.read(daoDate,
                                readCount, daoDate.length - readCount)) != -1) {
                            readCount += count;
                        }
                        // A stream that ends early leaves readCount short and the record is
                        // dropped. A payload that is not valid protobuf throws instead.
                        if (readCount == daoDate.length) {
                            ReplayPowerMessage.PowerMessage powerMessage
                                    = ReplayPowerMessage.PowerMessage.parseFrom(daoDate);
                            historyDao = new HistoryDao(timestamp, dataType, powerMessage);
                        }
                    }
                }
            }
        }
        return historyDao;
    }

    public long getTimeLine() {
        return mTimeLine;
    }

    public byte getDataType() {
        return mDataType;
    }

    public Object getDao() {
        return mDao;
    }

    private HistoryDao(final long timeLine, final byte dataType, final Object dao) {
        mTimeLine = timeLine;
        mDataType = dataType;
        mDao = dao;
    }

}
