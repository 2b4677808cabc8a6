/*
 * Click handler that routes a view click to the seat selection activity's back-press handling,
 * acting like the system Back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.seat.ui.activity.SelectSeatActivity;

public class SelectSeatBackListener implements android.view.View.OnClickListener
{
    final SelectSeatActivity activity;
    
    public SelectSeatBackListener(SelectSeatActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}
