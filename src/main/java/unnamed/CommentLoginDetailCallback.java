/*
 * Login result callback: when the status is 0, it starts the stored intent from the listener's
 * activity and then records a "Comment_Detail" button click. Any other status starts nothing and
 * records nothing.
 */
package unnamed;

import android.content.Intent;

import com.taobao.movie.android.app.oscar.ui.film.activity.FilmCommentActivity;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import pnf.this_.object.does.not.Exist;

public class CommentLoginDetailCallback implements LoginExtService.OnLoginResultInterface
{
    final FilmCommentActivity.MyCommentListener listener;
    final Intent intent;

    public CommentLoginDetailCallback(FilmCommentActivity.MyCommentListener listener, Intent intent)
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
            // The click is logged only after the start call, so it is recorded only for status 0.
            listener.activity.onUTButtonClick("Comment_Detail");
			break;
		default:
            Exist.b(Exist.a() ? 1 : 0);
			break;
		}
	}
}
