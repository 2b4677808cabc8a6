/*
 * Holds a user's share-template data: level and membership values, a watched-show index and a list
 * of comment share templates. Each template parses its fontSize text into a long on request. It
 * also hashes fontUrl with Md5Utils.md5 the first time the hash is asked for, keeps the result in
 * a private field, and hands back that stored value on later calls.
 */
package com.taobao.movie.android.integration.member.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import unnamed.Md5Utils;

public class ShareTemplateMo implements Serializable {
    public WatchedShowIndex watchedShowIndex;

    /**
     * Pairs an index with a year; neither value is checked here.
     */
    public static class WatchedShowIndex {
        public int index;
        public int year;
    }

    public String userLevel;
    public String levelName;
    public String ipCityName;
    public Integer unionMemberLevel;
    public Integer unionMemberScore;

    public List<CommentShareTemplate> commentShareTemplates;

    public static class CommentShareTemplate {
        /**
         * Per-class hook read at the start of each method below; when it claims a method key, the
         * method's body is skipped.
         */
        private static transient ISurgeon $surgeonFlag;

        public String templateUrl;
        public String thumb;
        public boolean cardMode;
        public int templateLayoutId;
        public int templateUnableLayoutId;

        public String name;

        public Boolean enable;
        public String level;
        public String levelName;
        public String levelInfoUrl;
        public String levelInfoDesc;
        public String fontName;
        public String fontUrl;
        /**
         * Cache for getFontUrlMD5, filled on the first call that finds a non-empty fontUrl;
         * Serializable is not implemented by this nested class.
         */
        private String fontUrlMD5_Local;
        public String fontUrl_Local;
        public String fontSize;
        public Boolean canChangeBackground;

        public String miniName;
        public String miniThumb;

        public boolean onlyForMember;
        public boolean checked_Local;

        public String showId;

        /**
         * Returns -1 for a null, empty or non-numeric fontSize, so callers must treat -1 as unset;
         * for example "14" gives 14, while "14px" makes Long.parseLong throw and yields -1.
         */
        public long getFontSizeLong() {
            ISurgeon surgeon = $surgeonFlag;
            // When the hook supports key "1", its dispatched result is unboxed from Long and
            // returned in place of the parsing below.
            if (InstrumentAPI.support(surgeon, "1")) {
                Object[] objArray1 = {this};
                return ((Long) surgeon.surgeon$dispatch("1", objArray1)).longValue();
            }
            if (TextUtils.isEmpty(fontSize)) {
                return -1;
            }
            try {
                return Long.parseLong(fontSize);
            } catch (Exception e) {
                return -1;
            }
        }

        /**
         * Returns null only when both the cache and fontUrl are null or empty.
         */
        @Nullable
        public String getFontUrlMD5() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                Object[] objArray2 = {this};
                return (String) surgeon.surgeon$dispatch("2", objArray2);
            }
            // Once filled, the cached hash is returned as is, even if fontUrl has been changed
            // since it was computed.
            if (!TextUtils.isEmpty(fontUrlMD5_Local)) {
                return fontUrlMD5_Local;
            }

            String url = fontUrl;
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            // The hash is stored before returning, so repeated calls cost one hash at most while
            // fontUrl stays non-empty.
            fontUrlMD5_Local = Md5Utils.md5(url);
            return fontUrlMD5_Local;
        }
    }
}
