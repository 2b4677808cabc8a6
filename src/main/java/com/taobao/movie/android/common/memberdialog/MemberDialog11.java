/*
 * Shows a popup once per biz name. setObject supplies the overlay task and the
 * MemberChangeResultVO, and run(context) checks needShow. For a biz name not yet stored,
 * run(context) loads homeImgUrl through HomeImageFunction on an io thread and hands the result to
 * HomeImageConsumer on the main thread. onHomeBitmapLoaded keeps the bitmap and calls finish() on
 * the overlay task; show then adds the fragment, and onCreateView and setup build the image inside
 * an exposure-tracking frame. Shown biz names live as a JSON string list in the movie_config
 * preferences, read into bizList by isFirstShow and written back by setFirstShow. Clicks close the
 * dialog or open the detail URL.
 */
package com.taobao.movie.android.common.memberdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import com.taobao.movie.android.common.util.DisplayMetrics;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.integration.utils.Opt;
import com.taobao.movie.android.overlay.OverlayTask;
import com.taobao.movie.android.overlay.OverlayManager;
import com.taobao.movie.android.sdk.infrastructure.glide.GlideImageLoader;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.ut.mini.exposure.TrackerFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityHelper2;

public class MemberDialog11 extends DialogFragment implements View.OnClickListener {
    /**
     * When set, each method that checks it hands its call and arguments to this object's
     * ipc$dispatch and returns that answer instead of running its own body.
     */
    public static transient volatile IpChange $ipChange = null;
    // Preference key holding the JSON list of biz names whose dialog was already shown
    private static final String KEY = "MemberDialog_first_show_920";
    /**
     * Biz names already shown, as last read by isFirstShow; setFirstShow appends to it and writes
     * the whole list back.
     */
    private List<String> bizList;
    /**
     * Image for img_content; onCreateView uses it only when it is non-null and not recycled.
     */
    private Bitmap bm;
    /**
     * Set by setObject; onHomeBitmapLoaded calls finish() on it.
     */
    private OverlayTask delegate;
    private MemberChangeResultVO memberChangeResultVO;
    private RegionExtService regionExtService = new RegionExtServiceImpl();

    /**
     * City code of the user region, sent as the city field with both the exposure tag and the
     * click event.
     */
    private String getCityCode() {
        IpChange ipChange = $ipChange;
        return (ipChange instanceof IpChange) ? (String) ipChange.ipc$dispatch("getCityCode.()Ljava/lang/String;", new Object[]{this}) : this.regionExtService.getUserRegion().cityCode;
    }

