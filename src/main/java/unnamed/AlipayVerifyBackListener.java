/*
 * Click handler that forwards a view click to the held activity's back-press handling, so tapping
 * the view behaves like the system Back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.profile.ui.VerifyAlipayActivity;

public class AlipayVerifyBackListener implements android.view.View.OnClickListener
{
    final VerifyAlipayActivity activity;
    
    public AlipayVerifyBackListener(VerifyAlipayActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}
