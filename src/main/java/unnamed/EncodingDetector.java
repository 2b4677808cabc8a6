/*
 * Guesses a text encoding for raw bytes in one pass, tracking in parallel whether they could be
 * UTF-8 or Shift_JIS and gathering statistics for each. It then picks UTF8, then SJIS, else
 * GB2312. detectEncodingSafe wraps this for null or empty input and thrown exceptions.
 */
package unnamed;

import android.text.TextUtils;

import pnf.this_.object.does.not.Exist;

public final class EncodingDetector {

    /**
     * Read once at class load; a JVM default of SJIS or EUC_JP lets any valid Shift_JIS input be
     * reported as SJIS without run-length evidence.
     */
    private static final String fileEncoding = System.getProperty("file.encoding");
    private static final boolean isShiftJisLocale = "SJIS".equalsIgnoreCase(fileEncoding)
            || "EUC_JP".equalsIgnoreCase(fileEncoding);

    /**
     * Guesses UTF8 or SJIS from the byte statistics; anything else is taken as GB2312.
     */
    public static String detectEncoding(byte[] inputBytes) {
        int length = inputBytes.length;
        boolean canBeISO88591 = true;
        boolean canBeShiftJIS = true;
        int utf8BytesLeft = 0;
        int utf2BytesChars = 0;
        int utf3BytesChars = 0;
        int utf4BytesChars = 0;
        int sjisBytesLeft = 0;
        int sjisKatakanaChars = 0;
        int sjisCurKatakanaWordLength = 0;
        int sjisMaxKatakanaWordLength = 0;
        int isoHighOther = 0;
        // UTF-8 byte order mark
        boolean utf8Bom = length > 3 && inputBytes[0] == (byte) 0xEF && inputBytes[1] == (byte) 0xBB
                && inputBytes[2] == (byte) 0xBF;
        int sjisMaxDoubleBytesWordLength = 0;
        int sjisCurDoubleBytesWordLength = 0;
        boolean canBeUTF8 = true;

        for (int i = 0; i < length; i++) {
            // Masking with 0xFF turns the signed Java byte into 0..255 so the range checks below
            // work.
            int value = inputBytes[i] & 0xFF;

            // UTF-8 stuff
            if (canBeUTF8) {
                // Inside a sequence, only a 10xxxxxx byte counts as a continuation byte.
                if (utf8BytesLeft > 0) {
                    if ((value & 0xC0) != 0x80) {
                        canBeUTF8 = false;
                    } else {
                        utf8BytesLeft--;
                    }
                } else if ((value & 0x80) != 0) {
                    // High bits of a lead byte give the sequence length: 110xxxxx needs one
                    // continuation byte, 1110xxxx two, 11110xxx three; a stray 10xxxxxx or any
                    // 11111xxx rules UTF-8 out. E.g. E4 B8 AD: E4 sets utf8BytesLeft to 2 and
                    // counts a 3-byte char, then B8 and AD each consume one.
                    if ((value & 0x40) == 0) {
                        canBeUTF8 = false;
                    } else {
                        utf8BytesLeft++;
                        if ((value & 0x20) == 0) {
                            utf2BytesChars++;
                        } else {
                            utf8BytesLeft++;
                            if ((value & 0x10) == 0) {
                                utf3BytesChars++;
                            } else {
                                utf8BytesLeft++;
                                if ((value & 0x08) == 0) {
                                    utf4BytesChars++;
                                } else {
                                    canBeUTF8 = false;
                                }
                            }
                        }
                    }
                }
            }

            if (value > 0x7F && value > 0xB0 && value <= 0xF7 && i + 1 < length) {
                int nextValue = inputBytes[i + 1] & 0xFF;
            }

            // ISO-8859-1 stuff
            if (canBeISO88591) {
                if (value > 0x7F && value < 0xA0) {
                    canBeISO88591 = false;
                } else if (value > 0x9F && (value < 0xC0 || value == 0xD7 || value == 0xF7)) {
                    isoHighOther++;
                }
            }

            // Shift_JIS stuff
            if (canBeShiftJIS) {
                // A Shift_JIS lead byte needs one trailing byte in 0x40..0xFC other than 0x7F.
                if (sjisBytesLeft > 0) {
                    if (value < 0x40 || value == 0x7F || value > 0xFC) {
                        canBeShiftJIS = false;
                    } else {
                        sjisBytesLeft--;
                    }
                } else if (value == 0x80 || value == 0xA0 || value > 0xEF) {
                    canBeShiftJIS = false;
                } else if (value > 0xA0 && value < 0xE0) {
                    // Bytes 0xA1..0xDF are single-byte half-width katakana; they lengthen the
                    // katakana run and reset the double-byte run.
                    sjisKatakanaChars++;
                    sjisCurDoubleBytesWordLength = 0;
                    sjisCurKatakanaWordLength++;
                    if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
                        sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
                    }
                } else if (value > 0x7F) {
                    // Lead bytes 0x81..0x9F and 0xE0..0xEF start a double-byte char, lengthening
                    // that run and resetting the katakana run; ASCII resets both.
                    sjisBytesLeft++;
                    sjisCurKatakanaWordLength = 0;
                    sjisCurDoubleBytesWordLength++;
                    if (sjisCurDoubleBytesWordLength > sjisMaxDoubleBytesWordLength) {
                        sjisMaxDoubleBytesWordLength = sjisCurDoubleBytesWordLength;
                    }
                } else {
                    sjisCurKatakanaWordLength = 0;
                    sjisCurDoubleBytesWordLength = 0;
                }
            }
        }

        // Input ending inside a multi-byte sequence is invalid for that encoding.
        if (canBeUTF8 && utf8BytesLeft > 0) {
            canBeUTF8 = false;
        }
        if (canBeShiftJIS && sjisBytesLeft > 0) {
            canBeShiftJIS = false;
        }

        // Pure ASCII stays valid UTF-8 but has no multi-byte char, so it falls through and ends as
        // GB2312 unless the Shift_JIS locale hint applies.
        if (canBeUTF8 && (utf8Bom || (utf2BytesChars + utf3BytesChars + utf4BytesChars > 0))) {
            return "UTF8";
        }
        // Without the locale hint, Shift_JIS needs a run of at least 3 katakana bytes or 3
        // consecutive double-byte chars; A1 A2 A3 qualifies, a lone 82 A0 pair does not.
        if (canBeShiftJIS && (isShiftJisLocale || sjisMaxKatakanaWordLength >= 3
                || sjisMaxDoubleBytesWordLength >= 3)) {
            return "SJIS";
        }
        return "GB2312";
    }

    public static String detectEncodingSafe(byte[] bytes) {
        Exist.b(Exist.a() ? 1 : 0);
        String encoding = null;
        try {
            if (bytes != null && bytes.length > 0) {
                encoding = EncodingDetector.detectEncoding(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null, empty or failing input gives "" rather than null.
        return TextUtils.isEmpty(encoding) ? "" : encoding;
    }

}
