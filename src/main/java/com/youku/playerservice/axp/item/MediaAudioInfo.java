/*
 * Parses the audio rendition lines of an HLS-style playlist into MediaAudioInfo records and
 * exposes their fields read-only. parse walks the text line by line, pairing an optional
 * #EXT-X-PRIVINF line with the #EXT-X-MEDIA line after it, and setAttributes fills fields from
 * comma-separated KEY=VALUE pairs. Instances are built only through parse, so a field stays null,
 * false or UNKNOWN unless its attribute appeared.
 */
package com.youku.playerservice.axp.item;

import com.youku.playerservice.axp.utils.M3U8Util;
import com.youku.playerservice.axp.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.BooleanFormatHelper;
import unnamed.QuotedFieldAppender;
import unnamed.StringBuilderUtil2;

public class MediaAudioInfo {
    private String audioType;
    private Quality audioQuality = Quality.UNKNOWN;
    private boolean autoSelect;
    private String langCode;
    private String name;
    private String streamType;
    private String url;

    /**
     * Lines split on runs of CR/LF, so blank lines vanish; a record is added only on a
     * #EXT-X-MEDIA line, and a PRIVINF line with no media line after it is dropped.
     */
    public static List<MediaAudioInfo> parse(String str) {
        List<MediaAudioInfo> arrayList = new ArrayList();
        MediaAudioInfo mediaAudioInfo = null;
        for (String str2 : str.split("[\r\n]+")) {
            if (str2.startsWith("#EXT-X-PRIVINF:")) {
                // A second PRIVINF line before any media line replaces the pending record,
                // discarding the first one's attributes.
                mediaAudioInfo = new MediaAudioInfo();
                mediaAudioInfo.setAttributes(str2.substring(str2.indexOf(58) + 1));
            } else if (str2.startsWith("#EXT-X-MEDIA:")) {
                if (mediaAudioInfo == null) {
                    mediaAudioInfo = new MediaAudioInfo();
                }
                // Media-line attributes are applied after the PRIVINF ones, so a key present in
                // both keeps the media line's value.
                mediaAudioInfo.setAttributes(str2.substring(str2.indexOf(58) + 1));
                arrayList.add(mediaAudioInfo);
                mediaAudioInfo = null;
            }
        }
        return arrayList;
    }

    private void setAttributes(String str) {
        for (String split : M3U8Util.split(str, ',')) {
            List split2 = M3U8Util.split(split, '=');
            // Pairs that do not split into exactly two parts are skipped, as are unknown keys; for
            // example LANGUAGE="en" sets langCode to en once the quotes are stripped.
            if (split2.size() == 2) {
                String str2 = (String) split2.get(0);
                String replace = ((String) split2.get(1)).replace("\"", "");
                if ("STREAMTYPE".equals(str2)) {
                    this.streamType = replace;
                } else if ("URI".equals(str2)) {
                    this.url = replace;
                } else if ("LANGUAGE".equals(str2)) {
                    this.langCode = replace;
                } else if ("NAME".equals(str2)) {
                    this.name = replace;
                } else if ("AUDIOTYPE".equals(str2)) {
                    this.audioType = replace;
                } else if ("AUDIOQUALITY".equals(str2)) {
                    this.audioQuality = Quality.getQualityByUpsCode(NumberUtils.parseInt(replace, -1));
                } else if ("AUTOSELECT".equals(str2)) {
                    // Only the exact value YES turns auto-select on; yes or any other value leaves
                    // it false.
                    this.autoSelect = "YES".equals(replace);
                }
            }
        }
    }

    public Quality getAudioQuality() {
        return this.audioQuality;
    }

    public String getAudioType() {
        return this.audioType;
    }

    public String getLangCode() {
        return this.langCode;
    }

    public String getName() {
        return this.name;
    }

    public String getStreamType() {
        return this.streamType;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isAutoSelect() {
        return this.autoSelect;
    }

    @Override
    public String toString() {
        StringBuilder b = StringBuilderUtil2.createBuilder("{, streamType='");
        QuotedFieldAppender.appendQuoted(b, streamType, '\'', ", langCode='");
        QuotedFieldAppender.appendQuoted(b, langCode, '\'', ", name='");
        QuotedFieldAppender.appendQuoted(b, name, '\'', ", autoSelect=");
        return BooleanFormatHelper.appendAndFinish(b, this.autoSelect, '}');
    }
}
