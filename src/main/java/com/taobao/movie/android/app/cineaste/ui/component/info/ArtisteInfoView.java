/*
 * Renders an artiste's header card: an avatar image, name, English name, birthday, birthplace and
 * profession, plus a background built from the avatar through BackgroundManager. The constructor
 * grows the header and pushes the right-hand area down by the status bar height. The presenter
 * drives the show, hide and render methods, and a tap on the avatar goes back to the presenter's
 * navigatorToDetail. The background can come from two paths: the avatar URL paints the header, and
 * a loaded avatar bitmap paints the whole card. When the URL path succeeds, it removes the image's
 * load listener.
 */
package com.taobao.movie.android.app.cineaste.ui.component.info;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnotor.onearch.adapter.view.AbsView;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.WidgetUtil;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

import unnamed.StatusBarManager;

public class ArtisteInfoView extends AbsView<GenericItem<ItemValue>, ArtisteInfoModel, ArtisteInfoPresent>
    implements ArtisteInfoContract.View, View.OnClickListener, MovieUrlImageViewFuture.LoadSuccessListener {

    private final TextView realName;
    private final TextView englishName;
    private final TextView birthDay;
    private final TextView country;
    private final TextView profession;
    /**
     * Header container that receives the URL-based background and whose height is grown in the
     * constructor.
     */
    private final View baseInfo;

    public ArtisteInfoView(View view) {
        super(view);

        // extend the header and shift the right area down by the status bar height
        baseInfo = view.findViewById(R.id.artiste_base_info);
        // Example: with a layout height of 200px and a 60px status bar, the header becomes 260px
        // tall.
        ViewGroup.LayoutParams lp = baseInfo.getLayoutParams();
        final int height = StatusBarManager.getStatusBarHeight();
        lp.height += height;
        baseInfo.setLayoutParams(lp);

        View rightArea = view.findViewById(R.id.right_area);
        // This cast requires the right area's parent to supply margin layout params, or it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams rightLp = (ViewGroup.MarginLayoutParams)rightArea.getLayoutParams();
        // The same status bar height is added here, so the right area stays aligned with the
        // taller header.
        rightLp.topMargin += height;
        rightArea.setLayoutParams(rightLp);

        realName = view.findViewById(R.id.real_name);
        englishName = view.findViewById(R.id.english_name);
        birthDay = view.findViewById(R.id.borthday);
        country = view.findViewById(R.id.country);
        profession = (TextView)view.findViewById(R.id.profession);

    }

    @Override
    public void renderArtisteAvatar(String avatar) {
        // The background request starts before the image is configured, so it can finish before or
        // after the image loads.
        setupBackground(avatar);
        final SimpleDraweeView image = getRenderView().findViewById(R.id.film_role_pic);
        image.setUrl(avatar);
        image.setLoadImageSize(R.style.FilmImageSize);
        // This view gets the decoded bitmap in onLoadSuccess, which paints the whole card.
        image.setLoadSuccessListener(this);
        // Any tap on the avatar goes to the presenter's navigatorToDetail through onClick.
        image.setOnClickListener(this);
    }

    private void setupBackground(String avatar) {
        BackgroundManager.getInstance().getBackground(avatar, null, new BackgroundManager.CallBack() {
            @Override
            public void onSuccess(Object bitmapDrawable) {
                // The callback may arrive after the card is gone, so it does nothing without a
                // render view.
                if (getRenderView() != null) {
                    WidgetUtil.setBackgroundOnMainThread(baseInfo, (Drawable)bitmapDrawable);
                    SimpleDraweeView simpleDraweeView = getRenderView().findViewById(R.id.film_role_pic);
                    // Once the URL-based background is set, the image's load listener is removed,
                    // so a later load won't repaint the background.
                    simpleDraweeView.setLoadSuccessListener(null);
                }
            }

            @Override
            public void onFail() {
            }
        });
    }

    @Override
    public void hideArtisteName() {
        realName.setVisibility(View.GONE);
    }

    @Override
    public void showArtisteName() {
        realName.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderArtisteName(String name) {
        realName.setText(name);
    }

    @Override
    public void hideArtisteNameEn() {
        englishName.setVisibility(View.GONE);
    }

    @Override
    public void showArtisteNameEn() {
        englishName.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderArtisteNameEn(String nameEn) {
        englishName.setText(nameEn);
    }

    @Override
    public void hideBirthDay() {
        birthDay.setVisibility(View.GONE);
    }

    @Override
    public void showBirthday() {
        birthDay.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderArtisteBornDay(String brithDay) {
        birthDay.setText(brithDay);
    }

    @Override public void renderArtisteBornPlace(String place) {
        // A null or empty place hides the line rather than showing blank text.
        if (TextUtils.isEmpty(place)) {
            country.setVisibility(View.GONE);
        } else {
            country.setText(place);
            country.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void renderArtisteProfession(String profession) {
        if (TextUtils.isEmpty(profession)) {
            this.profession.setVisibility(View.GONE);
        } else {
            // Example: "Actor|Director" is shown as "Actor Director".
            this.profession.setText(profession.replace("|", " "));
            this.profession.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(final View v) {
        getPresenter().navigatorToDetail();
    }

    @Override
    public void onLoadSuccess(final String url, final Bitmap bitmap) {
        // A load without a bitmap is ignored, and the current background stays.
        if (bitmap == null) {
            return;
        }
        BackgroundManager.getInstance().getBackground(url, bitmap, new BackgroundManager.CallBack() {
            @Override
            public void onSuccess(Object bitmapDrawable) {
                if (getRenderView() != null) {
                    Drawable drawable = (Drawable)bitmapDrawable;
                    // Unlike setupBackground, this paints the whole render view, not just the
                    // header.
                    WidgetUtil.setBackgroundOnMainThread(getRenderView(), drawable);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

}
