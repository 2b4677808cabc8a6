package com.velnotor.onearch.adapter.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.tabs.TabLayout;
import com.velnotor.onearch.adapter.R;
import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.ImageLoaderProviderProxy;
import com.velnotor.oneservice.image.SuccessEvent;

import java.util.List;

/**
 * The tab strip of the one-arch pages (sticky headers, tag rows). Each tab is built from a
 * {@link RichTitle}: with {@link #getItemLayoutId()} as its custom view (R.id.tab_text for the
 * text, R.id.tab_indicator for the per-tab indicator, R.id.bubble and R.id.tab_icon_lottie when
 * the layout has them), or as a plain text tab when the layout id is 0. Selected and unselected
 * tabs get their text color and background from the setters here; subclasses restyle them in
 * {@link #setSelectedTab} / {@link #setUnSelectedTab}.
 */
public class OneTabLayout extends TabLayout {

    private int selectedTabTextColor = Color.BLACK;
    private int normalTabTextColor = Color.GRAY;
    private int selectedTextBackground;
    private int normalTextBackground;
    private int selectedIndicatorBackground;
    @Nullable
    private String selectedIndicatorBackgroundUrl;
    private boolean indicatorHidden;
    @Nullable
    private Tab presetSelectedTab;

    public OneTabLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public OneTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OneTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (presetSelectedTab != null && presetSelectedTab != tab) {
                    setUnSelectedTab(presetSelectedTab, true);
                }
                presetSelectedTab = null;
                setSelectedTab(tab, true);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                setUnSelectedTab(tab, true);
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    /** The layout of one tab's custom view; 0 gives plain text tabs. */
    public int getItemLayoutId() {
        return 0;
    }

    /**
     * Adds one tab per title (the tabs already there stay) and styles the one at selectPos as
     * selected, the others as not; the selection listeners are not told.
     */
    public void setTitles(@NonNull List<RichTitle> titles, int selectPos) {
        int layoutId = getItemLayoutId();
        for (int index = 0; index < titles.size(); index++) {
            RichTitle title = titles.get(index);
            Tab tab = newTab();
            if (layoutId != 0) {
                tab.setCustomView(layoutId);
                View view = tab.getCustomView();
                if (view != null) {
                    TextView text = view.findViewById(R.id.tab_text);
                    if (text != null) {
                        text.setText(title.getText());
                    }
                    TextView bubble = view.findViewById(R.id.bubble);
                    if (bubble != null) {
                        bubble.setVisibility(TextUtils.isEmpty(title.getBubble()) ? View.GONE : View.VISIBLE);
                        bubble.setText(title.getBubble());
                    }
                    bindIcon(view.findViewById(R.id.tab_icon_lottie), title);
                }
            } else {
                tab.setText(title.getText());
            }
            onTabPreAdd(tab, index);
            addTab(tab, false);
            if (index == selectPos) {
                setSelectedTab(tab, false);
                presetSelectedTab = tab;
            } else {
                setUnSelectedTab(tab, false);
            }
        }
    }

    /** Icon type 1 plays the url as a looping Lottie animation; other types load it as an image. */
    private void bindIcon(@Nullable View view, RichTitle title) {
        if (!(view instanceof LottieAnimationView)) {
            return;
        }
        final LottieAnimationView lottieView = (LottieAnimationView) view;
        if (TextUtils.isEmpty(title.getIconUrl())) {
            lottieView.setVisibility(View.GONE);
            return;
        }
        lottieView.setVisibility(View.VISIBLE);
        if (title.getIconType() == 1) {
            lottieView.setAnimationFromUrl(title.getIconUrl());
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
            lottieView.playAnimation();
        } else {
            ImageLoaderProviderProxy.load(title.getIconUrl(),
                    event -> onLottieLoadSucceeded(lottieView, event),
                    event -> onLottieLoadFailed(lottieView, event));
        }
    }

    /** Called for each tab just before it is added, with its position; does nothing here. */
    protected void onTabPreAdd(@NonNull Tab tab, int position) {
    }

