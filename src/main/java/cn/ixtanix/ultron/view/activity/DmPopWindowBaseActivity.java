package cn.ixtanix.ultron.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.uikit.iconfont.DMIconFontTextView;
import cn.ixtanix.ultron.R;

import com.alibaba.pictures.bricks.base.PicturesBaseActivity;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;

import unnamed.DensityUtils;

/**
 * Base of a screen shown as a bottom pop-up panel (the activity form of DmPopWindowBaseFragment):
 * a title bar with the subclass's title and close icon over a list, three quarters of the screen
 * high, that slides in; tapping outside the panel or the close icon slides it out and finishes.
 */
public abstract class DmPopWindowBaseActivity extends PicturesBaseActivity implements View.OnClickListener {
    protected DMIconFontTextView cancelIcon;
    View mAnimView;
    public TextView mLeftTitle;
    public TextView mTitleText;
    protected RelativeLayout rl_title;
    private RecyclerView recyclerView;

    public abstract boolean getRightTextVis();

    public abstract String getTitleContent();

    /** Whether the screen reports its page to UT. */
    public abstract boolean isLoadUt();

    @Override
    public boolean enableUTReport() {
        return isLoadUt();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop);
        initView();
    }

    private void initView() {
        View outside = findViewById(R.id.v_outside);
        RelativeLayout bottom = findViewById(R.id.rl_bottom);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
        layoutParams.height = (int) (DisplayMetrics.getheightPixels(DensityUtils.displayMetricsOf(this)) * 0.75d);
        bottom.setLayoutParams(layoutParams);
        cancelIcon = findViewById(R.id.text_ok);
        cancelIcon.setVisibility(getRightTextVis() ? View.VISIBLE : View.GONE);
        mTitleText = findViewById(R.id.text_title);
        mLeftTitle = findViewById(R.id.left_text_title);
        String titleContent = getTitleContent();
        mTitleText.setText(titleContent == null ? "" : titleContent);
        rl_title = findViewById(R.id.rl_title);
        recyclerView = findViewById(R.id.rc);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAnimView = bottom;
        bottom.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_item_animshow));
        // Taps inside the panel and its title bar are consumed; a tap outside closes the panel.
        bottom.setOnClickListener(null);
        rl_title.setOnClickListener(null);
        outside.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.v_outside || v.getId() == R.id.text_ok) {
            finishActivity();
        }
    }

    /** Plays the panel's exit animation, then finishes. */
    public void finishActivity() {
        if (mAnimView == null) {
            finish();
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_item_animexit);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mAnimView.startAnimation(animation);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
