/*
 * Provides a base fragment for a bottom pop-up panel, with a title bar, a close icon, a list area
 * and an error or loading state. The fragment inflates its layout once, and initView binds the
 * views, sizes the panel and plays an entry animation. Taps on the outside area or on the close
 * icon run an exit animation on the stored animation view, and when it ends they ask a host
 * DmOrderActivity to hide the fragment. Subclasses supply the title and close-icon visibility and
 * fill the RecyclerView. Each method first checks InstrumentAPI.support with the static
 * $surgeonFlag and a string key, and if that passes it forwards its arguments to surgeon$dispatch
 * instead of running its own body.
 */
package cn.ixtanix.ultron.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.uikit.iconfont.DMIconFontTextView;
import cn.ixtanix.ultron.R;

import com.alibaba.pictures.bricks.base.PicturesBaseActivity;
import com.alibaba.pictures.bricks.base.PicturesBaseFragment;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;
import com.velnotor.onearch.adapter.state.StateViewManager;
import com.youku.arch.v3.page.state.IStateView;
import com.youku.arch.v3.page.state.State;

import unnamed.ContentFormatter;
import unnamed.DensityUtils;

public abstract class DmPopWindowBaseFragment extends PicturesBaseFragment implements View.OnClickListener {
    /**
     * Static, so one value is shared by every instance, and each method tests it against its own
     * key before running its body.
     */
    private static transient ISurgeon $surgeonFlag;
    private DMIconFontTextView cancelIcon;
    IStateView errorView;
    public Activity activity;
    /**
     * The view that finishActivity animates out; initView sets it to the bottom panel, and while
     * it is null, closing skips the exit animation.
     */
    View mAnimView;
    public TextView mLeftTitle;
    private LinearLayout mBottomContentLayout;
    private TextView mTvTitleBottom;
    private LinearLayout mTitleBottomLayout;
    public View mTitleBottomLine;
    public TextView mTitleText;
    private RecyclerView recyclerView;
    private RelativeLayout rl_bottom;
    protected View rootView;
    private View v_outside;

    /**
     * Decides whether the close icon is VISIBLE (0) or GONE (8) in initView.
     */
    public abstract boolean getRightTextVis();

    /**
     * A null title is shown as an empty string.
     */
    public abstract String getTitleContent();

    public abstract boolean isLoadUt();

