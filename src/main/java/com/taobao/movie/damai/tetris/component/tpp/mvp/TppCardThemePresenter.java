/*
 * Sizes and binds a theme card. init derives the image size from the card width, sizes a gray
 * background block from the image height, and loads the image. It then builds a title whose
 * leading theme tag is drawn smaller, in white, on a rounded background in a color resource. Click
 * navigation and exposure tracking follow the same pattern as the other cards, with one parameter
 * map shared by both events.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import cn.ixtanix.tetris.TetrisImageLoader;
import cn.ixtanix.tetris.core.BasePresenter;
import cn.ixtanix.tetris.core.BaseSection;
import cn.ixtanix.tetris.core.TetrisContext;
import cn.ixtanix.tetris.core.ut.TrackType;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.damai.R;

import java.util.HashMap;

import unnamed.PriceFormatter;
import unnamed.RoundBackgroundSpan;

public class TppCardThemePresenter extends BasePresenter<TppCardContentContract.Model, TppCardThemeContract.View, BaseSection> implements TppCardThemeContract.Presenter<TppCardContentContract.Model, TppCardThemeContract.View, BaseSection> {
    public TppCardThemePresenter(TppCardThemeView view, String pageName, TetrisContext tetrisContext) {
        super(view, pageName, tetrisContext);
    }


    @Override
    public void init(final TppCardContentContract.Model model) {
        int width = getView().getRootView().getWidth();
        // This is the same fallback as the picture card: a 1080-pixel screen with dp2px(30) of 90
        // gives a width of 490.
        if (width == 0) {
            // not laid out yet: use half of the screen width minus margins
            DisplayMetrics dm = PriceFormatter.getDisplayMetrics(getContext().getActivity());
            int screenWidth = dm.widthPixels;
            width = (screenWidth - PriceFormatter.dp2px(getContext().getActivity(), 30.0F) - 10) / 2;
        }
        ViewGroup.LayoutParams imgParams = getView().getImage().getLayoutParams();
        // The image is dp2px(40) narrower than the card and 4:3 tall. With dp2px(40) at 120, a 490
        // width gives a 370 by 493 image.
        imgParams.width = width - PriceFormatter.dp2px(getContext().getActivity(), 40.0F);
        imgParams.height = (int) (imgParams.width / 0.75);
        // From here on, width holds the image height, not a width, and the gray block below is
        // sized from it.
        width = imgParams.height;
        getView().getImage().setLayoutParams(imgParams);
        ViewGroup.LayoutParams iconParams = getView().getRootView().findViewById(R.id.gray_item_bg).getLayoutParams();
        // The gray block is dp2px(19) shorter than the image height, for example 493 - 57 = 436.
        iconParams.height = width - PriceFormatter.dp2px(getContext().getActivity(), 19.0F);
        getView().getRootView().findViewById(R.id.gray_item_bg).setLayoutParams(iconParams);
        TetrisImageLoader.getInstance().loadinto(getModel().getImg(), getView().getImage(), 0, 0);
        String tagColor = "";
        // A null or empty theme type becomes an empty tag, so the spans below cover no characters
        // and only the two spaces come before the title.
        if (!TextUtils.isEmpty(model.getThemeType())) {
            tagColor = model.getThemeType();
        }
        int color = mContext.getActivity().getResources().getColor(R.color.drawable_color_FF9C1C);
        String title = tagColor + "  " + model.getTitle();
        SpannableString content = new SpannableString(title);
        // The tag opens the string, so start is 0 and end is the tag length, and all three spans
        // cover exactly the tag.
        int start = title.indexOf(tagColor);
        int end = start + tagColor.length();
        content.setSpan(new RoundBackgroundSpan(color, 6), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(Color.WHITE), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        content.setSpan(new RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (getView().getTitle() != null) {
            getView().getTitle().setText(content);
        }
        HashMap trackParams = new HashMap();
        String spm = "";
        if (model.getTrackInfo() != null && model.getTrackInfo().trackArgs != null) {
            spm = model.getTrackInfo().spmB;
            for (Object key : model.getTrackInfo().trackArgs.keySet()) {
                trackParams.put(key + "", model.getTrackInfo().trackArgs.getString(key + ""));
            }
        }
        final String finalSpm = spm;
        getView().getImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap without a live activity does nothing.
                if (getContext() != null && getContext().getActivity() != null) {
                    MovieNavigator.navigate(getContext().getActivity(), model.getUrl());
                    TppCardThemePresenter.this.userTrack(TrackType.click, v, "13823716", finalSpm, "item_" + model.getOffset(), trackParams, true);
                }
            }
        });
        TppCardThemePresenter.this.userTrack(TrackType.expose, getView().getRootView(), "13823716", spm, "item_" + model.getOffset(), trackParams, false);
    }

    @Override
    public void onMessage(int type, Object message) {

    }
}
