/*
 * Holds the per-page settings an MFACSDK reads: the origin, the default checkPolicyOnly flag and
 * the handler that receives the connection result. setOrigin stores the page URL with its query
 * and last path segment removed, and the static getFidoJS loads the script text bundled as a raw
 * resource.
 */
package com.garletra.android.framework.agent;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

public class RequestParams
{
      private String mOrigin = null;
      private String mTlsData = null;
      private boolean mCheckPolicyOnly = false;
      private Handler mConnectedHandler = null;
      public void setOrigin(String aOrigin)
      {
          mOrigin = truncateURL(aOrigin);
      }
      public String truncateURL(String url)
      {
          String truncatedUrl = url;
          int colonPos = truncatedUrl.indexOf('?');
          if(colonPos != -1)
          {
              truncatedUrl = truncatedUrl.substring(0, colonPos); //截取到?左侧，即问号左侧的内容，不含问号
          }
          return removeLastSlash(truncatedUrl);
      }
      public String removeLastSlash(String url)
      {
          String truncatedUrl = url;
          int colonPos = truncatedUrl.lastIndexOf('/');    //找最后一个/
          if(colonPos != -1)
          {
              truncatedUrl = truncatedUrl.substring(0, colonPos+1);   //截取到/左侧，即含有/的左侧内容
          }
          return truncatedUrl;
      }
      public String getOrigin()
      {
          return mOrigin;
      }
      public void setTlsData(String aTlsData)
      {
        mTlsData = aTlsData;
      }
      public String getTlsData()
      {
          return mTlsData;
      }
      public void setCheckPolicyOnly(boolean aPolicyCheckOnly)
      {
          mCheckPolicyOnly = aPolicyCheckOnly;
      }

      public boolean getCheckPolicyOnly()
      {
          return mCheckPolicyOnly ;
      }

      public void setConnectedHandler(Handler connectedHandler)
      {
          mConnectedHandler = connectedHandler;
      }

      public Handler getConnectedHandler()
      {
          return mConnectedHandler;
      }

      /**
       * Looks up a raw resource named injectedfido in the app's package; a missing resource makes
       * openRawResource throw, so the result is null. The bytes are decoded with the platform's
       * default charset.
       */
      public static String getFidoJS(Context context)
      {
          String fidoJS = null;
          InputStream inputStream = null;
          try {
              int resId = context.getResources().getIdentifier(
                      "injectedfido", "raw", context.getPackageName());
              inputStream = context.getResources().openRawResource(resId);

              //getResources().getIdentifier中检测是否存在injectedfido文件，存在即填入resid中
              //即将返回一个输入流
              //以下内容为转化

              byte[] buffer = new byte[inputStream.available()];
              inputStream.read(buffer);
              fidoJS = new String(buffer);    //拿到js字符串

          } catch (Exception e) {
              return fidoJS;
          } finally {
              if (inputStream != null) {
                  try {
                      inputStream.close();
                  } catch (IOException e) {
                      // A failed close also discards text that was read, so callers see null for
                      // any failure.
                      fidoJS = null;    //关闭失败时返回null
                  }
              }
          }
          return fidoJS;
      }
}
