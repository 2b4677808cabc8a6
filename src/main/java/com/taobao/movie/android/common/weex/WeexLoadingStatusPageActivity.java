/*
 * Weex page activity that implements IWeexLoadingStatus by laying a loading overlay over the
 * window's content view. The overlay is inflated lazily on the first showLoadingView and then
 * reused: each show detaches it from any parent, adds it to the content view and starts its frame
 * animation, while hideLoadingView stops the animation and detaches it again. onCreate must run
 * before any show, since the content view is captured there.
 */
package com.taobao.movie.android.common.weex;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.business.R;

public class WeexLoadingStatusPageActivity extends WeexPageActivity implements IWeexLoadingStatus {
    public static transient volatile IpChange $ipChange;
    /**
     * Null until the first showLoadingView; from then on the same view is reused for every show
     * and hide.
     */
    public View loadingView;
    private AnimationDrawable loadingAnimation;
    private ViewGroup contentView;
    private TextView messageView;

    @Override
    public void onCreate(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("onCreate.(Landroid/os/Bundle;)V", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        this.contentView = findViewById(android.R.id.content);
    }

    @Override
    public void showLoadingView(String str) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("showLoadingView.(Ljava/lang/String;)V", new Object[]{this, str});
            return;
        }
        // The first call also sets messageView and loadingAnimation.
        if (this.loadingView == null) {
            initLoadingView();
        }
        // Detaching first lets repeated shows re-add the same view, since addView rejects a child
        // that already has a parent.
        if (this.loadingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.loadingView.getParent()).removeView(this.loadingView);
        }
        this.contentView.addView(this.loadingView);
        this.loadingAnimation.start();
        // A null or empty message keeps the text from the last show or the layout default.
        if (!TextUtils.isEmpty(str)) {
            this.messageView.setText(str);
        }
    }

    private void initLoadingView() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("a.()V", new Object[]{this});
            return;
        }
        // Inflated without a parent so it is attached only when shown.
        this.loadingView = LayoutInflater.from(this).inflate(R.layout.weex_loading_layout, (ViewGroup) null);
        // Clickable so taps on the overlay are consumed instead of reaching the page beneath.
        this.loadingView.setClickable(true);
        this.messageView = this.loadingView.findViewById(R.id.statemanager_subhint);
        // Tapping the message text runs ReloadClickListener with this activity.
        this.messageView.setOnClickListener(new ReloadClickListener(this));
        ImageView imageView = this.loadingView.findViewById(R.id.statemanager_loading);
        // Kept in a field so show and hide can start and stop the same animation.
        this.loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.statemanager_loading);
        imageView.setImageDrawable(this.loadingAnimation);
    }

    @Override
    public void hideLoadingView() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("hideLoadingView.()V", new Object[]{this});
        } else if (this.loadingAnimation != null && this.loadingView != null) {
            this.loadingAnimation.stop();
            if (this.loadingView.getParent() instanceof ViewGroup) {
                ((ViewGroup) this.loadingView.getParent()).removeView(this.loadingView);
            }
        }
    }

    /**
     * Only onCreate has a superclass bridge here; any other signature throws
     * InstantReloadException.
     */
    public static Object ipc$super(WeexLoadingStatusPageActivity weexLoadingStatusPageActivity, String str, Object... objArr) throws InstantReloadException {
        switch (str.hashCode()) {
            case -641568046:
                weexLoadingStatusPageActivity.super$onCreate((Bundle) objArr[0]);
                return null;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "com/taobao/movie/android/common/weex/WeexLoadingStatusPageActivity"));
        }
    }

    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
