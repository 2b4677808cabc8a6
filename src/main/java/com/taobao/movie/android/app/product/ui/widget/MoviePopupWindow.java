/*
 * Full-screen transparent popup that slides a bottom panel up over the current activity and slides
 * it down again to close. The panel holds a StateLayout that callers fill through showCoreState,
 * and its title row has a text button set through setTitleContent. Tapping that button or the
 * blank area above the panel calls dismiss, which starts the hide animations and removes the
 * window only when the slide-down ends.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.statemanager.StateLayout;
import com.taobao.movie.statemanager.state.IState;

import unnamed.DensityUtil4;
import unnamed.OrderViewHelper;
import unnamed.ViewAnimations;

public class MoviePopupWindow extends PopupWindow implements View.OnClickListener,
        Animation.AnimationListener {

    private final View layoutView;
    /**
     * True from the start of a dismiss until its slide-down ends; it blocks repeated dismiss calls
     * and tells onAnimationEnd which animation finished.
     */
    private boolean isDismissing;

    private final View contentView;

    private TextView titleTv;
    private TextView closeBtn;

    private final View blank;
    protected StateLayout stateLayout;
    protected Activity activity;

    public MoviePopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layoutView = LayoutInflater.from(activity).inflate(R.layout.movie_popupwindow,
                null);
        contentView = layoutView.findViewById(R.id.movie_popupwindow_content);
        contentView.setVisibility(View.INVISIBLE);
        int statusBarHeight = OrderViewHelper.getStatusBarHeight(activity);
        int screenHeight = DensityUtil4.getScreenHeight();

        // content takes 60% of the screen height below the status bar
        FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams)contentView.getLayoutParams());
        // Example: with a 2000 px screen and a 100 px status bar, the panel is (2000 - 100) * 0.6
        // = 1140 px tall and pinned to the bottom.
        layoutParams.height = (int)((screenHeight - statusBarHeight) * 0.6f);
        layoutParams.gravity = Gravity.BOTTOM;
        contentView.setLayoutParams(layoutParams);

        blank = layoutView.findViewById(R.id.blank);
        blank.setVisibility(View.INVISIBLE);
        blank.setOnClickListener(this);

        titleTv = ((TextView) layoutView.findViewById(R.id.movie_popupwindow_title));
        closeBtn = ((TextView) layoutView.findViewById(R.id.movie_popupwindow_title_btn));
        closeBtn.setOnClickListener(this);

        stateLayout = layoutView.findViewById(R.id.popupwindow_content);

        setContentView(layoutView);
    }

    @Override
    public void dismiss() {
        if (isDismissing) {
            return;
        }
        isDismissing = true;
        ViewAnimations.hideSlideDownWithListener(contentView, this);
        ViewAnimations.fadeOut(blank);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This listener also receives the end of the slide-up started in show; the flag makes sure
        // only the slide-down closes the window.
        if (isDismissing) {
            // The flag is cleared after the window is removed, so a later show followed by dismiss
            // animates and closes again.
            super.dismiss();
            isDismissing = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setTitleContent(String content, String close){
        titleTv.setText(content);
        closeBtn.setText(close);
    }

    public void show(){
        update();
        // The popup is anchored to the activity's root content view. With MATCH_PARENT width and
        // height it covers the screen, and the panel's bottom gravity places the content.
        this.showAtLocation((View) activity.findViewById(
                android.R.id.content), Gravity.BOTTOM, 0, 0);
        ViewAnimations.showSlideUpWithListener(contentView, this);
        ViewAnimations.fadeIn(blank);
    }

    /**
     * A null state is ignored; otherwise the state is first added to the layout and then shown
     * through its state key.
     */
    public void showCoreState(IState newState) {
        if (newState == null){
            return;
        }
        stateLayout.addState(newState);
        stateLayout.getStateManager().showState(newState.getState());
    }

}
