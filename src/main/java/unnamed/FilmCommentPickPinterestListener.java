/*
 * Click listener on the comment preview screen. It opens the picker activity with the action
 * "pickPinterest", passes it ids and poster data, and waits for a result with request code 0.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.common.activity.PinterestActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.FilmCommentPreviewActivity;

import pnf.this_.object.does.not.Exist;

public class FilmCommentPickPinterestListener implements View.OnClickListener
{
    final FilmCommentPreviewActivity activity;

    public FilmCommentPickPinterestListener(FilmCommentPreviewActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Exist.b(Exist.a() ? 1 : 0);
        Intent pinterstIntent = new Intent(this.activity, PinterestActivity.class);
        pinterstIntent.setAction("pickPinterest");
        // The ids are copied only when the launching intent has extras; otherwise the picker gets
        // no id extras.
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null)
        {
            pinterstIntent.putExtra("mtimeid", activity.getIntent().getStringExtra("mtimeid"));
            pinterstIntent.putExtra("showid", activity.getIntent().getStringExtra("showid"));
        }
        pinterstIntent.putExtra("KEY_SHOW_TRAILERS", FilmCommentPreviewActivity.getPosterUrl(this.activity));
        // Two poster URLs are sent: the preview's current poster URL under the show key, and the
        // comment's own showUrl under the default key.
        pinterstIntent.putExtra("KEY_DEFAULT_SHOW_TRAILERS", this.activity.comment.showUrl);
        this.activity.startActivityForResult(pinterstIntent, 0);
    }
}
