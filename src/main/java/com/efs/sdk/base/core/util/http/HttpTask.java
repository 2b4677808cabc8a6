/*
 * Performs one HTTP request through the shared HttpUtil from HttpEnv, choosing the call from the
 * method string and from the body or file set on the task.
 */
package com.efs.sdk.base.core.util.http;

import androidx.annotation.Nullable;

import com.efs.sdk.base.core.util.concurrent.ITask;

import java.io.File;
import java.util.Map;

import unnamed.HttpEnv;
import unnamed.WpkLog;

/**
 * 网络任务
 */

public final class HttpTask implements ITask {


  public String method;
  public boolean asFile = false;
  String url;
  Map<String, String> headers;
  public Map<String, String> params;
  public File file;
  public byte[] body;

  public HttpTask() {
  }

  @Nullable
  @Override
  public final Object action() {
    String method = this.method;
    switch (method) {
      case "get":
        return HttpEnv.getInstance().getHttpUtil().get(url, headers);
      case "post":
        // A non-empty body takes priority over file, and asFile only chooses between the two byte
        // uploads; a null or empty body falls back to posting file.
        if (this.body != null && this.body.length > 0) {
          if (asFile) {
            return HttpEnv.getInstance().getHttpUtil().postAsFile(url, headers, this.body);
          }
          return HttpEnv.getInstance().getHttpUtil().post(url, headers, this.body);
        } else {
          return HttpEnv.getInstance().getHttpUtil().post(url, headers, file);
        }
      default:
        WpkLog.logInfo("WPK.Http", "request not support method '" + this.method + "'");
        return null;
    }
  }

}
