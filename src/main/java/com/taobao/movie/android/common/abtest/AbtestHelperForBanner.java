/*
 * Binds the base lookups to the banner experiment in the test namespace. It also keeps one
 * process-wide session bucket that callers set; it starts as an empty string.
 */
package com.taobao.movie.android.common.abtest;

public class AbtestHelperForBanner extends AbtestBaseHelper{

    public static String namespace = "tbmovie4androidtest";

    public static String bannerExperiment = "filmListContentBanner_6_6_0";

    //抽样分组标记
    private static String sessionBucket = "";



    /**
     * 设置本次session抽样的实验分组bucket
     */
    public static void setSessionBucket(String experiBucket){
        // Overwrites the static value shared by the whole process.
        AbtestHelperForBanner.sessionBucket = experiBucket;
    }

    /**
     * 本次session抽样的实验分组bucket, 进入应用最初状态则返回空字符串
     */
    public static String getSessionBucket() {
        return sessionBucket;
    }

    /**
     * Returns null unless the passed bucket equals the bucket stored for the banner experiment.
     */
    public static String getBannerConfig(String bucket){
        return getGroupConfig(namespace, bannerExperiment, bucket);
    }

    /**
     * Null when the banner item is missing, expired, has no bucket or targets another app version.
     */
    public static String getBannerBucketName(){
        return getBucketName(namespace,bannerExperiment);
    }
}
