/*
 * Animation callback that, when an animation ends, shows the fragment's cache layout if either the
 * selected seat list or the selected area list holds at least one item, and otherwise hides it
 * with GONE. Start and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;

public class SeatAnimationListener implements android.view.animation.Animation.AnimationListener
{
    final SelectSeatFragment fragment;
    
    public SeatAnimationListener(SelectSeatFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onAnimationEnd(Animation animation)
    {
        // A null list counts as empty, so two null lists give GONE.
        if(fragment.selectSeatList != null && fragment.selectSeatList.size() != 0 || fragment.selectAreaList != null && fragment.selectAreaList.size() != 0)
            fragment.cacheLayout.setVisibility(View.VISIBLE);
        else
            fragment.cacheLayout.setVisibility(View.GONE);
    }
    
    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }
    
    @Override
    public void onAnimationStart(Animation animation)
    {
    }
}
