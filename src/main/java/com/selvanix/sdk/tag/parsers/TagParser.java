/*
 * Converts between a fixed-layout tag record, a string map and a TagBean. Each FiledName entry
 * lives in a 92-byte slot at ordinal × 92, holding an encoding byte, a length byte and then the
 * text. parse reads all six slots into a map keyed by enum name, storing null for empty or
 * unreadable slots. The static parseFromMap goes the other way: it fills a TagBean from such a map
 * and optional picture bytes, parsing disc and track as integers.
 */
package com.selvanix.sdk.tag.parsers;

import android.text.TextUtils;
import android.util.Log;

import com.pnf.dex2jar4;
import com.selvanix.sdk.tag.mp3tag.TagBean;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class TagParser {

    private byte[] mData;

    /**
     * Slot size in bytes; TRACK, ordinal 5, therefore starts at byte 460.
     */
    private static final int OFFSET = 92;

    public TagParser(byte[] bytes) {
        mData = bytes;
    }

    private byte getEncoding(FiledName arg) {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        byte[] encodeByte = new byte[1];
        // Has no bounds check of its own; getString calls it only after confirming the record
        // reaches past the slot's text.
        System.arraycopy(mData, arg.ordinal() * OFFSET, encodeByte, 0, 1);
        return encodeByte[0];
    }

    private String getString(FiledName arg) {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        String result = null;
        int fieldStart = arg.ordinal() * OFFSET;
        // The record must reach at least the encoding and length bytes of this slot.
        if (mData == null || mData.length < fieldStart + 2) {
            return null;
        }
        byte[] lengthByte = new byte[1];
        System.arraycopy(mData, fieldStart + 1, lengthByte, 0, 1);
        // The length is a signed byte, so 1 to 127 text bytes can be read; a stored 128 or more
        // reads as negative and the field yields null. Example: SINGER starts at 92, so a length
        // of 10 needs a record of at least 104 bytes.
        if (lengthByte[0] > 0 && fieldStart + 2 + lengthByte[0] <= mData.length) {
            byte[] tmpData = new byte[lengthByte[0]];
            System.arraycopy(mData, (arg.ordinal() * OFFSET) + 2, tmpData, 0, lengthByte[0]);
            try {
                if (tmpData.length != 0){
                    // Encoding byte 0 selects GBK; any other value decodes with the platform
                    // default charset.
                    if (getEncoding(arg) == 0)
                        result = new String(tmpData, "GBK");
                    else
                        result = new String(tmpData);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Keys are FiledName names, matching what parse produces; a missing key passes null to the
     * corresponding setter.
     */
    public static TagBean parseFromMap(Map<String, String> map, byte[] apic, String mime) {
        TagBean tagBean = new TagBean();
        tagBean.setTitle(map.get(FiledName.TITLE.name()));
        tagBean.setSingers(map.get(FiledName.SINGER.name()));
        tagBean.setAlbum(map.get(FiledName.ALBUM.name()));
        tagBean.setAlbumArtist(map.get(FiledName.ARTIST.name()));
        String discVar = map.get(FiledName.DISC.name());
        // Disc and track are parsed only when non-empty. A non-numeric value such as "1/2" throws
        // NumberFormatException, which is logged, and the setter is not called.
        if (!TextUtils.isEmpty(discVar)) {
            try {
                tagBean.setCdSerial(Integer.valueOf(discVar));
            } catch (NumberFormatException e) {
                Log.e("TagParser", e.getMessage());
            }
        }
        String trackVar = map.get(FiledName.TRACK.name());
        if (!TextUtils.isEmpty(trackVar)) {
            try {
                tagBean.setTrack(Integer.valueOf(trackVar));
            } catch (NumberFormatException e) {
                Log.e("TagParser", e.getMessage());
            }
        }

        // The picture is attached only when bytes are present; mime is passed along unchecked.
        if (apic != null && apic.length > 0) {
            tagBean.setApic(apic, mime);
        }
        return tagBean;
    }

    public Map<String, String> parse() {
        dex2jar4.update(dex2jar4.isEnabled() ? 1 : 0);
        Map<String, String> map = new HashMap<>();
        map.put(FiledName.TITLE.name(), getString(FiledName.TITLE));
        map.put(FiledName.SINGER.name(), getString(FiledName.SINGER));
        map.put(FiledName.ALBUM.name(), getString(FiledName.ALBUM));
        map.put(FiledName.ARTIST.name(), getString(FiledName.ARTIST));
        map.put(FiledName.DISC.name(), getString(FiledName.DISC));
        map.put(FiledName.TRACK.name(), getString(FiledName.TRACK));
        return map;
    }


    public enum FiledName {
        TITLE,
        SINGER,
        ALBUM,
        ARTIST,
        DISC,
        TRACK
    }
}
