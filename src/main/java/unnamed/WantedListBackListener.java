/*
 * Click listener that passes every click on its view to the wanted list activity's onBackPressed,
 * so the view behaves like the back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.activity.WantedListActivity;

import pnf.this_.object.does.not.Exist;

public class WantedListBackListener implements View.OnClickListener
{
    final WantedListActivity activity;

    public WantedListBackListener(WantedListActivity activity)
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
