/*
 * Handles the choice made in a header-picker view. Index 0 launches an image picker and index 1
 * launches a camera capture, and both are started for a result on the profile activity. A failed
 * launch is caught and shown as a toast. The activity's progress dialog is dismissed after every
 * choice, including indices other than 0 and 1.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.taobao.movie.android.app.profile.ui.UserProfileActivity;
import com.taobao.movie.android.commonui.widget.ChooseHeaderView;

import java.io.File;

public class AvatarPickerClickListener implements ChooseHeaderView.onClickListener
{
    final UserProfileActivity activity;
    
    public AvatarPickerClickListener(UserProfileActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClicked(int i)
    {
        switch(i)
        {
	        case 0:
	            try
	            {
	                Intent intent = new Intent();
	                intent.setType("image/*");
	                // Below API 19 the generic GET_CONTENT picker is used; from API 19 on,
	                // OPEN_DOCUMENT opens the system document picker.
	                if(Build.VERSION.SDK_INT < 19)
	                    intent.setAction("android.intent.action.GET_CONTENT");
	                else
	                    intent.setAction("android.intent.action.OPEN_DOCUMENT");
	                activity.startActivityForResult(intent, UserProfileActivity.REQUEST_CODE_CAMERA);
	            }
	            catch(Exception exception)
	            {
	                activity.toast("\u6CA1\u6709\u53EF\u7528\u7684\u56FE\u7247\u5E94\u7528!", 1);
	            }
	            break;
	
	        case 1:
	            // Capture needs external storage because the photo is written to a fixed file in
	            // its root; when the state is not "mounted", only a toast is shown.
	            if(Environment.getExternalStorageState().equals("mounted"))
	                try
	                {
	                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
	                    // The output extra makes the camera app write the full image to
	                    // __tmp_avatar.jpg instead of returning it inline.
	                    intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "__tmp_avatar.jpg")));
	                    activity.startActivityForResult(intent, UserProfileActivity.REQUEST_CODE_ALBUM);
	                    // The pending flag is set only after the capture activity has started
	                    // without throwing.
	                    UserProfileActivity.setPendingAuth(activity, true);
	                }
	                catch(Exception exception1)
	                {
	                    activity.toast("\u6CA1\u6709\u53EF\u7528\u7684\u76F8\u673A\u5E94\u7528!", 1);
	                }
	            else
	            {
	                activity.toast("\u627E\u4E0D\u5230\u5B58\u50A8\u5361\uFF0C\u62CD\u7167\u529F\u80FD\u65E0\u6CD5\u4F7F\u7528", 0);
	            }
	            break;
        }
        activity.dismissProgressDialog();
    }
}
