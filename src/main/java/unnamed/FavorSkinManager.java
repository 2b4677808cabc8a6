/*
 * Picks a downloaded skin for a show id and returns the paths of its animation file and folder,
 * counting each hand-out per user. The eager singleton reads the skin list once from
 * DiverseSkinCacheUtil. findSkinItem filters that list by show id, effect style and type, time
 * window, and how often this user has already seen the skin. findFavorSkin then looks in
 * favorskin/<skin id> under the cache directory, picks a random subfolder holding a skin folder,
 * and fills a CommentFavorSkinMo from its files.
 */
package unnamed;

import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import android.text.TextUtils;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.theme.DiverseSkinCacheUtil;
import com.taobao.movie.android.integration.skin.model.LikeEffectModel;
import com.taobao.movie.android.integration.skin.model.SkinMtopModel;
import com.taobao.movie.android.sdk.infrastructure.tms.model.CommentFavorSkinMo;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class FavorSkinManager {
    private static transient ISurgeon $surgeonFlag;

    public static FavorSkinManager getInstance() {
        if(InstrumentAPI.support($surgeonFlag,"1")){return (FavorSkinManager)$surgeonFlag.surgeon$dispatch("1",new Object[0]);}return instance;
    }

    /**
     * Returns null when the show id is empty, no skin qualifies, no usable folder exists or no
     * .json file is found. Only a non-null result increments the showing count.
     */
    public CommentFavorSkinMo findFavorSkin(String showId) {
        if(InstrumentAPI.support($surgeonFlag,"2")){return (CommentFavorSkinMo)$surgeonFlag.surgeon$dispatch("2",new Object[]{this,showId});}if (TextUtils.isEmpty(showId) || CollectionUtils.isEmpty(skinList)) {
            return null;
        }

        // findSkinItem only checks the count; a showing is counted below once the files are found.
        SkinMtopModel skin = findSkinItem(showId);
        if (skin == null) {
            return null;
        }

        File resDir = null;
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            resDir = (File) $surgeonFlag.surgeon$dispatch("9", new Object[]{this, skin});
        } else {
            File skinDir = new File(getSkinDataDir(skin));
            // Pick a random downloaded skin folder that has a "skin" subfolder
            if (skinDir.exists()) {
                List<File> fileList = new ArrayList<>();
                Collections.addAll(fileList, skinDir.listFiles());
                if (!CollectionUtils.isEmpty(fileList)) {
                    // Walks backward so that removing an entry does not shift the entries still to
                    // be checked.
                    for (int i = fileList.size() - 1; i >= 0; --i) {
                        File f = fileList.get(i);
                        File f1 = new File(f.getAbsolutePath() + "/skin");
                        if (!f1.exists()) {
                            fileList.remove(f);
                        }
                    }
                    if (!CollectionUtils.isEmpty(fileList)) {
                        // With three folders left, nextInt(3) gives 0, 1 or 2, so each remaining
                        // folder is equally likely; a new Random is made on each call.
                        resDir = fileList.get(new Random().nextInt(fileList.size()));
                    }
                }
            }
        }

        if (resDir == null || !resDir.exists()) {
            return null;
        }

        CommentFavorSkinMo result = new CommentFavorSkinMo();
        // If the skin folder holds several .json files or several eligible folders, the last one
        // in listing order wins, and File.listFiles does not fix that order.
        File[] array = new File(resDir.getPath() + "/skin").listFiles();
        for (int i = 0; i < array.length; i++) {
            // The extension check ignores case, so a file named "Like.JSON" also counts.
            if (!array[i].isDirectory() && array[i].getName().toLowerCase().endsWith(".json")) {
                result.animationName = array[i].getAbsolutePath();
            }

            // Folders whose names start with "_" or "." are never taken as folderName.
            if (array[i].isDirectory() && !array[i].getName().startsWith("_") && !array[i].getName().startsWith(".")) {
                result.folderName = array[i].getAbsolutePath();
            }
        }
        result.skinId = skin.id;

        // folderName may still be null here; only a missing animation file rejects the skin.
        if (TextUtils.isEmpty(result.animationName)) {
            return null;
        }

        // The key is the mix user id followed directly by the skin id, the same key findSkinItem
        // reads when comparing against the frequency.
        String countKey = UserProfileWrapper.getInstance().getMixUserId() + skin.id;
        // The count starts from a default of 0 and is read and rewritten with one added.
        MovieCacheSet.getDefault().putInt(countKey, MovieCacheSet.getDefault().getInt(countKey, 0) + 1);
        return result;
    }

    /**
     * Returns the first skin in list order that passes every check. A skin with the right show id
     * that fails a later check does not stop the loop, so a later skin with the same show id can
     * still be chosen.
     */
    private SkinMtopModel findSkinItem(String showId) {
        if(InstrumentAPI.support($surgeonFlag,"8")){return (SkinMtopModel)$surgeonFlag.surgeon$dispatch("8",new Object[]{this,showId});}if (CollectionUtils.isEmpty(skinList) || TextUtils.isEmpty(showId)) {
            return null;
        }

        for (SkinMtopModel skin : skinList) {
            LikeEffectModel effect = skin.likeEffectContentVO;

            if (TextUtils.equals(showId, effect.showId)) {
                long now = TimeSyncer.h.i();
                if (effect.effectStyle == 1 && effect.effectType == 1) {
                    // A start time of 0 or less disqualifies the skin, and both bounds are strict:
                    // with start 1000 and end 2000, only values of now from 1001 to 1999 pass.
                    if (effect.getStartTime() > 0) {
                        if (effect.getStartTime() < now && now < effect.getEndTime()) {
                            // The count is stored per user and skin, keyed by mix user id plus
                            // skin id. With frequency 3, the skin is returned until three showings
                            // have been counted and then skipped.
                            int count = MovieCacheSet.getDefault().getInt(UserProfileWrapper.getInstance().getMixUserId() + skin.id, 0);
                            if (count < effect.effectShowFrequency) {
                                return skin;
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Builds cacheDir/favorskin/<skin id> and creates it, with parents, when absent, so
     * findFavorSkin's exists check passes; an empty folder then yields no candidates. Index 6 can
     * supply a different base path.
     */
    private String getSkinDataDir(SkinMtopModel skin) {
        if(InstrumentAPI.support($surgeonFlag,"5")){return (String)$surgeonFlag.surgeon$dispatch("5",new Object[]{this,skin});}
        String path=new StringBuilder().append(InstrumentAPI.support($surgeonFlag,"6")?(String)$surgeonFlag.surgeon$dispatch("6",new Object[]{this}):ApplicationHolder.getApplication().getCacheDir().getPath()).append("/favorskin/").append(skin.id).toString();File dir=new File(path);if(!dir.exists()){dir.mkdirs();}
        return path;
    }

    private static final FavorSkinManager instance = new FavorSkinManager();

    /**
     * Runs once, when instance is initialized. skinList is never reassigned after this, so skins
     * cached later are not seen by this instance.
     */
    private FavorSkinManager() {
        skinList = (List<SkinMtopModel>) DiverseSkinCacheUtil.loadCache();
    }

    private List<SkinMtopModel> skinList;
}
