/*
 * Click handler that, on any click, calls the activity's static openVerifyPage helper with the
 * held activity instance, so the view opens that page.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.profile.ui.VerifyAlipayActivity;

public class AlipayVerifyClickListener implements android.view.View.OnClickListener
{
    final VerifyAlipayActivity activity;
    
    public AlipayVerifyClickListener(VerifyAlipayActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        VerifyAlipayActivity.openVerifyPage(activity);
    }
}
