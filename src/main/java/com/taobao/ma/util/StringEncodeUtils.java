/*
 * Guesses which charset a byte array uses and returns "UTF8", "SJIS" or "GB2312". One pass feeds
 * several independent candidate checks, each dropped at its first invalid byte. UTF-8 is checked
 * first and wins if it stays valid and holds a multibyte sequence or a byte-order mark; Shift_JIS
 * then needs validity plus a Japanese JVM default encoding or a run of three. Anything else falls
 * back to GB2312.
 */
package com.taobao.ma.util;

import android.text.TextUtils;

public final class StringEncodeUtils
{
  /**
   * Read once at class load; if the property is absent, both comparisons are false.
   */
  private static final String fileEncoding = System.getProperty("file.encoding");
  private static final boolean isJapaneseEncoding = ("SJIS".equalsIgnoreCase(fileEncoding)) || ("EUC_JP".equalsIgnoreCase(fileEncoding));

  public static String detectEncoding(byte[] bytes)
  {
    int length = bytes.length;
    boolean latin1Possible = true;
    boolean sjisPossible = true;
    int utf8Remaining = 0;
    int utf8TwoByteCount = 0;
    int utf8ThreeByteCount = 0;
    int utf8FourByteCount = 0;
    int sjisRemaining = 0;
    int katakanaCount = 0;
    int katakanaRun = 0;
    int maxKatakanaRun = 0;
    int latin1HighCount = 0;
    // Compares the first three bytes with the UTF-8 mark EF BB BF; the array must be longer than
    // three bytes.
    boolean hasUtf8Bom = (bytes.length > 3) && (bytes[0] == -17) && (bytes[1] == -69) && (bytes[2] == -65);
    int maxDoubleByteRun = 0;
    int doubleByteRun = 0;
    boolean utf8Possible = true;
    for (int index = 0; index < length; index++)
    {
      int value = bytes[index] & 0xFF;
      // UTF-8 lead and continuation bytes
      if (utf8Possible)
      {
        // Inside a sequence, a byte without the high bit ends the UTF-8 candidacy.
        if (utf8Remaining > 0)
        {
          if ((value & 0x80) == 0)
            utf8Possible = false;
          else
            utf8Remaining--;
        }
        else if ((value & 0x80) != 0)
        {
          // A 10xxxxxx byte outside a sequence is a stray continuation.
          if ((value & 0x40) == 0)
          {
            utf8Possible = false;
          }
          else
          {
            // Each set bit after the leading 11 adds one expected continuation: 0xE4, 11100100,
            // expects two and counts as three-byte; 11111xxx is rejected.
            utf8Remaining++;
            if ((value & 0x20) == 0)
            {
              utf8TwoByteCount++;
            }
            else
            {
              utf8Remaining++;
              if ((value & 0x10) == 0)
              {
                utf8ThreeByteCount++;
              }
              else
              {
                utf8Remaining++;
                if ((value & 0x8) == 0)
                  utf8FourByteCount++;
                else
                  utf8Possible = false;
              }
            }
          }
        }
      }
      if ((value > 127) && (value > 176) && (value <= 247) && (index + 1 < length))
      {
        int nextByte = bytes[index + 1] & 0xFF;
      }
      // ISO-8859-1 range
      if (latin1Possible)
      {
        if ((value > 127) && (value < 160))
          latin1Possible = false;
        else if ((value > 159) && ((value < 192) || (value == 215) || (value == 247)))
          latin1HighCount++;
      }
      // Shift_JIS single-byte katakana and double-byte characters
      if (sjisPossible)
      {
        // A trail byte must be 64 to 252, excluding 127.
        if (sjisRemaining > 0)
        {
          if ((value >= 64) && (value != 127) && (value <= 252))
            sjisRemaining--;
          else
            sjisPossible = false;
        }
        else if ((value != 128) && (value != 160) && (value <= 239))
        {
          // Bytes 161 to 223 are single-byte katakana; they extend the katakana run and reset the
          // double-byte run.
          if ((value > 160) && (value < 224))
          {
            katakanaCount++;
            doubleByteRun = 0;
            katakanaRun++;
            if (katakanaRun > maxKatakanaRun)
              maxKatakanaRun = katakanaRun;
          }
          else if (value > 127)
          {
            sjisRemaining++;
            katakanaRun = 0;
            doubleByteRun++;
            if (doubleByteRun > maxDoubleByteRun)
              maxDoubleByteRun = doubleByteRun;
          }
          else
          {
            katakanaRun = 0;
            doubleByteRun = 0;
          }
        }
        else
        {
          sjisPossible = false;
        }
      }
    }
    // A sequence cut off at the end disqualifies UTF-8.
    if ((utf8Possible) && (utf8Remaining > 0))
      utf8Possible = false;
    if ((utf8Possible) && ((hasUtf8Bom) || (utf8TwoByteCount + utf8ThreeByteCount + utf8FourByteCount > 0)))
      return "UTF8";
    if ((sjisPossible) && (sjisRemaining > 0))
      sjisPossible = false;
    if ((sjisPossible) && ((isJapaneseEncoding) || (maxKatakanaRun >= 3) || (maxDoubleByteRun >= 3)))
      return "SJIS";
    return "GB2312";
  }

  /**
   * Returns "" for null or empty input, or if detection throws, so the result is never null.
   */
  public static String detectEncodingSafe(byte[] bytes)
  {
    String encoding = null;
    if (bytes != null)
    {
      try
      {
        if (bytes.length > 0)
          encoding = detectEncoding(bytes);
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
    return TextUtils.isEmpty(encoding) ? "" : encoding;
  }
}
