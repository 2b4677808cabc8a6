/*
 * Binds an artiste's profile to an introduction card. The constructor looks up the text views and
 * grows the header height and the right area's top margin by one shared value. The presenter then
 * pushes each field through the render, show and hide methods. The avatar URL goes both to the
 * role image and, through BackgroundManager, to a setup callback. Once the image loads, its bitmap
 * goes to BackgroundManager again with a load callback, and tapping the avatar asks the presenter
 * to navigate to detail.
 */
package com.taobao.movie.android.app.cineaste.ui.component.introduction;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.commonui.utils.ScreenUtils;
import com.taobao.movie.android.commonui.widget.ExpandableTextView;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.youku.arch.v2.view.AbsView;

public class ArtisteIntroView extends AbsView<ArtisteIntroContract.Presenter> implements View.OnClickListener, ArtisteIntroContract.View<ArtisteIntroContract.Presenter>,
        MovieUrlImageViewFuture.LoadSuccessListener {


    /**
     * Wraps the whole intro block, so an empty summary hides the section rather than leaving an
     * empty expandable text.
     */
    private final View roleIntro;
    private final TextView realName;
    private final TextView englishName;
    private final TextView birthDay;
    private final TextView country;
    private final TextView profession;
    private final ExpandableTextView intro;
    /**
     * Header block whose height grows by statusBarHeight in the constructor.
     */
    final View baseInfo;

    public ArtisteIntroView(View view) {
        super(view);

        baseInfo = view.findViewById(R.id.artiste_base_info);
        roleIntro = view.findViewById(R.id.role_intro);

        // 增加沉浸式的顶部距离
        ViewGroup.LayoutParams params = baseInfo.getLayoutParams();
        // Read once and added to both the header height and the right area's top margin, so both
        // shift by the same amount; for example, with 60 a header of 200 becomes 260 and a margin
        // of 16 becomes 76. The layout must give the header a fixed pixel height, because a
        // negative special value such as WRAP_CONTENT would be turned into a different number by
        // the addition.
        int statusBarHeight = ScreenUtils.a();
        params.height += statusBarHeight;
        baseInfo.setLayoutParams(params);

        // 增加沉浸式顶部的间距
        View rightArea = view.findViewById(R.id.right_area);
        // The cast holds only if the right area's parent supplies margin layout params; otherwise
        // it throws ClassCastException.
        ViewGroup.MarginLayoutParams rightLp = (ViewGroup.MarginLayoutParams) rightArea.getLayoutParams();
        rightLp.topMargin += statusBarHeight;
        rightArea.setLayoutParams(rightLp);

        realName = (TextView) view.findViewById(R.id.real_name);
        englishName = (TextView) view.findViewById(R.id.english_name);
        birthDay = (TextView) view.findViewById(R.id.borthday);
        country = (TextView) view.findViewById(R.id.country);
        profession = (TextView) view.findViewById(R.id.profession);
        intro = (ExpandableTextView) view.findViewById(R.id.artiste_intro);
        // The listener is built around this view, so it can reach the view when the expand state
        // changes.
        intro.setOnExpandStateChangeListener(new ExpandStateListener(this));
    }

    /**
     * Starts the background setup before the image request, then registers this view as both load
     * and click listener, so onLoadSuccess and onClick are driven by the role image.
     */
    @Override
    public void renderArtisteAvatar(String url) {
        setupBackground(url);
        SimpleDraweeView roleImage = (SimpleDraweeView) renderView.findViewById(R.id.film_role_pic);
        roleImage.setUrl(url);
        roleImage.setLoadImageSize(R.style.FilmImageSize);
        roleImage.setLoadSuccessListener(this);
        roleImage.setOnClickListener(this);
    }

    @Override
    public void showArtisteName() {
        realName.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideArtisteName() {
        realName.setVisibility(View.GONE);
    }

    @Override
    public void showArtisteNameEn() {
        englishName.setVisibility(View.VISIBLE);
    }
    @Override
    public void hideArtisteNameEn() {
        englishName.setVisibility(View.GONE);

    }

    @Override
    public void renderArtisteName(String name) {
        realName.setText(name);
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
    public void renderArtisteBornDay(String bornDay) {
        birthDay.setText(bornDay);

    }

    /**
     * A null or empty place hides the country row instead of showing blank text.
     */
    @Override
    public void renderArtisteBornPlace(String place) {
        if (TextUtils.isEmpty(place)) {
            country.setVisibility(View.GONE);
        } else {
            country.setText(place);
            country.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void renderArtisteProfession(String professionStr) {
        if (TextUtils.isEmpty(professionStr)) {
            profession.setVisibility(View.GONE);
        } else {
            // Each vertical bar becomes a space, e.g. "Actor|Director" shows as "Actor Director".
            profession.setText(professionStr.replace("|", " "));
            profession.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the whole roleIntro block, not only the text view.
     */
    @Override
    public void renderArtisteIntro(String summary) {
        if (TextUtils.isEmpty(summary)) {
            roleIntro.setVisibility(View.GONE);
        } else {
            roleIntro.setVisibility(View.VISIBLE);
            intro.setText(summary);
        }
    }



    @Override
    public void onLoadSuccess(String url, Bitmap loadedImage) {
        // A null bitmap stops here, so this path only passes a loaded image; the earlier
        // setupBackground call passed null instead.
        if (loadedImage == null) {
            return;
        }
        BackgroundManager.a().a(url, loadedImage, new BackgroundLoadCallback(this));
    }

    @Override
    public void onClick(View view) {
        // mPresenter comes from AbsView and must be set before the avatar can be tapped.
        mPresenter.navigatorToDetail();
    }

    /**
     * Called from renderArtisteAvatar before any bitmap exists, so it passes null with a setup
     * callback built around this view.
     */
    private void setupBackground(String url) {
        BackgroundManager.a().a(url, null, new BackgroundSetupCallback(this));
    }
}
