/*
 * Picks a downloaded like-effect skin for a show and describes its animation files. Skin models
 * are read once from the cache when the singleton is built. findFavorSkin first chooses the first
 * model that passes all of these checks: its show id matches, its style and type are both 1, the
 * server time falls inside its time window, and the current user's use count is still below its
 * frequency limit. It then picks a random resource folder under the app cache directory that holds
 * a skin subfolder, and records the JSON file and a content folder found there. It increments the
 * per-user count only when a JSON file was found.
 */
package com.taobao.movie.android.common.theme;

import android.text.TextUtils;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.integration.skin.model.LikeEffectModel;
import com.taobao.movie.android.integration.skin.model.SkinMtopModel;
import com.taobao.movie.android.sdk.infrastructure.tms.model.CommentFavorSkinMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.GlobalAppUtil;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 点赞换装逻辑
 */
public class DiverseFavorShinManager {
    /**
     * Created eagerly, so the constructor's cache read happens once, when the class is first used.
     */
    private static final DiverseFavorShinManager instance = new DiverseFavorShinManager();
    /**
     * Never reloaded by this class, so later cache changes are not seen until the process
     * restarts.
     */
    private List<SkinMtopModel> skinModels;

    private DiverseFavorShinManager() {
        skinModels = (List<SkinMtopModel>) DiverseSkinCacheUtil.loadCache();
    }

    public static DiverseFavorShinManager getInstance() {
        return instance;
    }

    /**
     * 查找命中的点赞换装资源
     */
    public CommentFavorSkinMo findFavorSkin(String showId) {
        // Returns null before any file access when the show id is empty or no skin models are
        // cached.
        if (!TextUtils.isEmpty(showId)) {
            if (DataUtil.isEmpty(skinModels)) return null;
        } else {
            return null;
        }
        SkinMtopModel matchedSkin = getMatchedSkinMtopModel(showId);
        if (matchedSkin != null) {
            File linkedFile = getRadomSource(matchedSkin);
            if (linkedFile != null && linkedFile.exists()) {
                CommentFavorSkinMo commentFavorSkinMo = new CommentFavorSkinMo();
                // getRadomSource only returns folders that contain this skin subfolder.
                String mFilePath = linkedFile.getPath() + "/skin";
                File f = new File(mFilePath);
                File[] filelist = f.listFiles();
                // When several JSON files or several qualifying folders exist, the last one listed
                // wins, because each match overwrites the field. Folders whose names begin with an
                // underscore or a dot are not taken as the content folder.
                for (int i = 0; i < filelist.length; i++) {
                    if (!filelist[i].isDirectory() && filelist[i].getName().toLowerCase().endsWith(".json")) {
                        commentFavorSkinMo.animationName = filelist[i].getAbsolutePath();
                    }
                    if (filelist[i].isDirectory()
                            && (!filelist[i].getName().startsWith("_") && !filelist[i].getName().startsWith("."))) {
                        commentFavorSkinMo.folderName = filelist[i].getAbsolutePath();
                    }
                }
                commentFavorSkinMo.skinId = matchedSkin.id;
                // The count is raised, and a result returned, only when an animation JSON was
                // found. For example, with a count of 2 and a frequency of 3, this call stores 3,
                // and the next match check then rejects the skin.
                if (!TextUtils.isEmpty(commentFavorSkinMo.animationName)) {
                    // The key is the user id followed by the skin id, the same key that
                    // getMatchedSkinMtopModel reads, so counts are kept per user and per skin.
                    String cacheKey = UserProfileWrapper.getInstance().getMixUserId() + matchedSkin.id;
                    int alreadyEffect = MovieCacheSet.getInstance().getInt(cacheKey, 0);
                    MovieCacheSet.getInstance().putInt(cacheKey, alreadyEffect + 1);
                    return commentFavorSkinMo;
                }
            }
        }
        return null;
    }

    /**
     * 看看此次命中，是否还有余额
     */
    private SkinMtopModel getMatchedSkinMtopModel(String showId) {
        // Scans models in list order and returns the first that passes every check. A model that
        // matches the show id but fails a later check does not stop the scan.
        SkinMtopModel matchSkinMtopModel = null;
        if (!DataUtil.isEmpty(skinModels) && !TextUtils.isEmpty(showId)) {
            for (SkinMtopModel skinMtopModel : skinModels) {
                LikeEffectModel likeEffectModel = skinMtopModel.likeEffectContentVO;
                if (TextUtils.equals(showId, likeEffectModel.showId)) {
                    long serverTime = TimeSyncer.instance.getServerTime();
                    // Only style 1 combined with type 1 qualifies; every other combination is
                    // passed over.
                    if (likeEffectModel.effectStyle == 1 && likeEffectModel.effectType == 1) {
                        // The window excludes both ends, and a start time of 0 or less never
                        // matches. For example, with start 100 and end 200, a server time of 150
                        // passes, while 100 and 200 fail.
                        if (likeEffectModel.getStartTime() > 0 && likeEffectModel.getStartTime() < serverTime
                                && serverTime < likeEffectModel.getEndTime()) {
                            //找到了，且在使用时间内
                            String cacheKey = UserProfileWrapper.getInstance().getMixUserId() + skinMtopModel.id;
                            int alreadyEffect = MovieCacheSet.getInstance().getInt(cacheKey, 0);
                            // Frequency caps the number of uses: with frequency 1, a count of 0
                            // passes once; with frequency 0, the skin never passes.
                            if (alreadyEffect < likeEffectModel.effectShowFrequency) {
                                matchSkinMtopModel = skinMtopModel;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return matchSkinMtopModel;
    }

    /**
     * 从皮肤资源目录获取资源
     */
    private File getRadomSource(SkinMtopModel matchSkinMtopModel) {
        // Building the path also creates the skin's cache directory when it is missing.
        File localPointSkinDir = new File(getSkinCachePath(matchSkinMtopModel));
        File retFile = null;
        if (localPointSkinDir.exists()) {
            List<File> fileList = new ArrayList<>();
            Collections.addAll(fileList, localPointSkinDir.listFiles());
            if (!DataUtil.isEmpty(fileList)) {
                // Iterating backwards lets entries be removed without skipping the element after
                // each removed one.
                for (int i = fileList.size() - 1; i >= 0; i--) {
                    File file = fileList.get(i);
                    // 只保留包含 skin 目录的资源
                    File seatSkin = new File(file.getAbsolutePath() + "/skin");
                    if (!seatSkin.exists()) {
                        fileList.remove(file);
                    }
                }
                if (!DataUtil.isEmpty(fileList)) {
                    // Uniform random choice among the remaining folders; for example, three
                    // folders give an index from 0 to 2.
                    retFile = fileList.get(new Random().nextInt(fileList.size()));
                }
            }
        }
        return retFile;
    }

    /**
     * 获取皮肤资源目录，不存在时创建
     */
    private String getSkinCachePath(SkinMtopModel matchSkinMtopModel) {
        // Each skin id gets its own folder under favorskin in the app cache directory.
        String path = GlobalAppUtil.getApplication().getCacheDir().getPath() + "/favorskin/" + matchSkinMtopModel.id;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }
}
