/*
 * Login result callback that starts the stored intent from the listener's activity when the status
 * is 0 and ignores every other status. Unlike the detail callback, it records no click event.
 */
package unnamed;

import android.content.Intent;

import com.taobao.movie.android.app.oscar.ui.film.activity.FilmCommentActivity;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

public class CommentLoginStartCallback implements LoginExtService.OnLoginResultInterface
{
    final FilmCommentActivity.MyCommentListener listener;
    final Intent intent;

    /**
     * Both arguments are kept until the login result arrives. By then the listener's activity must
     * be non-null, or the start call throws.
     */
    public CommentLoginStartCallback(FilmCommentActivity.MyCommentListener listener, Intent intent)
    {
        super();
        this.listener = listener;
        this.intent = intent;
    }

	@Override
	public void OnResultStatus(int status)
    {
		switch (status)
        {
		// 0: login succeeded
		case 0:
            listener.activity.startActivity(intent);
			break;
		default:
            Exist.b(Exist.a() ? 1 : 0);
			break;
		}
	}
}
