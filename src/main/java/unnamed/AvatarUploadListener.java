/*
 * Receives the result of an avatar upload request for the profile activity. A true result
 * dismisses the upload dialog and asks the presenter to reload. A false or null result, and the
 * failure callback, each dismiss the dialog, toast an error and report an error message tagged
 * with the callback it came from.
 */
package unnamed;

import com.taobao.movie.android.app.profile.ui.UserProfileActivity;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

public class AvatarUploadListener implements MtopResultListener
{
    final UserProfileActivity activity;
    
    public AvatarUploadListener(UserProfileActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void hitCache(boolean flag, Object obj)
    {
    }
    
    @Override
    public void onPreExecute()
    {
    }
    
    @Override
    public void onSuccess(Object obj)
    {
        handleAvatarResult((Boolean)obj);
    }
    
    public void handleAvatarResult(Boolean success)
    {
        UserProfileActivity.dismissUploadDialog(activity);
        // Null is treated like false, so a missing payload takes the error path instead of
        // throwing on unboxing.
        if(success!=null&&success)
            UserProfileActivity.getPresenter(activity).refresh();
        else
        {
            activity.toast("\u5934\u50CF\u6570\u636E\u66F4\u65B0\u9519\u8BEF", 0);
            UserProfileActivity.showUploadError(activity, (new StringBuilder()).append("\u5934\u50CF\u6570\u636E\u66F4\u65B0\u9519\u8BEF ").append("onSuccess+ ").toString());
        }
    }
    
    @Override
    public void onFail(int i, int j, String s)
    {
        UserProfileActivity.dismissUploadDialog(activity);
        activity.toast("\u5934\u50CF\u6570\u636E\u66F4\u65B0\u9519\u8BEF", 0);
        // Unlike the success path, the failure report also appends the message text passed to this
        // callback.
        UserProfileActivity.showUploadError(activity, (new StringBuilder()).append("\u5934\u50CF\u6570\u636E\u66F4\u65B0\u9519\u8BEF ").append("onFail+ ").append(s).toString());
    }
}