    /** Styles the tab as selected: text color and background, and its indicator shown. */
    public void setSelectedTab(@NonNull Tab tab, boolean scrolled) {
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        TextView text = view.findViewById(R.id.tab_text);
        if (text != null) {
            text.setTextColor(selectedTabTextColor);
            if (selectedTextBackground != 0) {
                text.setBackgroundResource(selectedTextBackground);
            }
        }
        final ImageView indicator = view.findViewById(R.id.tab_indicator);
        if (indicator != null) {
            if (indicatorHidden) {
                indicator.setVisibility(View.INVISIBLE);
                return;
            }
            indicator.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(selectedIndicatorBackgroundUrl)) {
                ImageLoaderProviderProxy.load(selectedIndicatorBackgroundUrl, event -> {
                    if (event != null && event.drawable != null) {
                        onLoadIndicatorBackgroundSuccess(indicator, event.drawable);
                    }
                }, event -> {
                    if (selectedIndicatorBackground != 0) {
                        indicator.setImageResource(selectedIndicatorBackground);
                    }
                });
            } else if (selectedIndicatorBackground != 0) {
                indicator.setImageResource(selectedIndicatorBackground);
            }
        }
    }

    /** Styles the tab as not selected: text color and background, and its indicator hidden. */
    public void setUnSelectedTab(@NonNull Tab tab, boolean scrolled) {
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        TextView text = view.findViewById(R.id.tab_text);
        if (text != null) {
            text.setTextColor(normalTabTextColor);
            if (normalTextBackground != 0) {
                text.setBackgroundResource(normalTextBackground);
            }
        }
        View indicator = view.findViewById(R.id.tab_indicator);
        if (indicator != null) {
            indicator.setVisibility(View.INVISIBLE);
        }
    }

    /** The indicator image arrived from selectedIndicatorBackgroundUrl. */
    protected void onLoadIndicatorBackgroundSuccess(@NonNull ImageView imageView, @NonNull Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /** Hides the indicators of all tabs from now on (the material one and the per-tab ones). */
    public void hideIndicator() {
        indicatorHidden = true;
        setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            View view = tab != null ? tab.getCustomView() : null;
            View indicator = view != null ? view.findViewById(R.id.tab_indicator) : null;
            if (indicator != null) {
                indicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    public int getSelectedTabTextColor() {
        return selectedTabTextColor;
    }

    public void setSelectedTabTextColor(int color) {
        selectedTabTextColor = color;
        setTabTextColors(normalTabTextColor, selectedTabTextColor);
    }

    public int getNormalTabTextColor() {
        return normalTabTextColor;
    }

    public void setNormalTabTextColor(int color) {
        normalTabTextColor = color;
        setTabTextColors(normalTabTextColor, selectedTabTextColor);
    }

    /** Background resource of the selected tab's text; 0 leaves the layout's own. */
    public void setSelectedTextBackground(int resId) {
        selectedTextBackground = resId;
    }

    /** Background resource of the other tabs' text; 0 leaves the layout's own. */
    public void setNormalTextBackground(int resId) {
        normalTextBackground = resId;
    }

    /** Image resource of the selected tab's indicator. */
    public void setSelectedIndicatorBackground(int resId) {
        selectedIndicatorBackground = resId;
    }

    @Nullable
    public String getSelectedIndicatorBackgroundUrl() {
        return selectedIndicatorBackgroundUrl;
    }

    /** Image url of the selected tab's indicator; it wins over the resource. */
    public void setSelectedIndicatorBackgroundUrl(@Nullable String url) {
        selectedIndicatorBackgroundUrl = url;
    }

    public static void onLottieLoadSucceeded(@Nullable LottieAnimationView view, @Nullable SuccessEvent event) {
        if (view != null && event != null) {
            view.setImageDrawable(event.drawable);
        }
    }

    /** A failed icon load hides the view instead of leaving it empty. */
    public static void onLottieLoadFailed(@Nullable LottieAnimationView view, @Nullable FailEvent event) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
