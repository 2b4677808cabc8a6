/*
 * Downloads a URL asynchronously through YKNetwork, either into memory or into a file, and retries
 * failures. Starting a download records the callback and derives the timeout from remote config.
 * It then queues the request on the "OPR" task group. When the request finishes, the result goes
 * to onDownloadDataSucceed or onDownloadFileSucceed, or, on failure, to onDownloadFailed.
 * onDownloadFailed re-queues the same request until mRetryCount passes 3. Stopping sets
 * mHasCanceled, cancels the current request and clears both callbacks. A late onFinish therefore
 * only logs. YKNetwork failure codes are mapped into the 2100 range before they are reported.
 */
package com.youku.android.downloader;

import android.text.TextUtils;
import android.util.Log;

import com.youku.android.utils.ApsConfigUtils;
import com.youku.android.utils.OPRUtils;
import com.youku.android.utils.OprLogUtils;
import com.youku.middlewareservice.provider.task.Priority;
import com.youku.middlewareservice.provider.task.TaskType;
import com.youku.network.Callback;
import com.youku.network.YKNetwork;
import com.youku.network.YKResponse;
import com.youku.network.config.YKNetworkConfig;

import java.io.FileOutputStream;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import unnamed.TaskDispatcher;

public class OPRDownloaderNetworkSDK extends OPRDownloaderBase {

	private static final String TAG = "OPR_v3_NetworkSDK";
	
	private static final int OPR_NETWORKSDK_UNKNOWN_ERROR = 2100;
	private static final int OPR_NETWORKSDK_ERROR_INIT = 2101;
	private static final int OPR_NETWORKSDK_ERROR_READ_STREAM = 2102;
	private static final int OPR_NETWORKSDK_ERROR_READ_RESPONSE = 2103;
	private static final int OPR_NETWORKSDK_ERROR_ASYN_ONFAILURE = 2104;
	private static final int OPR_NETWORKSDK_ERROR_SYN_ONFAILURE = 2105;
	private static final int OPR_NETWORKSDK_ERROR_CONSTRUCT_FAILURE = 2106;
	private static final int OPR_NETWORKSDK_ERROR_SOCKET_EXCEPTION = 2107;
	private static final int OPR_NETWORKSDK_ERROR_SOCKET_TIME_OUT = 2108;
	private static final int OPR_NETWORKSDK_ERROR_UNKNOWN_SERVICE = 2109;
	private static final int OPR_NETWORKSDK_ERROR_UNKNOWN_HOST = 2110;
	private static final int OPR_NETWORKSDK_ERROR_CONNECT_EXCEPTION = 2111;
	private static final int OPR_NETWORKSDK_ERROR_SSLPEER_UNVERIFIED = 2112;
	private static final int OPR_NETWORKSDK_ERROR_NO_ROUTE_HOST = 2113;
	private static final int OPR_NETWORKSDK_ERROR_NO_EXCEPTION_MESSAGE = 2114;
	private static final int OPR_NETWORKSDK_ERROR_HEADER_RESPONSE = 2115;
	private static final int OPR_NETWORKSDK_ERROR_RESPONSE_LENGTH_LIMIT = 2116;
	private static final int OPR_NETWORKSDK_ERROR_TIMEOUT = 2117;
	private static final int OPR_NETWORKSDK_ERROR_NO_NET = 2118;
	private static final int OPR_NETWORKSDK_ERROR_INTERNAL_ERROR = 2119;

	private YKNetwork mYKNetwork = null;
	/**
	 * Set by either stop method and cleared by either start. The async completion checks it so
	 * that it reports nothing after a stop.
	 */
	private boolean mHasCanceled = false;
	private OPRDownloaderDataCallback mDataCallback = null;
	private OPRDownloaderFileCallback mFileCallback = null;
	/**
	 * Counts failed attempts for the current request. It is reset to 0 after a success and after
	 * the final error is reported.
	 */
	private int mRetryCount = 0;

