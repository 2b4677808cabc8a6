/*
 * Click listener that passes every click on its view to the music list activity's onBackPressed,
 * so the view behaves like the back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.activity.MovieMusicListActivity;

import pnf.this_.object.does.not.Exist;

public class MovieMusicBackListener implements View.OnClickListener
{
    final MovieMusicListActivity activity;

    public MovieMusicBackListener(MovieMusicListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Exist.b(Exist.a() ? 1 : 0);
        activity.onBackPressed();
    }
}
