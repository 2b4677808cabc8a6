/*
 * Decides whether a skin can be used now and picks the newest usable one from a list. Status comes
 * from the skin's begin and end times, parsed as yyyyMMddHHmm in GMT+8 and compared with the
 * synced clock, plus a case-insensitive match of its env against the app's env. A skin known only
 * by its file is first rebuilt from a name shaped like env_version_begin_end.json.
 */
package com.taobao.movie.android.commonui.skin.core;

import com.taobao.movie.android.sdk.infrastructure.tms.model.SkinMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

/**
 *
 * 业务相关处理
 */

public class SkinBizUtils {
    /**
     * 选择一个最新的。获取皮肤的状态
     * 0=下载可用皮肤，1=无需下载（已过期或无法解析），-1=皮肤暂不启用
     */
    static SkinMo selectLatestSkin(List<SkinMo> newSkins) {
        if (DataUtil.isEmpty(newSkins)) {
            return null;
        }
        int maxVersion = 0;
        SkinMo selectedSkin = null;
        for (SkinMo skinMo : newSkins) {
            if (getSkinStatus(skinMo, null) == 0) {
                // The >= lets a later entry with an equal version replace an earlier one and lets
                // version 0 be chosen. For example, usable versions 3, 5, 5 end with the second 5
                // selected. Negative versions are never chosen.
                if (skinMo.version >= maxVersion) {
                    selectedSkin = skinMo;
                    maxVersion = skinMo.version;
                }
            }
        }
        return selectedSkin;
    }

    static int getSkinStatus(SkinMo o, File skinFile) {
        if (o == null) {
            o = parseSkinMo(skinFile);
            if (o == null) return 1;
        }

        long now = TimeSyncer.getCurrentTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // Missing dates count as status 1, not as a pending skin.
        if (o.beginDate == null || o.endDate == null) return 1;
        try {
            long beginTime = sdf.parse(o.beginDate).getTime();
            long endTime = sdf.parse(o.endDate).getTime();
            // Past the end time the status is 1. Inside the window it is 0 only when the env
            // matches, otherwise -1. Before the begin time it is -1.
            if (now > endTime) {
                return 1;
            } else if (now >= beginTime) {
                if (MovieAppInfo.getInstance().getEnv().name().equalsIgnoreCase(o.env)) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        } catch (ParseException e) {
        }
        // Reached only when a date fails to parse, so unparsable dates also give 1.
        return 1;
    }


    static SkinMo parseSkinMo(File skinFile) {
        if (skinFile == null) return null;
        try {
            String skinName = skinFile.getName();
            // replaceAll takes a regex, so the dot matches any character. What remains must split
            // on underscores into exactly four parts.
            skinName = skinName.replaceAll(".json", "");
            String[] keys = skinName.split("_");
            if (keys == null || keys.length != 4)
                return null;
            SkinMo skinMo = new SkinMo();
            skinMo.env = keys[0];
            // A non-numeric version throws, which is caught and yields null, the same as a wrong
            // part count.
            skinMo.version = Integer.parseInt(keys[1]);
            skinMo.beginDate = keys[2];
            skinMo.endDate = keys[3];
            return skinMo;
        } catch (Exception e) {
        }
        return null;
    }

}
