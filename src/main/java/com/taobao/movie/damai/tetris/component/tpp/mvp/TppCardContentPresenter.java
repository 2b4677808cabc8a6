/*
 * Binds one content card. init loads the model image into the view, fills the title and
 * description, makes a tap on the image open the model URL, and records an exposure. Tracking
 * arguments are copied once into a string-keyed map, and the click listener captures that map and
 * the spm string, so click and exposure events carry the same parameters.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.text.TextUtils;
import android.view.View;

import cn.ixtanix.tetris.TetrisImageLoader;
import cn.ixtanix.tetris.core.BasePresenter;
import cn.ixtanix.tetris.core.BaseSection;
import cn.ixtanix.tetris.core.TetrisContext;
import cn.ixtanix.tetris.core.ut.TrackType;

import com.taobao.movie.android.common.scheme.MovieNavigator;

import java.util.HashMap;

public class TppCardContentPresenter extends BasePresenter<TppCardContentContract.Model,
        TppCardContentContract.View, BaseSection> implements TppCardContentContract.Presenter<TppCardContentContract.Model,
        TppCardContentContract.View, BaseSection> {
    public TppCardContentPresenter(TppCardContentView view, String pageName, TetrisContext tetrisContext) {
        super(view, pageName, tetrisContext);
    }

    @Override
    public void init(final TppCardContentContract.Model model) {
        TetrisImageLoader.getInstance().loadinto(model.getImg(), getView().getImage(), 0, 0);
        // Title and description are set only when both the view and the text exist, so an empty
        // model field leaves the layout's existing text.
        if (getView().getTitle() != null && !TextUtils.isEmpty(getModel().getTitle())) {
            getView().getTitle().setText(getModel().getTitle());
        }
        if (getView().getDesc() != null && !TextUtils.isEmpty(getModel().getDesc())) {
            getView().getDesc().setText(getModel().getDesc());
        }
        // The map stays empty and spm stays "" when track info or its arguments are missing. Each
        // key is turned into a string and its value is read back with getString.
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
                // Without a live activity, a tap neither navigates nor records a click.
                if (getContext() != null && getContext().getActivity() != null) {
                    MovieNavigator.navigate(getContext().getActivity(), model.getUrl());
                    TppCardContentPresenter.this.userTrack(TrackType.click, v, "13823716", finalSpm, "item_" + model.getOffset(), trackParams, true);
                }
            }
        });
        TppCardContentPresenter.this.userTrack(TrackType.expose, getView().getRootView(), "13823716", spm, "item_" + model.getOffset(), trackParams, false);
    }

    /**
     * Messages are ignored, so the card changes only through init.
     */
    @Override
    public void onMessage(int type, Object message) {

    }
}
