/*
 * Sizes and binds a picture-only card. init sets the root height and the image size from the card
 * width, then loads the image. It then sets up click navigation and exposure tracking as the
 * content card does, with one parameter map shared by both events.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import cn.ixtanix.tetris.TetrisImageLoader;
import cn.ixtanix.tetris.core.BasePresenter;
import cn.ixtanix.tetris.core.BaseSection;
import cn.ixtanix.tetris.core.TetrisContext;
import cn.ixtanix.tetris.core.ut.TrackType;

import com.taobao.movie.android.common.scheme.MovieNavigator;

import java.util.HashMap;

import unnamed.PriceFormatter;

public class TppCardPicPresenter extends BasePresenter<TppCardContentContract.Model, TppCardPicContract.View, BaseSection> implements TppCardPicContract.Presenter<TppCardContentContract.Model, TppCardPicContract.View, BaseSection> {
    public TppCardPicPresenter(TppCardPicView view, String pageName, TetrisContext tetrisContext) {
        super(view, pageName, tetrisContext);
    }


    @Override
    public void init(final TppCardContentContract.Model model) {
        // With no image view the card is left untouched: no sizing, loading, click handler or
        // exposure event.
        if(getView().getImage()==null){
            return ;
        }
        ViewGroup.LayoutParams iconParams = getView().getRootView().getLayoutParams();
        int width = getView().getRootView().getWidth();
        // For example, with a 1080-pixel screen and dp2px(30) giving 90, width is (1080 - 90 - 10)
        // / 2 = 490.
        if(width==0){
            // not laid out yet: use half of the screen width minus margins
            DisplayMetrics dm = PriceFormatter.getDisplayMetrics(getContext().getActivity());
            int screenWidth = dm.widthPixels;
            width = (screenWidth - PriceFormatter.dp2px(getContext().getActivity(), 30.0F) - 10)/2;
        }
        // Dividing by 0.75 makes the card 4:3 tall to wide, so 490 becomes 653 after truncation.
        // Only the root's height is set; its width is left to the layout.
        int height = (int) (width / 0.75);
        iconParams.height = height;
        getView().getRootView().setLayoutParams(iconParams);
        ViewGroup.LayoutParams imgParams = getView().getImage().getLayoutParams();
        // The image is 18 pixels narrower than the card but just as tall, so a 490 width gives a
        // 472 by 653 image.
        imgParams.width = width - 18;
        imgParams.height = height;
        getView().getImage().setLayoutParams(imgParams);
        TetrisImageLoader.getInstance().loadinto(getModel().getImg(), getView().getImage(), 0, 0);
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
                // Navigation and the click event both need a live activity; otherwise the tap does
                // nothing.
                if (getContext() != null && getContext().getActivity() != null) {
                    MovieNavigator.navigate(getContext().getActivity(), model.getUrl());
                    TppCardPicPresenter.this.userTrack(TrackType.click, v, "13823716", finalSpm, "item_" + model.getOffset(), trackParams, true);
                }
            }
        });
        TppCardPicPresenter.this.userTrack(TrackType.expose, getView().getRootView(), "13823716", spm, "item_" + model.getOffset(), trackParams, false);
    }

    @Override
    public void onMessage(int type, Object message) {

    }
}
