/*
 * Encodes and decodes a binary frame. The frame starts with a five-byte header packing type, flag,
 * version, ack, two sequence parts, priority, channel, subType and an 11-bit body length. Three
 * sections follow, each led by a two-byte little-endian length. Each section's offset depends on
 * the lengths before it, so the offset helpers read the length fields. parseAll fills those fields
 * from the data, and encode fills them through setLengths before any offset is computed. parseAll
 * also walks several frames packed back to back.
 */
package com.taobao.powermsg.common.protocol;

import java.util.ArrayList;
import java.util.List;

public class DataProtocol {
    public byte type;
    public byte flag;
    public byte version;
    public byte ack;
    public byte seqHigh;
    public byte seqLow;
    public byte priority;
    public byte channel;
    public byte subType;
    public int bodyLength;
    public int firstLength;
    public int secondLength;
    public int thirdLength;
    public byte[] rawData;

    /**
     * Each argument is cast to byte, which keeps only its low eight bits. bodyLength is stored as
     * given; encode never derives it from the sections.
     */
    public DataProtocol(int type, int flag, int version, int ack, int seqHigh, int seqLow, int priority, int channel, int subType, int bodyLength) {
        this.type = (byte) type;
        this.flag = (byte) flag;
        this.version = (byte) version;
        this.ack = (byte) ack;

        this.seqHigh = (byte) seqHigh;
        this.seqLow = (byte) seqLow;

        this.priority = (byte) priority;
        this.channel = (byte) channel;

        this.subType = (byte) subType;
        this.bodyLength = bodyLength;
    }

    public DataProtocol() {
    }



    public static List<DataProtocol> parseAll(byte[] data) {
        List<DataProtocol> list = new ArrayList<DataProtocol>();
        int index = 0;
        // Each pass decodes one frame at index and then moves on by that frame's total size. A
        // frame cut short makes the array reads throw ArrayIndexOutOfBoundsException.
        while (index < data.length) {
            DataProtocol dp = new DataProtocol();
            // Byte 0 holds type in bits 4-7, flag in bit 3, version in bits 1-2 and ack in bit 0.
            dp.ack = (byte) (data[index + 0] & 0x01);
            dp.version = (byte) ((data[index + 0] >> 1) & 0x03);
            dp.flag = (byte) ((data[index + 0] >> 3) & 0x01);
            dp.type = (byte) ((data[index + 0] >> 4) & 0x0f);

            // Byte 1 holds seqHigh in bits 3-7 and seqLow in bits 0-2.
            dp.seqLow = (byte) (data[index + 1] & 0x07);
            dp.seqHigh = (byte) ((data[index + 1] >> 3) & 0x1f);

            // Byte 2 holds priority in bits 5-7 and channel in bits 0-4.
            dp.channel = (byte) (data[index + 2] & 0x1f);
            dp.priority = (byte) ((data[index + 2] >> 5) & 0x07);

            dp.subType = (byte) ((data[index + 3] >> 3) & 0x1f);
            // Byte 3 holds subType in its top five bits, and its low three bits are the high part
            // of bodyLength. Byte 4 is the low part, so bytes 0x01 and 0x2C give 1*256+44 = 300.
            dp.bodyLength = dp.toUnsigned((data[index + 3] & 0x07)) * 256 + dp.toUnsigned(data[index + 4]);

            dp.firstLength = dp.toUnsigned(data[getFirstOffset(index)]) + dp.toUnsigned(data[getFirstOffset(index) + 1]) * 256;
            dp.secondLength = dp.toUnsigned(data[getSecondOffset(index, dp)]) + dp.toUnsigned(data[getSecondOffset(index, dp) + 1]) * 256;
            dp.thirdLength = dp.toUnsigned(data[getThirdOffset(index, dp)]) + dp.toUnsigned(data[getThirdOffset(index, dp) + 1]) * 256;

            // Frame size counted from the frame start. With section lengths 3, 0 and 4, the
            // offsets are 5, 10 and 12, giving 12+1+4+1 = 18 bytes. rawData keeps the whole frame,
            // header included.
            int length = getThirdOffset(0, dp) + 1 + dp.thirdLength + 1;
            dp.rawData = new byte[length];
            System.arraycopy(data , index, dp.rawData, 0, length);
            index += length;

            list.add(dp);
        }
        return list;
    }

    public byte[] encode(byte[] first, byte[] second, byte[] third) {
        // setLengths has to run first because it stores the section lengths that the offset
        // helpers read. A null section counts as zero length.
        byte[] result = new byte[setLengths(first, second, third)];
        byte mask = (byte)0xf0;
        byte mask1 = (byte)0xf8;
        byte mask2 = (byte)0xfe;
        byte mask3 = (byte)0xe0;
        result[0] = (byte)((type << 4) & mask);
        result[0] |= ((flag << 3) & mask1);
        result[0] |= ((version << 1) & mask2);
        result[0] |= ack;

        result[1] = (byte)((seqHigh << 3) & mask1);
        result[1] |= seqLow;

        result[2] = (byte)((priority << 5) & mask3);
        result[2] |= channel;

        result[3] = (byte)((subType << 3) & mask1);
        // bodyLength/256 fills the low three bits of byte 3 and bodyLength%256 goes to byte 4, so
        // 300 gives 1 and 44.
        result[3] |= bodyLength/256;
        result[4] = (byte)(bodyLength%256);

        // Each length is written low byte first, the order parseAll reads it in.
        result[getFirstOffset(0) + 1] = (byte)(firstLength / 256);
        result[getFirstOffset(0)] = (byte)(firstLength % 256);

        result[getSecondOffset(0, this) + 1] = (byte)(secondLength / 256);
        result[getSecondOffset(0, this)] = (byte)(secondLength % 256);

        result[getThirdOffset(0, this) + 1] = (byte)(thirdLength / 256);
        result[getThirdOffset(0, this)] = (byte)(thirdLength % 256);

        // Copies are skipped for empty sections, so a null array is never read.
        if (firstLength != 0) {
            System.arraycopy(first, 0, result, getFirstOffset(0) + 2, firstLength);
        }

        if (secondLength != 0) {
            System.arraycopy(second, 0, result, getSecondOffset(0, this) + 2, secondLength);
        }

        if (thirdLength != 0) {
            System.arraycopy(third, 0, result, getThirdOffset(0, this) + 2, thirdLength);
        }

        return result;
    }

    private int setLengths(byte[] first, byte[] second, byte[] third) {
        firstLength = first == null ? 0 : first.length;
        secondLength = second == null ? 0 : second.length;
        thirdLength = third == null ? 0 : third.length;
        return getThirdOffset(0, this) + 1 + thirdLength + 1;
    }

    /**
     * Undoes sign extension of a byte, so -1 becomes 255 and non-negative values pass through
     * unchanged.
     */
    public int toUnsigned(int signed) {
        return signed < 0 ? signed + 256 : signed;
    }

    /**
     * The first length field always sits right after the five-byte header.
     */
    public static int getFirstOffset(int index) {
        return index + 5;
    }

    /**
     * Skips the first length field's two bytes and the first section's data.
     */
    public static int getSecondOffset(int index, DataProtocol dp) {
        return getFirstOffset(index) + 1 + dp.firstLength + 1;
    }

    public static int getThirdOffset(int index, DataProtocol dp) {
        return getSecondOffset(index, dp) + 1 + dp.secondLength + 1;
    }
}
