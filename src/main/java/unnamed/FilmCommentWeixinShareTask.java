/*
 * Runnable that asks the preview activity's share menu to share to the single channel
 * WEIXIN_FRIEND. shareMenu must be non-null when the task runs.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.film.activity.FilmCommentPreviewActivity;
import com.renterix.mobile.common.share.ShareChannel;

import pnf.this_.object.does.not.Exist;

public class FilmCommentWeixinShareTask implements Runnable
{
    final FilmCommentPreviewActivity activity;

    public FilmCommentWeixinShareTask(FilmCommentPreviewActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.shareMenu.doSingleChannelShare(ShareChannel.WEIXIN_FRIEND.value);
    }
}
