/*
 * Bit stream served from local cache; its download state decides whether a playback position falls
 * within the cached part.
 */
package com.youku.playerservice.axp.item;

public class CacheBitStream extends BitStream {

    private CacheType mCacheType ;

    public CacheBitStream(Quality quality, String cdn, Codec codec, int dolby) {
        super(quality, cdn, codec, dolby);
    }

    public CacheType getCacheType() {
        return mCacheType;
    }


    public void setCacheType(CacheType mCacheType) {
        this.mCacheType = mCacheType;
    }



    /**
     * 当前缓存码率是否在缓存区间
     */
    public boolean isInCacheRange(long positionMs) {
        if (mCacheType == CacheType.DOWNLOADING) {
            double downloadDuration = 0;
            try {
                downloadDuration = Double.parseDouble(getString("downloadDuration", "0"));
            } catch(Exception e) {
                e.printStackTrace();
            }
            // E.g. downloadDuration 60000 accepts positions below 55000; a parse failure leaves 0,
            // rejecting every non-negative position.
            return getDuration() > 0 && positionMs < downloadDuration - 5000;
        }
        // Finished or unset type counts every position as cached.
        return true;
    }

    public  enum CacheType{
         DOWNLOADING,
         FINISH
    }

}
