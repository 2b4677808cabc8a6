/*
 * Exposes a music download as an InputStream that can be read while the download is still running.
 * The constructor builds a MusicShareData object that is shared by a MusicProducer and a
 * MusicConsumer. The producer runs on its own thread, which starts at once, and the consumer
 * serves every read. Status, content type and length all come from the same shared object. On
 * error, the cached song and bitmap files are deleted off the calling thread.
 */
package com.alipay.multimedia.apxmmusic;

import androidx.annotation.NonNull;

import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.multimedia.common.config.item.PlayerConf;
import com.alipay.multimedia.common.logging.MLog;
import com.alipay.multimedia.common.logging.MusicDownloadBehavior;
import com.alipay.multimedia.utils.CacheUtils;
import com.alipay.multimedia.utils.HttpdUtils;
import com.alipay.multimedia.utils.MusicUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class MusicFile extends InputStream {
	private static final String TAG = "MusicFile";
	static final MLog logger = MusicUtils.getPlayLogger(TAG);
	final MusicShareData mMusicShareData;
	private final MusicConsumer mDownloadConsumer;
	
	public MusicFile(String cacheKey, String path, long contentLength, MusicDownloadBehavior downloadBehavior) {
	    // 创建数据共享对象
	    mMusicShareData = new MusicShareData(cacheKey, path, contentLength, downloadBehavior);
	    // 初始化使用者
	    mDownloadConsumer = new MusicConsumer(mMusicShareData, contentLength);
		 // 初始化生产者
	    MusicProducer mMusicProducer = new MusicProducer(mMusicShareData);
		 // 启动下载
	    Thread mDownloadProcess = new Thread(mMusicProducer, "MusicDownload");
	    // The download starts as soon as the object exists. No thread reference is kept, so the
	    // thread cannot be joined or interrupted from here.
	    mDownloadProcess.start();
	}
	
	public long getContentLength() {
	    return mMusicShareData.getContentLength();
	}
	
	public String getContentType() {
	    return mMusicShareData.getContentType();
	}
	
	@Override
	public int read() {
	    return mDownloadConsumer.read();
	}
	
	@Override
	public int read(@NonNull byte[] b, int off, int len) throws IOException {
	    return mDownloadConsumer.read(b, off, len);
	}
	
	final void clearDownloadData() {
		  try {
	        String songCachePath = mMusicShareData.getCachePath();
	        String songBitmapCachePath = mMusicShareData.getBitmapCachePath();
	        File songCacheFile = new File(songCachePath);
	        File songBitmapCacheFile = new File(songBitmapCachePath);
	        // 删除缓存
	        if (songCacheFile.exists()) {
	          songCacheFile.delete();
	        }
	        // 删除位图
	        if (songBitmapCacheFile.exists()) {
	        	songBitmapCacheFile.delete();
	        }
	    } catch (Throwable th) {
	        logger.e("onError.e="+th);
	    }finally {
	    	// This sits in finally, so the cache entry for this key is dropped whenever the player
	    	// config allows it, even if deleting the files above threw.
	    	PlayerConf playerConf = mMusicShareData.getPlayerConf();
	    	if(playerConf != null && playerConf.checkDelCacheFile()) {
	    		CacheUtils.deleteCacheFile(mMusicShareData.getCacheKey());
	    	}
	    }
	}
	
	public void finish() {
	    mDownloadConsumer.finish();
	}
	
	public int getStatus() {
	    return mMusicShareData.getStatus();
	}
	
	public int getErrorCode() {
	    // Returns the HTTP status stored in the shared data, not a separate error code.
	    return mMusicShareData.getHttpStatus();
	}
	
	public void onError() {
	    // Cleanup runs as a NORMAL task through HttpdUtils, not on the caller's thread, so onError
	    // returns before the files are gone.
	    HttpdUtils.asyncExcuteTask(TaskScheduleService.ScheduleType.NORMAL, new Runnable() {
	        @Override
	        public void run() {
	            clearDownloadData();
	        }
	    });
	}
}