	// maps YKNetwork error codes (-3001..-3018) to OPR error codes (2101..2118)
	private int ConvertYKNetworkErrorCode(int ykNetworkErrorCode) {
		// Any YKNetwork code outside -3001..-3018 falls through to 2100.
		int oprErrorCode = OPR_NETWORKSDK_UNKNOWN_ERROR;

		switch (ykNetworkErrorCode) {
		case -3001:
			oprErrorCode = OPR_NETWORKSDK_ERROR_INIT;
			break;
		case -3002:
			oprErrorCode = OPR_NETWORKSDK_ERROR_READ_STREAM;
			break;
		case -3003:
			oprErrorCode = OPR_NETWORKSDK_ERROR_READ_RESPONSE;
			break;
		case -3004:
			oprErrorCode = OPR_NETWORKSDK_ERROR_ASYN_ONFAILURE;
			break;
		case -3005:
			oprErrorCode = OPR_NETWORKSDK_ERROR_SYN_ONFAILURE;
			break;
		case -3006:
			oprErrorCode = OPR_NETWORKSDK_ERROR_CONSTRUCT_FAILURE;
			break;
		case -3007:
			oprErrorCode = OPR_NETWORKSDK_ERROR_SOCKET_EXCEPTION;
			break;
		case -3008:
			oprErrorCode = OPR_NETWORKSDK_ERROR_SOCKET_TIME_OUT;
			break;
		case -3009:
			oprErrorCode = OPR_NETWORKSDK_ERROR_UNKNOWN_SERVICE;
			break;
		case -3010:
			oprErrorCode = OPR_NETWORKSDK_ERROR_UNKNOWN_HOST;
			break;
		case -3011:
			oprErrorCode = OPR_NETWORKSDK_ERROR_CONNECT_EXCEPTION;
			break;
		case -3012:
			oprErrorCode = OPR_NETWORKSDK_ERROR_SSLPEER_UNVERIFIED;
			break;
		case -3013:
			oprErrorCode = OPR_NETWORKSDK_ERROR_NO_ROUTE_HOST;
			break;
		case -3014:
			oprErrorCode = OPR_NETWORKSDK_ERROR_NO_EXCEPTION_MESSAGE;
			break;
		case -3015:
			oprErrorCode = OPR_NETWORKSDK_ERROR_HEADER_RESPONSE;
			break;
		case -3016:
			oprErrorCode = OPR_NETWORKSDK_ERROR_RESPONSE_LENGTH_LIMIT;
			break;
		case -3017:
			oprErrorCode = OPR_NETWORKSDK_ERROR_TIMEOUT;
			break;
		case -3018:
			oprErrorCode = OPR_NETWORKSDK_ERROR_NO_NET;
			break;

        default:
            break;
		}

		return oprErrorCode;
	}

	@Override
	public synchronized void StartDownloadData(final String url, final OPRDownloaderDataCallback callback) {
		super.StartDownloadData(url, callback);

		// Clearing the flag here re-enables result delivery, which may have been turned off by an
		// earlier stop.
		mHasCanceled = false;
		mDataCallback = callback;
		final int coreConfigTimeout = getTimeoutConf();
		// An empty file argument is what later selects the in-memory branch in DownloadData.
		StartDownloadTask(url, "", coreConfigTimeout);
	}
	
	@Override
	public synchronized void StartDownloadFile(final String url, final String outputFilePath, final OPRDownloaderFileCallback callback) {
		super.StartDownloadFile(url, outputFilePath, callback);
		
		mHasCanceled = false;
		mFileCallback = callback;
		final String[] temp = url.split("/");
		String path;
		if (outputFilePath.endsWith("/")) {
			path = outputFilePath + temp[temp.length - 1];
		} else {
			path = outputFilePath + "/" + temp[temp.length - 1];
		} // if
		final int coreConfigTimeout = getTimeoutConf();
		StartDownloadTask(url, path, coreConfigTimeout);
	}

