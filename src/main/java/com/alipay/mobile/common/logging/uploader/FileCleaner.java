/*
 * Keeps log directories from growing without end by deleting files. A directory with at least
 * maxFileCount entries, or any directory passed to cleanOldFiles, loses the first quarter of its
 * listing after sorting by creation-time string. A listing with fewer than four entries instead
 * loses only files over maxSingleFileSize. The limits are static, so every caller shares them, and
 * sizeLimit is read by the task that cleanFilesAsync queues.
 */
package com.alipay.mobile.common.logging.uploader;

import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.FileUtil;
import com.alipay.mobile.common.logging.util.LoggingAsyncTaskExecutor;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 文件清理器，对于长期积压的的文件，不再能上报，清理过期的文件
 * 
 */
public class FileCleaner {
    
    private static FileCleaner instance;
    
    /**
     * 目录下最大文件数
     */
    private static int maxFileCount = 1000;
    
    /**
     * 单个文件大小 10M
     */
    private static int maxSingleFileSize = 10*1024*1024;
    
    /**
     * 文件总大小 50M
     */
    static int sizeLimit = 50*1024*1024;
    
    /**
     * 清理份数
     */
    private static int cleanFraction = 4;
    
    /** 
     * comparator of logfile 
     */
    private static final Comparator<File> fileCreateTimeComparator = new FileCreateTimeComparator();



    private FileCleaner() {

    }

    /**
     * 获取单例
     */
    public static FileCleaner getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists, and the second
        // check inside it stops two threads from each creating one.
        if (null != instance) {
            return instance;
        } else {
            synchronized (FileCleaner.class) {
                if (null != instance) {
                    return instance;
                } else {
                    instance = new FileCleaner();
                    return instance;
                }
            }
        }
    }
    
    /**
     * 设置存储空间上限
     */
    public static void setSizeLimit(int limit) {
        // Takes effect for every later cleanup pass, because the queued task reads the static
        // field when it runs; no range check is made.
        sizeLimit = limit;
    }
    
    /** 
     * 根据文件数量和大小异步清理
     */
    public final void cleanFilesAsync() {
        // Returns at once, and the cleanup runs later on the logging I/O executor.
        LoggingAsyncTaskExecutor.executeIO(new FileCleaner$1(this));
    }
    
    /**
     * 根据文件数量清理
     */
    static void cleanFilesByCount(File desDir) {
        if(desDir == null) {
           return;
        }
        
        try {
            int fileCount = FileUtil.getFileCount(desDir);
            // The count comes from FileUtil, but deletion works on listFiles, so the number
            // removed is a quarter of the listing rather than of this count.
            if(fileCount >= maxFileCount) { // 文件数超过上限，进行部分删除
                
                LoggerFactory.getTraceLogger().warn("FileCleaner", "file count = "+fileCount+", too many files in "+desDir.getName());
                
                File[] files = null;
                try {
                    files = desDir.listFiles();
                } catch (Throwable throwable) {
                    Log.e("FileCleaner", "cleanExpiresFile", throwable);
                }
                
                if (files != null) {
                    Arrays.sort(files, fileCreateTimeComparator);
                    // Integer division: 1200 entries give 300 deletions, taken from the front of
                    // the sorted array.
                    int countToDel = files.length/cleanFraction;
                    for(int i=0; i<countToDel; i++) {
                        File file = files[i];
                        // Directories and entries already gone are skipped but still count toward
                        // countToDel, so fewer files than that may be deleted.
                        if (file != null && file.exists() && file.isFile() ) {
                            try {
                                file.delete();
                                LoggerFactory.getTraceLogger().error("FileCleaner", "cleanExpiresByCount: " + file.getName()
                                        + " is too large or too old, total: " + files.length );
                            } catch (Throwable e) {
                                LoggerFactory.getTraceLogger().warn("FileCleaner", file.getName()+" cleanExpiresFile", e);
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("FileCleaner", "cleanExpiresByCount ex= "+t.toString());
        }
    }
    
    /**
     * 清理旧日志
     *
     * @param dir 目录文件
     */
    static void cleanOldFiles(File dir) {
        if (dir == null) {
            return;
        }
        
        File[] files = null;
        try {
            files = dir.listFiles();
        } catch (Throwable throwable) {
            Log.e("FileCleaner", "cleanExpiresFileInner", throwable);
        }
        
        if (files != null) {
            // For 3 entries, 3/4 would be 0, so size decides instead and only files over 10 MiB
            // are removed; 10 entries give 10/4 = 2 deletions.
            if(files.length < cleanFraction) { // 清理剩的不足一份的时候，按照大小进行清理
                cleanFilesBySize(files);
                
            } else {
                
                Arrays.sort(files, fileCreateTimeComparator);
                int countToDel = files.length/cleanFraction;
                for(int i=0; i<countToDel; i++) {
                    File file = files[i];
                    if (file != null && file.exists() && file.isFile() ) {
                        try {
                            file.delete();
                            LoggerFactory.getTraceLogger().error("FileCleaner", "cleanExpiresFileInner: " + file.getName()
                                    + " is too large or too old, total: " + files.length );
                        } catch (Throwable e) {
                            LoggerFactory.getTraceLogger().warn("FileCleaner", file.getName()+" cleanExpiresFileInner", e);
                        }
                    }
                }
            }
        }
    }
    
	private static void cleanFilesBySize(File[] files) {
		if (files != null) {
			try {
				for (int i = 0; i < files.length; i++) {
					File file = files[i];
					// Age plays no part in this path; only the single-file size limit decides
					// which files are deleted.
					if (file != null && file.exists() && file.isFile() && file.length() > maxSingleFileSize) {
						try {
							file.delete();
							LoggerFactory.getTraceLogger().error("FileCleaner", "cleanExpiredFilesBySize: " + file.getName()
									+ " is too large, total= " + files.length);
						} catch (Throwable e) {
							LoggerFactory.getTraceLogger().warn("FileCleaner", file.getName() + " cleanExpiresFile", e);
						}
					}
				}
			} catch (Throwable t) {
				LoggerFactory.getTraceLogger().warn("FileCleaner", "cleanExpiredFilesBySize ex= " + t.toString());
			}
		}
	}
}
