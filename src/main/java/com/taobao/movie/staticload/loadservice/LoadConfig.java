/*
 * Holds the fixed settings for downloadable native libraries: where their files live under the
 * app's files directory, and an enum that maps each numeric type to a tag, a load priority and an
 * unzip flag. getSoConfigByType is the lookup that the other helpers build on, and SoState names
 * the load states reported to callers.
 */
package com.taobao.movie.staticload.loadservice;

import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.staticload.download.DownloadUtils;

import java.io.File;

public class LoadConfig {

    /**
     * @return
     * @desc 获取文件夹的路径
     */
    public static final File getSoDir() {
        // A new File is built on each call, and building it does not create the directory on disk.
        return new File(MovieAppInfo.getInstance().getApplication().getFilesDir(), "sofile");
    }

    /**
     * @param fileName
     * @return
     * @desc 获取精确的文件路径
     */
    public static String getSoFilePath(String fileName) {

        // For example, "x.so" resolves to the files directory, then sofile, then x.so, joined with
        // the platform separator.
        return getSoDir().getAbsolutePath() + File.separator + fileName;
    }

    /**
     * Only types 1 and 2 map to a constant; any other type returns null.
     */
    public static SoConfig getSoConfigByType(int type) {
        final SoConfig config;

        switch (type) {
            case 1:
                config = SoConfig.NEBULA;
                break;
            case 2:
                config = SoConfig.YOUKU;
                break;
            default:
                config = null;
        }
        return config;
    }

    public static String getEncodedTagByType(int type){
        // Requires type 1 or 2, because for any other type getSoConfigByType returns null and
        // getTag has nothing to be called on.
        return DownloadUtils.encodeTag(getSoConfigByType(type).getTag());
    }

    /**
     * 需要加载的so的类型
     */
    public enum SoConfig {

        /**
         * 星云
         */
        NEBULA(1, "nebula", 2,
                false),

        /**
         * The type-2 constant has priority 1 and needs unzipping, while the type-1 constant above
         * has priority 2 and does not.
         */
        YOUKU(2, "youku", 1, true);

        private int mType;
        private String mTag;
        private int mPriority;
        private boolean mNeedUnZip;

        SoConfig(int type, String tag, int priority, boolean needUnZip) {
            mType = type;
            mTag = tag;
            mPriority = priority;
            mNeedUnZip = needUnZip;
        }

        public int getType() {
            return mType;
        }

        public String getTag() {
            return mTag;
        }

        public int getPriority() {
            return mPriority;
        }

        public boolean isNeedUnZip() {
            return mNeedUnZip;
        }
    }

    /**
     * so加载的状态
     */
    public enum SoState {
        //不存在状态
        NOEXIST("noexist"),

        //加载中的状态
        LOADING("loading"),

        //存在的状态
        EXIST("exist");

        private String mState;

        SoState(String state) {
            mState = state;
        }

        public String getState() {
            return mState;
        }

    }
}
