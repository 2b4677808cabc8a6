/*
 * Click listener that makes the comment activity run queryComments on each click; it holds no
 * state except the activity reference.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.activity.FilmCommentActivity;

import pnf.this_.object.does.not.Exist;

public class FilmCommentSubmitListener implements View.OnClickListener
{
    final FilmCommentActivity activity;

    public FilmCommentSubmitListener(FilmCommentActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.queryComments();
    }
}