    private String getLevel() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return (String) ipChange.ipc$dispatch("getLevel.()Ljava/lang/String;", new Object[]{this});
        }
        String d = UserProfileManager.getInstance().getUserLevel();
        return TextUtils.isEmpty(d) ? null : d;
    }

    /**
     * Reloads bizList from preferences on every call, then answers whether str is absent from it;
     * when nothing is stored the list is empty, so every name counts as a first show.
     */
    private boolean isFirstShow(String str) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return ((Boolean) ipChange.ipc$dispatch("isFirstShow.(Ljava/lang/String;)Z", new Object[]{this, str})).booleanValue();
        }
        this.bizList = JSON.parseArray(MovieAppInfo.getInstance().getContext().getSharedPreferences("movie_config", Context.MODE_PRIVATE).getString(KEY, null), String.class);
        if (this.bizList == null) {
            this.bizList = new ArrayList();
        }
        return !this.bizList.contains(str);
    }

    /**
     * Adds str at most once and stores the whole list as JSON with apply(), which writes
     * asynchronously. It builds on the list from the last isFirstShow call; without one, the
     * stored value ends up holding only str.
     */
    private void setFirstShow(String str) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("setFirstShow.(Ljava/lang/String;)V", new Object[]{this, str});
        } else {
            SharedPreferences sharedPreferences = MovieAppInfo.getInstance().getContext().getSharedPreferences("movie_config", Context.MODE_PRIVATE);
            if (this.bizList == null) {
                this.bizList = new ArrayList();
            }
            if (!this.bizList.contains(str)) {
                this.bizList.add(str);
            }
            sharedPreferences.edit().putString(KEY, JSON.toJSONString(this.bizList)).apply();
        }
    }

    public static MemberDialog11 newInstance() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return (MemberDialog11) ipChange.ipc$dispatch("newInstance.()Lcom/taobao/movie/android/common/memberdialog/MemberDialog11;", new Object[0]);
        }
        return new MemberDialog11();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return (View) ipChange.ipc$dispatch("onCreateView.(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;", new Object[]{this, layoutInflater, viewGroup, bundle});
        }
        View inflate = layoutInflater.inflate(R.layout.member_dialog_11, viewGroup, false);
        ImageView imageView = inflate.findViewById(R.id.img_content);
        View findViewById = inflate.findViewById(R.id.btn_close);
        // Width bounds come from the screen width with integer division: on a 1080 px screen, at
        // most 972 px (9/10) and at least 720 px (2/3).
        imageView.setMaxWidth((DisplayMetrics.widthPixels * 9) / 10);
        imageView.setMinimumWidth((DisplayMetrics.widthPixels * 2) / 3);
        Bitmap bitmap = this.bm;
        // The bitmap may not have arrived yet or may already be recycled; then the image view
        // keeps whatever the layout gives it.
        if (bitmap != null && !bitmap.isRecycled()) {
            imageView.setImageBitmap(this.bm);
        }
        findViewById.setOnClickListener(this);
        imageView.setOnClickListener(this);
        return setup(inflate);
    }

    public View setup(View view) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return (View) ipChange.ipc$dispatch("setup.(Landroid/view/View;)Landroid/view/View;", new Object[]{this, view});
        }
        MemberChangeResultVO memberChangeResultVO2 = this.memberChangeResultVO;
        // Without a MemberChangeResultVO the view comes back as it is, with no transparent window,
        // no show listener and no exposure tracking.
        if (memberChangeResultVO2 == null) {
            return view;
        }
        // getDialog() is null when the fragment is not shown as a dialog; the transparent window
        // background leaves only the layout's own content visible.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.color.transparent);
            }
            dialog.setOnShowListener(new MemberDialogShowListener(this));
        }
        // Wrap the content so that its exposure can be tracked
        TrackerFrameLayout trackerFrameLayout = new TrackerFrameLayout(view.getContext());
        trackerFrameLayout.addView(view);
        // The exposure tag goes on the inner view, while the wrapper is what becomes the
        // fragment's view.
        ActivityHelper2.setExposureTag(view, "VipPopExpose", null, new String[]{"biz_name", memberChangeResultVO2.bogoResultVO.bizName, "city", getCityCode()});
        return trackerFrameLayout;
    }

    public final void onShowDialog(DialogInterface dialogInterface) {
        // Records the biz name as shown, so needShow answers false for it from then on.
        setFirstShow(this.memberChangeResultVO.bogoResultVO.bizName);
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("show.(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V", new Object[]{this, fragmentManager, str});
        } else if (!fragmentManager.isStateSaved() && !isAdded()) {
            super.show(fragmentManager, str);
        }
    }

    public boolean needShow() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return ((Boolean) ipChange.ipc$dispatch("needShow.()Z", new Object[]{this})).booleanValue();
        }
        MemberChangeResultVO memberChangeResultVO2 = this.memberChangeResultVO;
        // False when there is no result, no bogoResultVO, or the biz name is stored already; the
        // check also refreshes bizList from preferences.
        if (memberChangeResultVO2 == null || memberChangeResultVO2.bogoResultVO == null || !isFirstShow(memberChangeResultVO2.bogoResultVO.bizName)) {
            return false;
        }
        return true;
    }

    public void show(Object... objArr) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("show.([Ljava/lang/Object;)V", new Object[]{this, objArr});
        } else if (objArr != null) {
            try {
                show((FragmentManager) objArr[0], "dialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onDestroy.()V", new Object[]{this});
        } else {
            super.onDestroy();
            // Only drops the reference; the bitmap itself is not recycled here.
            if (this.bm != null) {
                this.bm = null;
            }
        }
    }

    @Override
    public void onClick(View view) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
        } else {
            int id = view.getId();
            // Close dismisses the dialog and tells OverlayManager it is gone; the image opens
            // bogoDetailUrl and sends a VipPopClick event but leaves the dialog open.
            if (id == R.id.btn_close) {
                dismiss();
                OverlayManager.getInstance().onDismiss();
            } else if (id == R.id.img_content) {
                MovieNavigator.navigateToUrl(getContext(), this.memberChangeResultVO.bogoResultVO.bogoDetailUrl);
                ActivityHelper2.sendClickEvent("VipPopClick", new String[]{"biz_name", this.memberChangeResultVO.bogoResultVO.bizName, "city", getCityCode()});
            }
        }
    }

    public void run(Context context) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("run.(Landroid/content/Context;)V", new Object[]{this, context});
        } else if (needShow()) {
            Opt.of(this.memberChangeResultVO.bogoResultVO.homeImgUrl).map(new HomeImageFunction(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Opt.observe(new HomeImageConsumer(this)));
        }
    }

    /**
     * Blocks the calling thread until the image is ready, for at most 10 minutes, so it must run
     * off the main thread; a timeout or a load failure comes out as the thrown exception. The
     * target size follows the screen: 1080x1920 gives 864x1440 (4/5 of the width, 3/4 of the
     * height).
     */
    public static final Bitmap loadHomeBitmap(Context context, String str) throws Exception {
        return (Bitmap) GlideImageLoader.with(context).asBitmap().load(str).submit((DisplayMetrics.widthPixels * 4) / 5, (DisplayMetrics.heightPixels * 3) / 4).get(10L, TimeUnit.MINUTES);
    }

    public final void onHomeBitmapLoaded(Bitmap bitmap) throws Exception {
        // Keeps the bitmap for onCreateView; finish() on the overlay task runs only when a
        // MemberChangeResultVO is set, and it relies on setObject having supplied the task.
        this.bm = bitmap;
        if (this.memberChangeResultVO != null) {
            this.delegate.finish();
        }
    }

    /**
     * Must be called before run, needShow or show, since it supplies the task and the result data
     * they read; returns this so calls can be chained.
     */
    public MemberDialog11 setObject(@NonNull OverlayTask delegate, MemberChangeResultVO memberChangeResultVO2) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return (MemberDialog11) ipChange.ipc$dispatch("setObject.(Lcom/taobao/movie/android/overlay/h;Lcom/taobao/movie/android/integration/profile/model/MemberChangeResultVO;)Lcom/taobao/movie/android/common/memberdialog/MemberDialog11;", new Object[]{this, delegate, memberChangeResultVO2});
        }
        this.delegate = delegate;
        this.memberChangeResultVO = memberChangeResultVO2;
        return this;
    }
}
