/*
 * Sends one log upload request through the Mtop client. upload checks the business and event
 * types, refills the shared static parameter map, resets the retry counter and passes the fixed
 * API name to sendRequest. sendRequest builds a request whose data is that map turned into a data
 * string, attaches a finish listener and sends it asynchronously. When the API reports failure,
 * the listener retries the stored call until retryCount passes maxRetryCount, then logs an error.
 * All state is static, so every upload shares one parameter map, one call id and one counter.
 */
package com.youku.YouKuTLogUploader;

import com.taobao.tao.log.TLog;

import java.util.HashMap;

import mtopsdk.mtop.common.ApiID;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.ReflectUtil;

import unnamed.MtopProvider;

public class YouKuTLogUploader
{

  /**
   * Static callback that sendRequest and its listener check for null before choosing a result
   * code.
   */
  static YouKuTLogUploader.UploadCallback uploadCallback = null;
  /**
   * Call handle from the most recent sendRequest; the listener retries through it.
   */
  static ApiID apiId = null;
  private static String apiName = "mtop.alibaba.abird.tlog.upload";
  private static String apiVersion = "1.0";
  /**
   * Failures counted since upload last reset it; with maxRetryCount 2 a request goes out at most
   * three times: fail gives 1, retry, fail gives 2, retry, fail gives 3, which is over the limit,
   * so the error is logged.
   */
  static int retryCount;
  static int maxRetryCount;
  /**
   * Reused by every upload, which clears it first so keys from an earlier upload are not sent
   * again.
   */
  private static HashMap<String, String> logParams;

  static
  {
    retryCount = 0;
    maxRetryCount = 2;

    logParams = new HashMap();
  }

  private static void sendRequest(String paramString, HashMap<String, String> paramHashMap)
  {
    // An empty API name is logged and nothing is sent; a null one would throw here, before the try
    // block.
    if (paramString.equalsIgnoreCase(""))
    {
      TLog.loge("YouKuTLogUploader", "YouKuTLogUploader", "TLOG\u4E3B\u52A8\u4E0A\u62A5url\u4E3A\u7A7A");
      if (uploadCallback != null)
      {
        YouKuTLogUploader.YKTLogUploaderErrorCode localYKTLogUploaderErrorCode = YouKuTLogUploader.YKTLogUploaderErrorCode.YKTLogUploaderErrorCodeHost;
      }
    }
    else
    {
      try
      {
        Mtop localMtop = MtopProvider.getMtop();
        MtopRequest localMtopRequest = new MtopRequest();
        localMtopRequest.setApiName(paramString);
        localMtopRequest.setVersion(apiVersion);
        localMtopRequest.setNeedEcode(false);
        // The request data is built from the map, which upload always fills with businessType and
        // eventType.
        localMtopRequest.setData(ReflectUtil.converMapToDataStr(paramHashMap));
        // The listener is added to the built call before asyncRequest sends it, and the ApiID that
        // asyncRequest returns is kept in apiId so the listener can retry that call.
        apiId = localMtop.build(localMtopRequest, localMtop.getTtid()).addListener(new MtopCallback.MtopFinishListener()
        {
          @Override
          public void onFinished(MtopFinishEvent paramMtopFinishEvent, Object paramObject)
          {
            MtopResponse localMtopResponse = paramMtopFinishEvent.getMtopResponse();
            if (localMtopResponse.isApiSuccess())
            {
              TLog.loge("YouKuTLogUploader", "YouKuTLogUploader", "TLOG\u4E3B\u52A8\u4E0A\u62A5\u8BF7\u6C42\u6210\u529F");
              if (YouKuTLogUploader.uploadCallback != null)
              {
                YouKuTLogUploader.UploadCallback localUploadCallback = YouKuTLogUploader.uploadCallback;
                YouKuTLogUploader.YKTLogUploaderErrorCode localYKTLogUploaderErrorCode = YouKuTLogUploader.YKTLogUploaderErrorCode.YKTLogUploaderErrorCodeNone;
              }
            }
            else
            {
              // retry the same call until the retry limit is exceeded
              YouKuTLogUploader.retryCount++;
              if (YouKuTLogUploader.retryCount <= YouKuTLogUploader.maxRetryCount)
              {
                // The counter is static, so each failure of the retried call raises the same count
                // toward the limit.
                YouKuTLogUploader.apiId.retryApiCall();
              }
              else
              {
                TLog.loge("YouKuTLogUploader", "YouKuTLogUploader", "TLOG\u4E3B\u52A8\u4E0A\u62A5\u8BF7\u6C42\u5931\u8D25");
                if (YouKuTLogUploader.uploadCallback != null)
                {
                  YouKuTLogUploader.UploadCallback localUploadCallback = YouKuTLogUploader.uploadCallback;
                  YouKuTLogUploader.YKTLogUploaderErrorCode localYKTLogUploaderErrorCode = YouKuTLogUploader.YKTLogUploaderErrorCode.YKTLogUploaderErrorCodeResponse;
                }
              }
            }
          }
        }).asyncRequest();
        return;
      }
      catch (Exception localException)
      {
        // Any exception while building or sending is printed and swallowed, and no result code is
        // chosen on this path.
        localException.printStackTrace();
      }
    }
  }

  /**
   * A null or empty map counts as invalid, so only the two required keys are sent.
   */
  private static boolean isValidMap(HashMap<String, String> param) {
    return (param != null) && (param.size() > 0);
  }

  /**
   * Null and empty strings fail, but a string of spaces passes.
   */
  private static boolean isValidString(String param) {
    return (param != null) && (param.length() > 0);
  }

  /**
   * Extra parameters are added after the two required keys, so an extra map holding businessType
   * or eventType overrides them. Resetting retryCount gives each upload a fresh retry budget.
   */
  public static void upload(String paramString1, String paramString2, HashMap<String, String> paramHashMap, UploadCallback paramUploadCallback) {
    if ((isValidString(paramString1)) && (isValidString(paramString2))) {
      logParams.clear();
      retryCount = 0;
      logParams.put("businessType", paramString1);
      logParams.put("eventType", paramString2);
      if (isValidMap(paramHashMap))
        logParams.putAll(paramHashMap);
      sendRequest(apiName, logParams);
      return;
    }
    TLog.loge("YouKuTLogUploader", "YouKuTLogUploader", "TLOG\u4E3B\u52A8\u4E0A\u62A5\u8BF7\u6C42\u53C2\u6570\u9519\u8BEF");
    if (paramUploadCallback != null)
    {
      YouKuTLogUploader.YKTLogUploaderErrorCode localYKTLogUploaderErrorCode = YouKuTLogUploader.YKTLogUploaderErrorCode.YKTLogUploaderErrorCodeParam;
    }
  }

  public static abstract interface UploadCallback
  {
  }

  /**
   * Result codes chosen in this class: Host for an empty API name, Param for bad arguments,
   * Response once retries run out, None on success.
   */
  public static enum YKTLogUploaderErrorCode
  {
    YKTLogUploaderErrorCodeHost,
    YKTLogUploaderErrorCodeParam,
    YKTLogUploaderErrorCodeResponse,
    YKTLogUploaderErrorCodeNone
  }
}
