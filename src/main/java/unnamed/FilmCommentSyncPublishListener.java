/*
 * Publish callback for the preview screen that receives a Boolean result. It shows a progress
 * dialog before the request. On success it runs the same steps as the string publish listener,
 * except that it broadcasts a null update. Cache hits are ignored; failures hide the dialog and
 * report an error code.
 */
package unnamed;

import android.content.Intent;

import com.taobao.movie.android.app.oscar.ui.film.activity.FilmCommentPreviewActivity;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentBaseFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

public class FilmCommentSyncPublishListener implements MtopResultListener
{
    final FilmCommentPreviewActivity activity;

    public FilmCommentSyncPublishListener(FilmCommentPreviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void hitCache(boolean expired, Object data)
    {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onSuccess(Object data)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // The Boolean value is never inspected, so any successful response, true or false, takes
        // the published path.
        handlePublishResult((Boolean) data);
    }

    @Override
    public void onPreExecute()
    {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.showProgressDialog("");
    }

    public void handlePublishResult(Boolean info)
    {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.dismissProgressDialog();
        this.activity.toast("\u5f71\u8bc4\u53d1\u5e03\u6210\u529f", 1);
        this.activity.pageType = 1;
        Intent data = new Intent();
        this.activity.setResult(-1, data);
        // A null payload is broadcast because this result carries no comment text.
        this.activity.broadcastCommentUpdate((String) null);
        FilmCommentPreviewActivity.applyPageMode(this.activity, this.activity.pageType);
        this.activity.syncToWeixin = FilmCommentBaseFragment.isWeixinSyncEnable(this.activity);
        FilmCommentPreviewActivity.triggerAutoShare(this.activity);
    }

    @Override
    public void onFail(int code, int subCode, String msg)
    {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.dismissProgressDialog();
        // Same rule as the string publish listener: code 2 is reported as itself, otherwise
        // subCode.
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