	@Override
	public synchronized void StopDownloadData() {
		super.StopDownloadData();

		Log.e(TAG, "StopDownloadData");

		// The flag is raised before the request is cancelled, so a completion that races with this
		// stop still sees the cancel and only logs.
		mHasCanceled = true;
		if (null != mYKNetwork) {
			mYKNetwork.cancel();
			mYKNetwork = null;
		} // if

		mDataCallback = null;
		mFileCallback = null;
	}

	@Override
	public synchronized void StopDownloadFile(String file) {
		super.StopDownloadFile(file);

		Log.e(TAG, "StopDownloadFile, url: " + file);

		mHasCanceled = true;
		if (null != mYKNetwork) {
			mYKNetwork.cancel();
			mYKNetwork = null;
		} // if

		mDataCallback = null;
		mFileCallback = null;
	}

	private boolean ShouldUseNetworkSdk() {
		String isUseNetworkSdk = ApsConfigUtils.getInstance().getConfig("ns_opr2_subtitle", "key_subtitle_use_networksdk", "1");
		// Returns true only when the configured value is exactly "1"; null, empty or any other
		// text selects the default call type.
		if (!TextUtils.isEmpty(isUseNetworkSdk) && isUseNetworkSdk.equals("1")) {
			return true;
		} else {
			return false;
		}
	}

	private synchronized void DownloadData(final String url, final String file, final int timeout) {
		Map<String, String> params = new HashMap<>();
		YKNetwork.Builder builder = new YKNetwork.Builder();
		// YKNetwork's own retry count of 3 applies inside each attempt. The onDownloadFailed
		// retries described below come on top of these.
		builder.url(url).connectTimeout(timeout).readTimeout(timeout).method("GET").retryTimes(3).autoRedirect(true).params(params);
		if (ShouldUseNetworkSdk()) {
			builder.callType(YKNetworkConfig.CallType.NETWORKSDK);
		}
		// The field is overwritten on every attempt, so a stop cancels only the most recently
		// built request.
		mYKNetwork = builder.build();
		mYKNetwork.asyncCall(new Callback() {

			@Override
			public void onFinish(YKResponse cp) {
				if (!mHasCanceled) {
					boolean isSuccess = cp.isCallSuccess();
					if (isSuccess) {
						byte[] data = cp.getBytedata();
						try {
							OprLogUtils.TLogPrintWithLogcat(TAG, "OPRDownloaderNetworkSDK success ass url: " + url +
									", success: " + isSuccess + ", timeout: " + timeout +
									", retryCount: " + mRetryCount + ", md5: " + OPRUtils.generateMD5(data));
						} catch (NoSuchAlgorithmException e) {
							e.printStackTrace();
						}
						// An empty path means the caller wanted the bytes. Otherwise the bytes are
						// written to disk first, and the file callback receives the path and the
						// byte count.
						if (TextUtils.isEmpty(file)) {
							onDownloadDataSucceed(data);
						} else {
							try {
								FileOutputStream fos = new FileOutputStream(file);
								try {
									fos.write(data);
								} finally {
									fos.close();
								}
								int returnLength = data.length;
								onDownloadFileSucceed(file, returnLength);
							} catch (Throwable e) {
								e.printStackTrace();
								// Failing to open or write the file counts as a failed attempt
								// with code 2119, so it is retried like a network error.
								onDownloadFailed(url, file, timeout, OPR_NETWORKSDK_ERROR_INTERNAL_ERROR, "yknetwork internal error");
							}
						}
					} else {
						int oprCode = ConvertYKNetworkErrorCode(cp.getYkErrorCode());
						String errorMsg = cp.getYkErrorMsg();
						OprLogUtils.TLogPrintWithLogcat(TAG, "OPRDownloaderNetworkSDK failed ass url: " + url +
								", success: " + isSuccess + ", timeout: " + timeout +
								", retryCount: " + mRetryCount + ", errorCode: "+ oprCode +
								", errorMsg: " + errorMsg);
						onDownloadFailed(url, file, timeout, oprCode, errorMsg);
					}
				} else {
					OprLogUtils.TLogPrintWithLogcat(TAG, "ykNetwork has been canceled: " + cp.getYkErrorCode() + ", msg: " + cp.getYkErrorMsg());
				}
			}

		});
	}

