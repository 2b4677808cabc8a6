/*
 * Listens for the result of a comment report request and tells the user the outcome with a toast.
 * It shows a failure toast on failure and a confirmation toast on success. It does nothing on a
 * cache hit or before the request runs.
 */
package com.taobao.movie.android.app.oscar.ui.report;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.oscar.biz.mtop.CommentReportResponse;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.appinfo.util.ToastUtil;

class CommentReportDataProvider$1
  implements MtopResultListener
{
  final CommentReportDataProvider provider;

  CommentReportDataProvider$1(CommentReportDataProvider paramCommentReportDataProvider)
  {
    this.provider = paramCommentReportDataProvider;
  }

  @Override
  public void hitCache(boolean paramBoolean, Object paramObject)
  {
  }

  @Override
  public void onFail(int paramInt1, int paramInt2, String paramString)
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    // Shows the same fixed message for every failure; the error codes and server message are not
    // shown.
    ToastUtil.showToast(R.string.iconf_state_fail, "系统繁忙，请稍后再试");
  }

  @Override
  public void onPreExecute()
  {
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    // The result is cast to CommentReportResponse but never read; only success itself matters
    // here.
    handleSuccess((CommentReportResponse)paramObject);
  }

  public void handleSuccess(CommentReportResponse paramCommentReportResponse)
  {
    dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
    ToastUtil.showToast(R.string.iconf_state_success, "收到！我们会尽快核实并处理");
  }
}
