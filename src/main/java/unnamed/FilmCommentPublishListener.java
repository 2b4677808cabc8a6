/*
 * Callback for the comment publish request on the preview screen. Before the request it shows a
 * progress dialog. On success it hides the dialog, shows a fixed toast, sets pageType to 1,
 * returns RESULT_OK with an empty intent, broadcasts the returned string, reapplies the page mode,
 * refreshes syncToWeixin and triggers auto share. On failure it hides the dialog and reports an
 * error code.
 */
package unnamed;

import android.content.Intent;

import com.taobao.movie.android.app.oscar.ui.film.activity.FilmCommentPreviewActivity;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentBaseFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

public class FilmCommentPublishListener implements MtopResultListener
{
    final FilmCommentPreviewActivity activity;

    public FilmCommentPublishListener(FilmCommentPreviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void hitCache(boolean expired, Object data)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // A cache hit only shows the toast; the dialog and page state are left as they are.
        showPublishToast(expired, (String) data);
    }

    @Override
    public void onSuccess(Object data)
    {
        Exist.b(Exist.a() ? 1 : 0);
        handlePublishResult((String) data);
    }

    @Override
    public void onPreExecute()
    {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.showProgressDialog("");
    }

    public void showPublishToast(boolean expired, String data)
    {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.toast("\u5f71\u8bc4\u53d1\u5e03\u6210\u529f", 1);
    }

    public void handlePublishResult(String info)
    {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.dismissProgressDialog();
        this.activity.toast("\u5f71\u8bc4\u53d1\u5e03\u6210\u529f", 1);
        // pageType is set before applyPageMode reads it, so the page switches to mode 1 in the
        // same pass.
        this.activity.pageType = 1;
        Intent data = new Intent();
        // -1 is Activity.RESULT_OK.
        this.activity.setResult(-1, data);
        this.activity.broadcastCommentUpdate(info);
        FilmCommentPreviewActivity.applyPageMode(this.activity, this.activity.pageType);
        this.activity.syncToWeixin = FilmCommentBaseFragment.isWeixinSyncEnable(this.activity);
        FilmCommentPreviewActivity.triggerAutoShare(this.activity);
    }

    @Override
    public void onFail(int code, int subCode, String msg)
    {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.dismissProgressDialog();
        // Code 2 is reported as itself; any other code reports subCode instead. For example, (3,
        // 45) shows error 45.
        if (code == 2)
        {
            this.activity.showCommentError(code);
        }
        else
        {
            this.activity.showCommentError(subCode);
        }
    }
}