	private void StartDownloadTask(final String url, final String file, final int timeout) {
		// The "OPR" group is set to a concurrency of 2 on every dispatch, before the download runs
		// as an immediate-priority task.
		TaskDispatcher.setGroupConcurrency("OPR", 2);
		TaskDispatcher.runTask("OPR", "OPRDownloaderTask", TaskType.CPU, Priority.IMMEDIATE, new Runnable() {
			@Override
			public void run() {
				DownloadData(url, file, timeout);
			}
		});
    }

	private int getTimeoutConf() {
		// The fallback is 5 seconds, or 10 for the international package name.
		int defaultTimeout = 5;
		String packageName = OPRUtils.getPackageName();
		if ("com.youku.international.phone".equals(packageName)) {
			defaultTimeout = 10;
		}

		String returnValue = ApsConfigUtils.getInstance().getConfig("ns_opr2_subtitle", "key_subtitle_download_timeout", String.valueOf(defaultTimeout));
		int retryNum = defaultTimeout; // 单位： 秒
		try {
			if (!TextUtils.isEmpty(returnValue)) {
				retryNum = Integer.valueOf(returnValue);
				// The configured seconds must fall in 1..999. For example, "8" gives 8000 ms,
				// while "0" or "1000" fall back to the default. Non-numeric text throws before the
				// assignment, which leaves the default in place.
				if (retryNum <= 0 || retryNum >= 1000) {
					retryNum = defaultTimeout;
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		// The returned value is in milliseconds, the unit passed to connectTimeout and
		// readTimeout.
		retryNum *= 1000;
		return retryNum;
	}

	private synchronized void onDownloadDataSucceed(byte[] data) {
		Log.e(TAG, "onDownloadDataSucceed");
		if (null != mDataCallback) {
			mDataCallback.OnOPRDownloaderDataReady(data);
		} else {
			OprLogUtils.TLogPrintWithLogcat(TAG, "onDownloadDataSucceed mCallback is null, should not be here");
		}
		// The counter is reset so that the next download gets its full number of retries.
		mRetryCount = 0;
	}

	private synchronized void onDownloadFailed(String url, String file, int timeout, int errorCode, String errorMessage) {
		Log.e(TAG, "onDownloadFailed: " + url + ", " + file + ", " + timeout + ", " + errorCode);
		// A negative count is clamped to 0 before the increment, so the first failure is always
		// counted as 1.
		if (mRetryCount <= 0) {
			mRetryCount = 0;
		}

		++mRetryCount;
		// Failures 1 to 3 re-queue the request, and the fourth reports the error (count 4 > 3). A
		// stop that lands after onFinish's check ends the retries at once. The error is reported
		// only through mDataCallback; when that callback is null, only a log line is written.
		if (mHasCanceled || mRetryCount > 3) {
			if (null != mDataCallback) {
				mDataCallback.OnOPRDownloaderDataError(errorCode, errorMessage);
			} else {
				OprLogUtils.TLogPrintWithLogcat(TAG, "onDownloadFailed mCallback is null, should not be here");
			}
			mRetryCount = 0;
		} else {
			// Retries reuse the original URL, path and timeout; the config is not read again.
			StartDownloadTask(url, file, timeout);
		}
	}

	private synchronized void onDownloadFileSucceed(String path, int size) {
		Log.e(TAG, "onDownloadFileSucceed, file: " + path + ", length: " + size);
		if (null != mFileCallback) {
			mFileCallback.OnOPRDownloaderFileReady(path, size);
		} else {
			OprLogUtils.TLogPrintWithLogcat(TAG, "onDownloadFileSucceed mCallback is null, should not be here");
		}
		mRetryCount = 0;
	}

}
