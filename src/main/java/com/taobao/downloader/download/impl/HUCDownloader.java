/*
 * Downloads one task's URL into a directory over HttpURLConnection and reports the outcome to an
 * IListener. download checks the pause and cancel flags, then retryDownload repeats
 * attemptDownload while the error is the network code -12. attemptDownload reuses a finished file
 * or a complete ".download" temp file when size and MD5 match; otherwise fetchToFile resumes the
 * temp file with a Range request. writeStream appends the body and reports progress. On success
 * the temp file is renamed to the final name. Error codes live in task.errorCode: 10 fetched, 11
 * cache hit, and negative codes for failures.
 */
package com.taobao.downloader.download.impl;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.downloader.download.Config;
import com.taobao.downloader.download.IDownloader;
import com.taobao.downloader.download.IListener;
import com.taobao.downloader.manager.task.Task;
import com.taobao.downloader.util.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class HUCDownloader implements IDownloader {
	
	/**
	 * Used by getConfig whenever config is null; nothing in this class assigns config.
	 */
	private static final Config defaultConfig = new Config();
	private Config config;
	private IListener listener;
	private String downloadDir;
	/**
	 * Set from other threads and polled between reads in writeStream. Nothing here clears either
	 * flag, so once set, every later download on this instance fails with -17 or -16.
	 */
	private volatile boolean paused;
	private volatile boolean cancelled;
	/**
	 * Running byte count sent by reportProgress; seeded with the resume offset in fetchToFile.
	 */
	private long downloadedBytes = 0;
	
	public Config getConfig() {
		return config == null ? defaultConfig : config;
	}
	
	@Override
	public void cancel() {
		cancelled = true;
	}
	
	@Override
	public void pause() {
		paused = true;
	}
	
	@Override
	public void download(Task task, IListener listener) {
		this.listener = listener;
		this.downloadDir = task.storeDir;
		
		// Cancel is checked before pause, so with both set the code is -16.
		if(cancelled) {
			Utils.log(task.item.url, "user cancel");
			task.success = false;
			task.errorCode = -16;
		} else if(paused) {
			Utils.log(task.item.url, "user pause");
			task.success = false;
			task.errorCode = -17;
		} else {
			retryDownload(task);
		}
		
		if(task.success) {
			Utils.log(task.item.url, "success");
			reportSuccess(task);
		} else {
			Utils.log(task.item.url, "fail " + task.errorCode);
			reportFailure(task);
		}
	}
	
	private void retryDownload(Task task) {
		// With maxRetryCount 3 the loop runs three attempts with sleeps of 1, 2 and 3 times
		// retryInterval. The last sleep happens before the break check.
		Config config = getConfig();
		
		int retryCount = 0;
		while (true) {
			// Only the first attempt passes resume as false, so progress is reset to the resume
			// offset only once.
			attemptDownload(task, retryCount > 0);
			// only network errors (-12) are retried
			if(-12 != task.errorCode) {
				return;
			}
			
			retryCount++;
			try {
				Thread.sleep((long) retryCount * config.retryInterval);
				Utils.log(task.item.url, "retry " + retryCount);
				String retryMessage = "retry download after wait " + retryCount * config.retryInterval;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			// A maxRetryCount of zero still allows the single attempt above.
			if (retryCount >= config.maxRetryCount || !config.canRetry()) {
				break;
			}
		}
	}
	
	private void attemptDownload(Task task, boolean resume) {
		URL url;
		try {
			url = new URL(task.item.url);
		} catch (Throwable e) {
			Utils.log(task.item.url, "exception: new url");
			Log.e("Downloader", "on exception", e);
			task.success = false;
			task.errorCode = -10;
			return;
		}
		
		String fileName;
		// An empty name falls back to the last path segment of the URL, e.g. "a.apk" for
		// "/x/a.apk?v=1".
		if(TextUtils.isEmpty(task.item.name)) {
			fileName = new File(url.getFile()).getName();
		} else {
			fileName = task.item.name;
		}
		File cacheFile = new File(downloadDir, fileName);
		File tmpFile = new File(downloadDir, fileName + ".download");
		// Rejects names that escape the directory. For example, "../x" in "/data/dl" resolves
		// outside it and gives -11.
		if(!isInsideDir(downloadDir, cacheFile) || !isInsideDir(downloadDir, tmpFile)) {
			Utils.log(task.item.url, "exception: file name");
			task.success = false;
			task.errorCode = -11;
			return;
		}
		task.storeFilePath = cacheFile.getAbsolutePath();
		
		// A size of 0 means the size is unknown, so only the MD5 decides.
		if(cacheFile.exists()
				&& (0 == task.item.size || task.item.size == cacheFile.length())
				&& Utils.checkMd5(task.item.md5, task.storeFilePath)) {
			Utils.log(task.item.url, "hit cache");
			task.success = true;
			task.errorCode = 11;
		} else if(tmpFile.exists()
				&& (0 == task.item.size || task.item.size == tmpFile.length())
				&& Utils.checkMd5(task.item.md5, tmpFile.getAbsolutePath())){
			Utils.log(task.item.url, "hit tmp cache");
			task.success = true;
			task.errorCode = 11;
			
			tmpFile.renameTo(cacheFile);
		} else {
			fetchToFile(url, task, tmpFile, resume);
			
			// size mismatch after a resumed download: start again from scratch
			if(-14 == task.errorCode) {
				tmpFile.delete();
				fetchToFile(url, task, tmpFile, false);
			}
			
			// A cancelled download discards its partial bytes. A paused one (-17) keeps them for a
			// later Range resume.
			if(task.errorCode == -16) {
				tmpFile.delete();
			}
			
			if(task.success) {
				if(Utils.checkMd5(task.item.md5, tmpFile.getAbsolutePath())){
					tmpFile.renameTo(cacheFile);
				} else {
					Utils.log(task.item.url, "md5 error");
					task.success = false;
					task.errorCode = -15;
				}
			}
		}
	}
	
	private static boolean isInsideDir(String dir, File file) {
		try {
			// Resolving "." gives the canonical directory path. The separator is appended so
			// "/data/dl2/x" does not count as inside "/data/dl".
			String base = new File(dir, ".").getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	private void fetchToFile(URL url, Task task, File tmpFile, boolean resume) {
		long from = 0;
		HttpURLConnection connection;
		try {
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(getConfig().connectTimeout);
			connection.setReadTimeout(getConfig().readTimeout);
			connection.setInstanceFollowRedirects(getConfig().followRedirects);
		} catch (IOException e) {
			Utils.log(task.item.url, "exception: open connection");
			task.errorCode = -12;
			return;
		}
		
		// continue a partial download with a Range request
		if (tmpFile.exists()) {
			Utils.log(task.item.url, "range mode");
			
			// For example, a 300-byte temp file with an expected 1000 bytes sends "bytes=300-". A
			// file already at or past the expected size is deleted and fetched again in full.
			from = tmpFile.length();
			if (0 == task.item.size || from < task.item.size) {
				connection.addRequestProperty("Range", "bytes=" + from + "-");
			} else {
				tmpFile.delete();
				from = 0;
			}
		}
		
		InputStream is = null;
		RandomAccessFile file = null;
		try {
			connection.connect();
			final int responseCode = connection.getResponseCode();
			Utils.log(task.item.url, "response code :" + responseCode);
			if (responseCode >= 200 && responseCode < 300) {
				// On a retry the counter keeps the bytes already reported and is not set back to
				// the offset.
				if(!resume) {
					downloadedBytes = from;
					reportProgress();
				}
				is = connection.getInputStream();
				try {
					file = new RandomAccessFile(tmpFile, "rw");
				} catch (FileNotFoundException e) {
					Utils.log(task.item.url, "exception: file");
					Log.e("Downloader", "on exception", e);
					task.errorCode = -11;
					return;
				}
				// A 200 to a Range request carries the whole body, so the partial bytes are dropped.
				if (200 == responseCode && from > 0) {
					file.setLength(0);
					downloadedBytes = 0;
					reportProgress();
				}
				// writeStream appends at the current end of file, after any resumed bytes.
				task.errorCode = writeStream(task.item.url, task.item.size, is, file);
			} else {
				task.errorCode = -12;
			}
		} catch (Throwable e) {
			Utils.log(task.item.url, "exception:" + e.getMessage());
			Log.e("Downloader", "on exception", e);
			
			task.errorCode = -12;
		} finally {
			// Only writeStream's 10 counts as success here; every other path leaves task.success
			// false.
			task.success = (10 == task.errorCode);
			
			if(!task.success) {
				// For failures, errorMsg gets the status code and headers, which reportFailure
				// later prefixes.
				task.errorMsg = getResponseInfo(connection);
			}
			
			if (file != null){
				try {
					file.close();
				} catch (IOException e) {
					Log.e("Downloader", "on exception", e);
				}
			}

			if (is != null){
				try {
					is.close();
				} catch (IOException e) {
					Log.e("Downloader", "on exception", e);
				}
			}

			connection.disconnect();
		}
	}
	
	// Appends the stream to the file; returns 10 on success or a negative error code.
	private int writeStream(String url, long expectedLength, InputStream is, RandomAccessFile file) {
		if (null == is || null == file) {
			return -11;
		}
		
		try {
			FileChannel channel = file.getChannel();
			// Positioning at the end makes every write an append. After setLength(0) the position
			// is zero.
			channel.position(file.length());
			
			byte[] buf = new byte[8192];
			BufferedInputStream bis = new BufferedInputStream(is, 8192);
			int len = 0;
			
			while(true) {
				// The flags are checked once per 8 KB read, so a pause or cancel takes effect
				// after at most one more buffer.
				if(paused) {
					return -17;
				}
				if(cancelled) {
					return -16;
				}
				
				try {
					len = bis.read(buf, 0, 8192);
				} catch (Throwable e) {
					Utils.log(url, "exception: read buffer");
					Log.e("Downloader", "on exception", e);
					
					return -12;
				}
				
				// end of stream: the file must have the expected length, if one is known
				if(-1 == len) {
					// file.length() includes the resumed bytes, so the whole file is compared with
					// the expected size, not just this response.
					if ((0 == expectedLength || expectedLength == file.length())) {
						return 10;
					} else {
						return -14;
					}
				}
				
				channel.write(ByteBuffer.wrap(buf, 0, len));
				
				downloadedBytes += len;
				reportProgress();
			}
		} catch (IOException e) {
			Utils.log(url, "exception: save data io exception");
			Log.e("Downloader", "on exception", e);
			
			return -11;
		}
	}
	
	private void reportFailure(Task task) {
		if (listener != null) {
			// Codes -10, -11 and -12 keep the response info after a fixed prefix. Any other
			// failure code replaces errorMsg entirely.
			switch(task.errorCode) {
				case -10:
					task.errorMsg = "url\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd CDN HEAD INFO: " + task.errorMsg;
					break;
				case -11:
					task.errorMsg = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd CDN HEAD INFO: " + task.errorMsg;
					break;
				case -12:
					task.errorMsg = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd CDN HEAD INFO: " + task.errorMsg;
					break;
				default:
					task.errorMsg = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
			}
			listener.onResult(task);
		}
	}
	
	private void reportSuccess(Task task) {
		if (listener != null) {
			listener.onResult(task);
		}
	}
	
	private void reportProgress() {
		if (listener != null) {
			listener.onProgress(downloadedBytes);
		}
	}
	
	private String getResponseInfo(HttpURLConnection httpResponse) {
		String result;
		if (httpResponse == null)
			result = "HttpResponse is empty!";
		else {
			// If reading the status fails, stateCode stays 0 and the Location header is skipped.
			int stateCode = 0;
			StringBuilder sb = new StringBuilder();
			try{
				stateCode = httpResponse.getResponseCode();
				sb.append(" statusCode-->" + stateCode);
			} catch (IOException e) {
				e.printStackTrace();
			}

			sb.append(" Via-->");
			sb.append(httpResponse.getHeaderField("Via"));

			// The Location header is added only for 301 and 302, where redirects were not
			// followed.
			if (301 == stateCode || 302 == stateCode) {
				sb.append(" Location-->")
						.append(httpResponse.getHeaderField("Location"));
			}
			result = sb.toString();
		}
		return result;
	}
}