    public DmPopWindowBaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, inflater, container, savedInstanceState});
        }
        // The inflated root is cached, so a view recreated after a back-stack return reuses the
        // same hierarchy. It is inflated with attachToRoot false because the fragment framework
        // attaches the returned view itself.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return this.rootView;
    }

    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.activity_pop;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view, savedInstanceState});
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The host activity is stored here and used later by the animation loader, the error view
        // and the progress dialogs.
        this.activity = getActivity();
        Activity activity = this.activity;
        // Views are bound only while the host is alive; if it is finishing, the fields that
        // initView sets stay null.
        if (activity != null && !activity.isFinishing()) {
            initView();
        }
    }

    public void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        this.v_outside = this.rootView.findViewById(R.id.v_outside);
        this.rl_bottom = (RelativeLayout) this.rootView.findViewById(R.id.rl_bottom);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.rl_bottom.getLayoutParams();
        // bottom panel takes three quarters of the screen height
        layoutParams.height = (int) (DisplayMetrics.getheightPixels(DensityUtils.displayMetricsOf(requireContext())) * 0.75d);
        this.rl_bottom.setLayoutParams(layoutParams);
        this.cancelIcon = (DMIconFontTextView) this.rootView.findViewById(R.id.text_ok);
        this.cancelIcon.setVisibility(getRightTextVis() ? 0 : 8);
        this.mTitleText = (TextView) this.rootView.findViewById(R.id.text_title);
        this.mLeftTitle = (TextView) this.rootView.findViewById(R.id.left_text_title);
        String titleContent = getTitleContent();
        TextView textView = this.mTitleText;
        // Guards setText against a null title from the subclass.
        if (titleContent == null) {
            titleContent = "";
        }
        textView.setText(titleContent);
        this.mTitleBottomLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_title_bottom);
        this.mTitleBottomLine = this.rootView.findViewById(R.id.line_title);
        this.mTvTitleBottom = (TextView) this.rootView.findViewById(R.id.title_tip);
        this.mTitleBottomLayout.setVisibility(0);
        // Starts with the tip hidden and the divider line shown; a subclass can later pass
        // hide=false with a non-empty tip to swap them.
        updateTitleBottomView(true, "");
        this.mBottomContentLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_bottom_content);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rc);
        LinearLayoutManager ms = new LinearLayoutManager(this.activity);
        this.recyclerView.setLayoutManager(ms);
        // Registering the panel here is what makes finishActivity play the exit animation instead
        // of closing at once.
        setAnimationView(this.rl_bottom);
        this.rl_bottom.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.activity_item_animshow));
        // Setting a null listener still marks the panel clickable, so taps inside the panel are
        // consumed by it instead of reaching the views beneath it.
        this.rl_bottom.setOnClickListener(null);
        this.v_outside.setOnClickListener(this);
        this.cancelIcon.setOnClickListener(this);
        // The title bar also consumes its taps in the same way, so only the outside view and the
        // close icon trigger closing.
        this.rootView.findViewById(R.id.rl_title).setOnClickListener(null);
    }

    public void setAnimationView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, view});
        } else {
            this.mAnimView = view;
        }
    }

    public void updateTitleBottomView(boolean hide, String tip) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, Boolean.valueOf(hide), tip});
        } else if (hide || TextUtils.isEmpty(tip)) {
            this.mTvTitleBottom.setVisibility(8);
            this.mTitleBottomLine.setVisibility(0);
        } else {
            this.mTvTitleBottom.setText(tip);
            this.mTvTitleBottom.setVisibility(0);
            this.mTitleBottomLine.setVisibility(8);
        }
    }

    public void handleError(int resultCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, Integer.valueOf(resultCode)});
        }
    }

    public void addErrorView(String msg, String btnText, String tip) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, msg, btnText, tip});
            return;
        }
        // The state view is created only once, in the FAILED state and inside the bottom content
        // layout. Later calls reuse it and only update its text.
        if (this.errorView == null) {
            Activity activity = this.activity;
            LinearLayout linearLayout = this.mBottomContentLayout;
            this.errorView = StateViewManager.Companion.getInstance().getStateViewDelegate(super.getPageName()).createStateView(activity, linearLayout, State.FAILED, new StateViewManager.IStateViewListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onRefreshClick() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue();
                    }
                    // A refresh tap calls handleError with code 0 and returns true.
                    DmPopWindowBaseFragment.this.handleError(0);
                    return true;
                }

                @Override
                public boolean onReportClick() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
                    }
                    return true;
                }
            });
        }
        // Without a content view, the call does nothing. The tip argument is not passed to the
        // update.
        if (this.errorView.getContentView() != null) {
            this.errorView.update(msg, ContentFormatter.format(btnText));
            // The view is added only when it has no parent, because repeated calls would otherwise
            // add it twice, and addView rejects a child that already has a parent.
            if (this.errorView.getContentView().getParent() == null) {
                this.mBottomContentLayout.addView(this.errorView.getContentView());
            }
        }
    }

    public void onResponseSuccess() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        IStateView iStateView = this.errorView;
        if (iStateView != null && this.mBottomContentLayout != null) {
            // This removes the error view from the layout but keeps the errorView instance, so a
            // later addView call reuses it.
            this.mBottomContentLayout.removeView(iStateView.getContentView());
        }
    }

    public void startProgressDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        Activity activity = this.activity;
        // The dialog is shown only when the host is alive, not destroyed, and a
        // PicturesBaseActivity; otherwise the call does nothing. The delegate used here is the one
        // keyed "confirm".
        if (activity != null && !activity.isFinishing() && !this.activity.isDestroyed() && (this.activity instanceof PicturesBaseActivity)) {
            StateViewManager.Companion.getInstance().getStateViewDelegate("confirm").showLoadingDialog(this.activity, "", false);
        }
    }

    public void stopProgressDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        Activity activity = this.activity;
        // Uses the same checks and the same "confirm" delegate as startProgressDialog, so the hide
        // call reaches the delegate that showed the dialog.
        if (activity != null && !activity.isFinishing() && !this.activity.isDestroyed() && (this.activity instanceof PicturesBaseActivity)) {
            StateViewManager.Companion.getInstance().getStateViewDelegate("confirm").hideLoadingDialog(this.activity);
        }
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, v});
        } else if (v.getId() == R.id.v_outside || v.getId() == R.id.text_ok) {
            finishActivity();
        }
    }

    public void finishActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this});
        } else if (this.mAnimView == null) {
            finish();
        } else {
            // The exit animation runs on mAnimView, and finish is called only from onAnimationEnd,
            // so the panel closes after the animation has played.
            Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.activity_item_animexit);
            this.mAnimView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onAnimationStart(Animation animation) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, animation});
                    } else {
                        DmPopWindowBaseFragment.this.finish();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, animation});
                    }
                }
            });
        }
    }

    /**
     * Closing is handed to the host's hideProFragment only when the host is a DmOrderActivity;
     * with any other host or no host, nothing happens.
     */
    public void finish() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this});
        } else if (getActivity() != null && (getActivity() instanceof DmOrderActivity)) {
            ((DmOrderActivity) getActivity()).hideProFragment();
        }
    }

    /**
     * Returns null until initView has run; subclasses use it to set their adapter.
     */
    public RecyclerView getRecyclerView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (RecyclerView) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return this.recyclerView;
    }
}
