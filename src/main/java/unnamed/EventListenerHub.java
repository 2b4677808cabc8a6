/*
 * One listener class that implements five unrelated callback interfaces, each paired with one
 * constructor. A constructor stores three captured values in the untyped slots arg$1 to arg$3, and
 * the matching callback casts them back and passes them, plus the callback's own arguments, to a
 * static method on the owning class. The slots are shared by all five callbacks, so an instance
 * must be registered only for the interface that matches how it was built.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.pictures.bricks.component.scriptmurder.GenericBannerPresenterExt;
import com.velnotor.oneservice.image.IImageSuccListener;
import com.velnotor.oneservice.image.SuccessEvent;
import com.alipay.android.msp.core.context.MspContext;
import com.alipay.android.msp.drivers.actions.EventAction;
import com.alipay.android.msp.framework.assist.MspViSecImpl;
import com.alipay.mobile.verifyidentity.engine.VerifyIdentityEngine;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.VideoListVerticalFragment;
import com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist.VideoCategoryListViewModel;
import com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist.VideoTagsTabLayout;
import com.taobao.movie.android.common.authority60.PermissionActivity;
import com.taobao.movie.android.dialog.MoAlertDialog;
import com.taobao.movie.android.dialog.MoTipAlertDialog;
import com.youku.arch.v3.core.item.GenericItem;

import java.util.ArrayList;
import java.util.List;

public final class EventListenerHub implements SwipeRefreshLayout.OnRefreshListener, IImageSuccListener, VerifyIdentityEngine.VerifyGetEnvDataCallBack, TabLayoutMediator.TabConfigurationStrategy, MoAlertDialog.OnBottomActionBtnClickListener {
    /**
     * Slot types depend on the constructor used; there is no record of which one it was.
     */
    public final Object arg$1;
    public final Object arg$2;
    public final Object arg$3;

    /**
     * Pairs with onResult.
     */
    public EventListenerHub(MspViSecImpl impl, MspContext context, EventAction action) {
        this.arg$1 = impl;
        this.arg$2 = context;
        this.arg$3 = action;
    }

    /**
     * Pairs with onRefresh.
     */
    public EventListenerHub(VideoCategoryListViewModel viewModel, Integer position, VideoListVerticalFragment fragment) {
        this.arg$1 = viewModel;
        this.arg$2 = position;
        this.arg$3 = fragment;
    }

    /**
     * Pairs with onConfigureTab.
     */
    public EventListenerHub(VideoTagsTabLayout tabLayout, List tags, String selected) {
        this.arg$1 = tabLayout;
        this.arg$2 = tags;
        this.arg$3 = selected;
    }

    /**
     * Pairs with onActionBtnClick.
     */
    public EventListenerHub(PermissionActivity activity, MoTipAlertDialog dialog, ArrayList permissions) {
        this.arg$1 = activity;
        this.arg$2 = dialog;
        this.arg$3 = permissions;
    }

    /**
     * Pairs with onSuccess; owner is kept as a plain Object and passed on uncast.
     */
    public EventListenerHub(Object owner, GenericBannerPresenterExt presenter, GenericItem item) {
        this.arg$1 = owner;
        this.arg$2 = presenter;
        this.arg$3 = item;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // Casting slots filled by a different constructor throws ClassCastException unless those
        // values are null.
        VideoListVerticalFragment.onCategoryRefreshRequested((VideoCategoryListViewModel) this.arg$1, (Integer) this.arg$2, (VideoListVerticalFragment) this.arg$3);
    }

    @Override // com.velnotor.oneservice.image.IImageSuccListener
    public void onSuccess(SuccessEvent succ) {
        // The image event is appended after the three captured values.
        GenericBannerPresenterExt.onBannerImageLoaded(this.arg$1, (GenericBannerPresenterExt) this.arg$2, (GenericItem) this.arg$3, succ);
    }

    @Override // com.alipay.mobile.verifyidentity.engine.VerifyIdentityEngine.VerifyGetEnvDataCallBack
    public void onResult(String str, boolean z) {
        // The callback's string and flag are appended after the three captured values.
        MspViSecImpl.a((MspViSecImpl) this.arg$1, (MspContext) this.arg$2, (EventAction) this.arg$3, str, z);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        // Tab and position are appended after the three captured values.
        VideoTagsTabLayout.configureTab((VideoTagsTabLayout) this.arg$1, (List) this.arg$2, (String) this.arg$3, tab, i);
    }

    @Override // com.taobao.movie.android.dialog.MoAlertDialog.OnBottomActionBtnClickListener
    public void onActionBtnClick(int i, Object obj) {
        // The button index and object are appended after the three captured values.
        PermissionActivity.onRationaleConfirmed((PermissionActivity) this.arg$1, (MoTipAlertDialog) this.arg$2, (ArrayList) this.arg$3, i, obj);
    }
}
