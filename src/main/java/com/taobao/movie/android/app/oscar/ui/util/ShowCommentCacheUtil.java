/*
 * Caches one ShowComment per show and per user as a JSON string in a cache file named by
 * getCacheKey, which joins the show id and the mixed user id. saveComment serializes the comment
 * and passes the text to saveJson, and loadComment reads it back through loadJson and parses it.
 * deleteComment removes the file. When getCacheKey yields null, loading returns null and saving or
 * deleting does nothing. Each method first asks InstrumentAPI.support whether the $surgeonFlag
 * handler takes its id, and if so hands its arguments to surgeon$dispatch instead of running its
 * own body.
 */
package com.taobao.movie.android.app.oscar.ui.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.android.utils.FileUtil;

import java.io.File;

public class ShowCommentCacheUtil {
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    public static ShowComment loadComment(String showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (ShowComment) surgeon.surgeon$dispatch("2", new Object[]{showId});
        }
        // The string is empty when there is no cache key, when reading fails, or when the file
        // holds no content, and all of these yield null.
        String json = loadJson(showId);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        ShowComment comment = null;
        // If the stored text is not valid ShowComment JSON, it is kept as the content of a new
        // comment rather than dropped. For example, a stored "great film" comes back as a
        // ShowComment whose content is "great film".
        try {
            comment = FastJsonTools.fromJson(json, ShowComment.class);
        } catch (Exception e) {
            comment = new ShowComment();
            comment.content = json;
        }
        return comment;
    }

    public static void saveComment(String showId, ShowComment comment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{showId, comment});
            return;
        }
        // saveJson treats an empty serialization as a request to delete the cached file.
        String json = FastJsonTools.toJsonString(comment);
        saveJson(showId, json);
    }

    public static void deleteComment(String showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{showId});
            return;
        }
        // Without a key there is no file name, so the deletion is skipped.
        String key = getCacheKey(showId);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        File file = FileUtil.getCacheFile(key);
        FileUtil.deleteFile(file);
    }

    private static String getCacheKey(String showId) {
        /**
         * 缓存key：showId+userId
         */
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[]{showId});
        }
        // Both ids must be present. For example, showId "123" with user id "u9" gives the key
        // "123u9".
        if (TextUtils.isEmpty(UserProfileWrapper.getInstance().getMixUserId())
                || TextUtils.isEmpty(showId)) {
            return null;
        }
        return showId + UserProfileWrapper.getInstance().getMixUserId();
    }

    private static String loadJson(String showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{showId});
        }
        /**
         * 本地存储fileName = showId+userId
         */
        String fileName = getCacheKey(showId);
        String json = "";
        if (TextUtils.isEmpty(fileName)) {
            return json;
        }
        try {
            File file = FileUtil.getCacheFile(fileName);
            // Any exception is caught and gives "", including a ClassCastException when the file
            // holds something other than a String.
            json = (String) FileUtil.readObjectFromFile(file, -1);
        } catch (Exception e) {
            json = "";
        }
        return json;
    }

    private static void saveJson(String showId, String json) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{showId, json});
            return;
        }
        String showIdUserId = getCacheKey(showId);
        if (TextUtils.isEmpty(showIdUserId)) {
            return;
        }
        // Deleting on empty JSON keeps an older comment from being loaded later.
        if (TextUtils.isEmpty(json)) {
            deleteComment(showId);
            return;
        }
        File file = FileUtil.getCacheFile(showIdUserId);
        FileUtil.writeObjectAsync(json, file);
    }
}
