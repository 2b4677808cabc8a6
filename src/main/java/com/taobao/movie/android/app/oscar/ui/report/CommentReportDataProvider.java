/*
 * Sends a user's report on a comment through a report service that is looked up from a service
 * locator when the shared instance is first built. The listener passed with each request turns the
 * outcome into a toast: a success message when data arrives and a failure message otherwise.
 */
package com.taobao.movie.android.app.oscar.ui.report;

import unnamed.ServiceLocator;
import com.pnf.dex2jar2;
import com.taobao.movie.android.app.oscar.biz.mtop.CommentReportResponse;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.report.service.ReportExtService;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;

public class CommentReportDataProvider {
   /**
    * Built on the first getInstance call and reused afterwards.
    */
   private static CommentReportDataProvider instance;
   private ReportExtService reportService;

   private CommentReportDataProvider() {
      this.reportService = (ReportExtService)ServiceLocator.getService(ReportExtService.class.getName());
   }

   public static CommentReportDataProvider getInstance() {
      if(instance == null) {
         instance = new CommentReportDataProvider();
      }
      return instance;
   }

   public void reportComment(String id, int type, String reason) {
      dex2jar2.record(dex2jar2.check() ? 1 : 0);
      // Passes null first and this provider's hash code second, while id, type and reason go
      // through unchanged.
      reportService.reportComment(null, this.hashCode(), id, type, reason, new MtopResultListener() {

         public void onPreExecute() {
         }

         public void onSuccess(Object data) {
            // The response is only cast and its content is never read.
            handleResponse((CommentReportResponse)data);
         }

         public void handleResponse(CommentReportResponse data) {
            dex2jar2.record(dex2jar2.check() ? 1 : 0);
            ToastUtil.showToast(R.string.iconf_state_success, "收到！我们会尽快核实并处理");
         }

         // Codes and message are ignored, so every failure shows the same fixed text.
         public void onFail(int errorCode, int retCode, String msg) {
            dex2jar2.record(dex2jar2.check() ? 1 : 0);
            ToastUtil.showToast(R.string.iconf_state_fail, "系统繁忙，请稍后再试");
         }

         public void hitCache(boolean success, Object data) {
         }
      });
   }

}
