/*
 * Loads the user's used phone numbers into the phone editor's list. The screen shows the loading
 * state when the request starts and returns to the core state on success or failure. On success,
 * the list adapter is rebuilt from the returned numbers and the phone input takes focus.
 */
package unnamed;

import com.taobao.movie.android.app.profile.ui.EditorUserPhoneActivity;
import com.taobao.movie.android.app.profile.ui.UserPhoneItem;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import java.util.List;

/**
 * 获得用户的Using Phones
 */
public class PhoneListListener implements MtopResultListener<List<String>> {
    final EditorUserPhoneActivity activity;

    public PhoneListListener(EditorUserPhoneActivity activity) {
        this.activity = activity;

    }

    @Override
    public void hitCache(boolean isDataCache, List<String> data) {
    }

    @Override
    public void onSuccess(List<String> data) {
        showPhones(data);

    }

    @Override
    public void onPreExecute() {
        activity.showState("LoadingState");
    }

    public void showPhones(List<String> data) {
        activity.showState("CoreState");
        //清空Adapter
        EditorUserPhoneActivity.getAdapter(activity).clear();
        //向Adapter中组装Item，并把它显示到界面
        for (String phone : data) {
            // The adapter is cleared first, so a reload replaces the list instead of adding
            // duplicates; each number becomes a UserPhoneItem tied to the activity.
            EditorUserPhoneActivity.getAdapter(activity).addItems(new UserPhoneItem(phone, activity));
        }
        //让用户的手机输入框得到焦点
        EditorUserPhoneActivity.getPhoneInput(activity).requestFocus();
        DisplayUtils.setSoftInputShown(activity, false);
    }

    @Override
    public void onFail(int errorCode, int actionType, String msg) {
        activity.showState("CoreState");
    }


}
