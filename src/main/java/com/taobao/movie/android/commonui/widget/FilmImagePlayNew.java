/*
 * Shows a film poster with a background image, a play icon and an optional text mark over it. All
 * of these are inflated from one layout and bound to public fields once inflation finishes. A
 * pioneer flag read at that point picks the play icon drawable and how the mark text is styled.
 * Callers switch the poster between a narrow centred vertical style and a full-width rounded
 * style, then set URLs, radius, icon visibility and mark text. Every method first checks
 * $surgeonFlag for its key and, when that key is supported, hands the call over and skips its own
 * body.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

import unnamed.AppEntry;
import unnamed.AppEnvironment;
import unnamed.DensityUtil;
import unnamed.RoundingParams;

public class FilmImagePlayNew extends FrameLayout {
    private static transient ISurgeon $surgeonFlag;
    public SimpleDraweeView filmImage;
    public SimpleDraweeView filmBgImage;
    public ImageView iconPlay;
    public MoCardTextView showMarkView;
    /**
     * Read once in afterInflate. It stays false when no app config provider exists, which selects
     * the standard play icon and non-bold mark text.
     */
    boolean isPioneerOpen = false;

    public FilmImagePlayNew(Context context) {
        super(context);
        // The layout is attached to this view before afterInflate runs, since the findViewById
        // lookups there need the inflated children.
        LayoutInflater.from(context).inflate(R.layout.film_image_player_new, this, true);
        afterInflate();
    }

    public FilmImagePlayNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.film_image_player_new, this, true);
        afterInflate();
    }

    public FilmImagePlayNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.film_image_player_new, this, true);
        afterInflate();
    }

    private void afterInflate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // Without a config provider the flag keeps its default false.
        if (AppEnvironment.INSTANCE.getAppConfigProvider() != null) {
            isPioneerOpen = AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
        }

        filmImage = findViewById(R.id.film_image);
        iconPlay = findViewById(R.id.icon_play);
        if (isPioneerOpen) {
            iconPlay.setBackgroundResource(R.drawable.play_icon_pioneer);
        } else {
            iconPlay.setBackgroundResource(R.drawable.play_icon);
        }
        filmBgImage = findViewById(R.id.film_bg);
        showMarkView = findViewById(R.id.film_show_mark);
    }

    /**
     * Drops the poster's corner rounding and narrows it to 64% of the given width, centred
     * horizontally; width 500 gives 320 px, and the int cast truncates, so 333 gives 213. The
     * height is left as it is.
     */
    public void changeToVerticalVideoStyle(int width) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, width});
            return;
        }
        RoundingParams.RoundingParamsBuilder builder = RoundingParams.RoundingParamsBuilder.fromRadius(0f);
        filmImage.setRoundingParams(builder);

        // The cast needs filmImage's params to be FrameLayout params; any other type throws here.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) filmImage.getLayoutParams();
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        // 竖版作品，展示宽度取传入宽度的64%
        lp.width = (int) (width * 0.64);
        filmImage.setLayoutParams(lp);
    }

    public SimpleDraweeView getFilmImage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (SimpleDraweeView) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return filmImage;
    }

    public ImageView getIconPlay() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (ImageView) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return iconPlay;
    }

    /**
     * Undoes changeToVerticalVideoStyle and puts the poster back to full parent width. The radius
     * 5 is passed unconverted, while setPosterRoundRadius turns dp into pixels first.
     */
    public void restoreStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        RoundingParams.RoundingParamsBuilder builder = RoundingParams.RoundingParamsBuilder.fromRadius(5f);
        filmImage.setRoundingParams(builder);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) filmImage.getLayoutParams();
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        filmImage.setLayoutParams(lp);
    }

    public void setBackgroundImage(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, url});
            return;
        }
        filmBgImage.setUrl(url);
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the icon keeps its space in the layout.
     */
    public void setIconVisible(boolean visible) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, visible});
            return;
        }
        if (visible) {
            iconPlay.setVisibility(View.VISIBLE);
        } else {
            iconPlay.setVisibility(View.INVISIBLE);
        }
    }

    public void setImageUrl(String imageUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, imageUrl});
            return;
        }
        // When this switch is on, the load size is forced to the poster's current layout-param
        // width and height. Any style change should therefore come before this call for the size
        // to match.
        if (AppEntry.getNotifyGroups().isExpected("load_opt_search_schedule",
            "on", true)) {
            filmImage.setForcedLoadImageSize(filmImage.getLayoutParams().width, filmImage.getLayoutParams().height);
            filmImage.setRadiusClipModel(true);
            filmImage.setLoadOriginImage(false, true);
        }
        filmImage.setUrl(imageUrl);
    }

    /**
     * Sets the rounding before the load is started.
     */
    public void setImageUrl(String imageUrl, float radius) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, imageUrl, radius});
            return;
        }
        setPosterRoundRadius(radius);
        setImageUrl(imageUrl);
    }

    public void setOnLoadSuccessLister(MovieUrlImageViewFuture.LoadSuccessListener successLister) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, successLister});
            return;
        }
        filmImage.setLoadSuccessListener(successLister);
    }

    /**
     * radius is in dp and is converted to pixels before the rounding is built.
     */
    public void setPosterRoundRadius(float radius) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, radius});
            return;
        }
        filmImage.setRoundingParams(RoundingParams.RoundingParamsBuilder.fromRadius(DensityUtil.dpToPx(radius)));
    }

    /**
     * 设置展示条
     */
    public void setShowMark(String desc) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, desc});
            return;
        }
        // Default offset of 3 dp from the left and from the top.
        setShowMark(desc, 3, 3);
    }

    /**
     * 设置展示条
     */
    public void setShowMark(String desc, float leftMargin, float topMargin) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, desc, leftMargin, topMargin});
            return;
        }
        // Null or empty text hides the mark with GONE. Otherwise the mark is shown at 9 dip in
        // either mode: faked bold through the paint in pioneer mode, and with the default typeface
        // otherwise.
        if (TextUtils.isEmpty(desc)) {
            showMarkView.setVisibility(View.GONE);
        } else {
            showMarkView.setVisibility(View.VISIBLE);
            if (isPioneerOpen) {
                showMarkView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                showMarkView.getPaint().setFakeBoldText(true);
            } else {
                showMarkView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                showMarkView.setTypeface(Typeface.DEFAULT);
            }
            showMarkView.setText(desc);
        }
        //调整位置
        ViewGroup.LayoutParams layoutParams = showMarkView.getLayoutParams();
        // Margins are updated even when the mark was just hidden, and only when its params support
        // margins; the dp values are turned into pixels here.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginParams.leftMargin = DensityUtil.dpToPx(leftMargin);
            marginParams.topMargin = DensityUtil.dpToPx(topMargin);
            showMarkView.setLayoutParams(layoutParams);
        }
    }
}
