/*
 * Closes the ArticleShareActivity when the dialog it is attached to is cancelled, so backing out
 * of the dialog also leaves the share screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.ui.article.ArticleShareActivity;

import pnf.this_.object.does.not.Exist;

public class ArticleShareCancelListener implements DialogInterface.OnCancelListener
{
    final ArticleShareActivity activity;

    public ArticleShareCancelListener(ArticleShareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface)
    {
        Exist.b(Exist.a() ? 1 : 0);
        activity.finish();
    }
}
