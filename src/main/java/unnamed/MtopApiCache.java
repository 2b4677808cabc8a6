/*
 * Stores RpcCache objects in the MultiNBCache block store by Java serialization, keyed by a cache
 * key within a named block. The constructor only records the context and cache path in
 * CacheStoreInitializer's static fields. Each cache operation first consults
 * CacheStoreInitializer.checkInit through isCacheEnabled and returns null or false when that check
 * fails. getCache deserializes stored bytes and putCache serializes and writes them. The other
 * methods remove items or whole blocks or apply a block configuration. Store failures are caught
 * and logged, not thrown, so callers see only a null or false result.
 */
package unnamed;

import android.content.Context;

import anetwork.network.cache.CacheBlockConfig;
import anetwork.network.cache.RpcCache;

import com.taobao.nbcache.MultiNBCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;

public class MtopApiCache implements RpcCacheStore {

    /**
     * Values passed after initialization are ignored. Among instances created before it, the last
     * one's values stand.
     */
    public MtopApiCache(Context context, String cachePath){
        // settings only apply while the cache store is not yet initialized
        if(!CacheStoreInitializer.initialized){
          CacheStoreInitializer.cachePath = cachePath;
          CacheStoreInitializer.appContext = context;
        }
    }

    /**
     * Returns null when the store is not ready, the key is absent from the block, or reading or
     * deserializing fails. Otherwise it returns the RpcCache rebuilt from the stored bytes.
     */
    @Override
    public RpcCache getCache(String cacheKey, String cacheBlockName) {
        if(!isCacheEnabled()){
            return null;
        }

        long timeStart = System.currentTimeMillis();
        RpcCache rpcCache = null;
        ObjectInputStream ois = null;
        try
        {
            // The store takes the block name first, then the key.
            byte[] bytes = MultiNBCache.read(cacheBlockName, cacheKey);
            if (bytes == null)
            {
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable))
                {
                    TBSdkLog.d("mtopsdk.ApiCache", "[get] query cacheItem from cachestore is null; " + "cacheKey=" + cacheKey + " ," + "cacheBlockName=" + cacheBlockName);
                }
                return null;
            }
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(bis);
            rpcCache = (RpcCache)ois.readObject();
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                TBSdkLog.d("mtopsdk.ApiCache", "[get] query cachestore and deserialize RpcCache time cost(ms):" + (System.currentTimeMillis() - timeStart) + "," + "cacheKey=" + cacheKey + "," + "cacheBlockName=" + cacheBlockName);
            }

            return rpcCache;
        }
        catch (Throwable e)
        {
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.WarnEnable)) {
                TBSdkLog.w("mtopsdk.ApiCache", "[get] query cachestore and deserialize RpcCache from CacheStore failed.---", e);
            }
            // rpcCache is still null here unless the failure came after the object was read, for
            // example while logging.
            return rpcCache;
        } finally {
          // Closing the object stream also closes the byte stream under it. A close failure is
          // only logged and does not change the value already being returned.
          if (ois != null) {
            try {
              ois.close();
            } catch (IOException e) {
              TBSdkLog.e("mtopsdk.ApiCache", "[get] close ObjectInputStream error  --- " + e.toString());
            }
          }
       }
    }

    /**
     * Returns true only if serialization succeeded and MultiNBCache.write reported success. It
     * returns false when the store is not ready or anything throws.
     */
    @Override
    public boolean putCache(String cacheKey, String cacheBlockName, RpcCache rpcCache) {

    	boolean isSuccess = false;
        if(!isCacheEnabled()){
            return isSuccess;
        }

        long timeStart = System.currentTimeMillis();
        ObjectOutputStream oos = null;
        try
        {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The object is serialized into memory before any store call. If a reachable
                // object is not Serializable, writeObject throws, the catch below handles it, and
                // nothing is written.
                oos = new ObjectOutputStream(bos);
                oos.writeObject(rpcCache);
                // Uses the same block-then-key order as the read in getCache, with the same
                // trailing arguments for every entry.
                isSuccess = MultiNBCache.write(cacheBlockName,cacheKey,bos.toByteArray(),true,-1);
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                TBSdkLog.d("mtopsdk.ApiCache", "[put]put RpcCache result=" + isSuccess + ", time cost(ms):" + (System.currentTimeMillis() - timeStart) + ", cacheKey=" + cacheKey + ", cacheBlockName=" + cacheBlockName);
            }
        }
        catch(Throwable e)
        {
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.WarnEnable)) {
                TBSdkLog.w("mtopsdk.ApiCache", "[put] serialize RpcCache or write Cache failed.---", e);
            }
        } finally {
          if (oos != null) {
            try {
              oos.close();
            } catch (IOException e) {
              TBSdkLog.e("mtopsdk.ApiCache", "[get] close ObjectOutputStream error  --- " + e.toString());
            }
          }
       }

        return isSuccess;

    }

    /**
     * Every public operation except the constructor gates on this before touching MultiNBCache.
     */
    private boolean isCacheEnabled() {
        return CacheStoreInitializer.checkInit();
    }

    /**
     * Empties the block through MultiNBCache.removeBlock. It returns false when the store is not
     * ready or the call throws, and logs the error.
     */
    public boolean clearBlock(String blockName) {

        boolean result = false;
        if(!isCacheEnabled()){
            return result;
        }
        try
        {
            result = MultiNBCache.removeBlock(blockName);
        }
        catch (Throwable e)
        {
            TBSdkLog.e("mtopsdk.ApiCache", "[remove] remove blockName=" + blockName + " error.---" + e.toString());
        }
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i("mtopsdk.ApiCache", "[remove] execute clear all cacheItems in blockName=" + blockName + ";result=" + result);
        }

        return result;
    }

    /**
     * Calls the same MultiNBCache.removeBlock as clearBlock, so the two differ only in their log
     * text.
     */
    public boolean uninstallBlock(String blockName) {
        boolean result = false;
        if(!isCacheEnabled()){
            return result;
        }
        try
        {
            result = MultiNBCache.removeBlock(blockName);
        }
        catch (Throwable e)
        {
            TBSdkLog.e("mtopsdk.ApiCache", "[uninstall] uninstall blockName=" + blockName + " error.---" + e.toString());
        }
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i("mtopsdk.ApiCache", "[uninstall] execute uninstall all cacheItems in blockName=" + blockName + ";result=" + result);
        }

        return result;
    }

    /**
     * Takes the block name before the key, matching the store call below.
     */
    public boolean removeCacheItem(String blockName, String cacheKey) {

        boolean result = false;
        if(!isCacheEnabled()){
            return result;
        }

        try
        {
            result = MultiNBCache.remove(blockName, cacheKey);
        }
        catch (Throwable e)
        {
            TBSdkLog.e("mtopsdk.ApiCache", "[remove] remove cacheItem in blockName=" + blockName + ",cacheKey=" + cacheKey + " error.---" + e.toString());
        }
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i("mtopsdk.ApiCache", "[remove] execute remove cacheItem in blockName=" + blockName + ",cacheKey=" + cacheKey + ";result=" + result);
        }

        return result;
    }


    /**
     * Copies the block settings onto an nbcache ConfigObject and applies them to the named block.
     * A null config or a blank block name is rejected before the readiness check, so it is logged
     * as an error even when the store is not ready.
     */
    public boolean setBlockConfig(CacheBlockConfig blockConfig) {

        boolean result = false;
        if(blockConfig == null || StringUtils.isBlank(blockConfig.blockName)){
            TBSdkLog.e("mtopsdk.ApiCache","[setBlockConfig] invalid CacheBlockConfig=" + blockConfig);
            return result;
        }

        if(!isCacheEnabled()){
            return result;
        }

        com.taobao.nbcache.ConfigObject config = new com.taobao.nbcache.ConfigObject();
        // blockSize is narrowed by the int cast before it reaches the store.
        config.blockSize = (int)blockConfig.blockSize;
        config.isCompress = blockConfig.isCompress;
        config.isEncrypt = blockConfig.isEncrypt;
        config.isRemovable = blockConfig.isRemovable;
        try
        {
            result = MultiNBCache.setBlockConfig(blockConfig.blockName, config);
        }
        catch (Throwable e)
        {
            TBSdkLog.e("mtopsdk.ApiCache","[setBlockConfig] setCacheBlockConfig error.---", e);
        }
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i("mtopsdk.ApiCache","[setBlockConfig] blockConfig=" + blockConfig + ";result=" + result);
        }

        return result;
    }
}
