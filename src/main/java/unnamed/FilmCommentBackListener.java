/*
 * Click listener that passes every click on its view to the comment activity's onBackPressed, so
 * the view behaves like the back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.activity.FilmCommentActivity;

import pnf.this_.object.does.not.Exist;

public class FilmCommentBackListener implements View.OnClickListener
{
    final FilmCommentActivity activity;

    public FilmCommentBackListener(FilmCommentActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.onBackPressed();
    }

}
