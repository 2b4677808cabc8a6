/*
 * Shows a Weex pop-up in its own activity, one at a time. onCreate finishes at once when there is
 * no URL or another pop-up or share-token dialog is showing. Otherwise it sets the shared
 * PopDialogStatus flag, adds a PopDialogFragment, records the dialog id in a cached don't-alert
 * list and logs a display event. A Weex exit event from EventBus closes it, and onDestroy undoes
 * the flag and registration.
 */
package com.taobao.movie.android.app.popdialog;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.sharetoken.ShareTokenManager;
import com.taobao.movie.android.common.util.PopDialogStatus;
import com.taobao.movie.android.common.weex.WxNotifyEvent;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.overlay.OverlayManager;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.CollectionUtil;
import com.taobao.movie.android.utils.MovieCacheSet;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class WeexPopDialogActivity extends BaseActivity {
    public static transient volatile IpChange $ipChange;
    private String alertDialogId;
    private String url;
    private String alertNoticeType;
    private ArrayList<String> dontAlertDialogList;
    private MovieCacheSet cacheSet;
    /**
     * True only if this instance set the flag, so an activity that finished early does not clear a
     * flag another dialog owns.
     */
    private boolean markedShowing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.pop_dialog_container);
            cacheSet = MovieCacheSet.getInstance();
            // Registered before any early finish, so the unconditional unregister in onDestroy
            // always has a matching registration.
            EventBus.getDefault().register(this);
            alertDialogId = getIntent().getStringExtra("alert_dialog_id");
            url = getIntent().getStringExtra("url");
            alertNoticeType = getIntent().getStringExtra("alert_notice_type");
            // The two isShowing checks keep a second pop-up from opening over one already shown.
            if (TextUtils.isEmpty(url)
                    || PopDialogStatus.isShowing()
                    || ShareTokenManager.getInstance().isShowing()) {
                finish();
            } else {
                // The flag is set before the fragment is added, so a pop-up created meanwhile sees
                // it and finishes.
                PopDialogStatus.markShowing();
                markedShowing = true;
                PopDialogFragment fragment = new PopDialogFragment();
                // Passes all extras, so the fragment gets the "alert_notice_url" and "url" values
                // it reads.
                fragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().add(R.id.dialog_content, fragment).commit();
                // The id is recorded as soon as the dialog is shown, not when the user dismisses
                // it.
                addDontAlertDialogId(alertDialogId);
                UTFacade.commitEvent("Page_All", "WeexDialogShown", new String[]{"url", url, "type", alertNoticeType});
            }
        } else {
            ipChange.ipc$dispatch("onCreate.(Landroid/os/Bundle;)V", new Object[]{this, savedInstanceState});
        }
    }

    /**
     * Reads the cached JSON list, starts a new list when it is missing or empty, appends the id
     * only if absent and writes the list back; with ["a"] stored, id "b" gives ["a","b"] while id
     * "a" leaves it unchanged.
     */
    public void addDontAlertDialogId(String alertDialogId) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            String json = cacheSet.getString("dont_alert_dialog_list");
            if (!TextUtils.isEmpty(json)) {
                dontAlertDialogList = JSON.parseObject(json, new DialogIdListTypeReference(this));
            }
            if (CollectionUtil.isEmpty(dontAlertDialogList)) {
                dontAlertDialogList = new ArrayList<>();
            }
            if (!dontAlertDialogList.contains(alertDialogId)) {
                dontAlertDialogList.add(alertDialogId);
            }
            if (!CollectionUtil.isEmpty(dontAlertDialogList)) {
                cacheSet.putString("dont_alert_dialog_list", JSON.toJSONString(dontAlertDialogList));
            } else {
                cacheSet.putString("dont_alert_dialog_list", "");
            }
        } else {
            ipChange.ipc$dispatch("a.(Ljava/lang/String;)V", new Object[]{this, alertDialogId});
        }
    }

    /**
     * By EventBus naming this runs on the main thread; events with any other name are ignored.
     */
    public void onEventMainThread(WxNotifyEvent event) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (event != null && "__weex__exitWeexView".equals(event.name)) {
                finish();
            }
        } else {
            ipChange.ipc$dispatch("onEventMainThread.(Lcom/taobao/movie/android/common/weex/k;)V", new Object[]{this, event});
        }
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            super.onDestroy();
            // Clears the single-dialog flag if this instance set it, and tells OverlayManager so the
            // next overlay can show unless another pop-up dialog is still open.
            if (markedShowing) {
                PopDialogStatus.markDismissed();
            }
            EventBus.getDefault().unregister(this);
            if (!PopDialogStatus.isShowing()) {
                OverlayManager.getInstance().onDismiss();
            }
        } else {
            ipChange.ipc$dispatch("onDestroy.()V", new Object[]{this});
        }
    }

}
