/*
 * Shows one trailer entry as a page, either a still image or a video that starts behind a poster
 * and a play icon. getInstance packs the item, show and position into the fragment arguments,
 * onCreate reads them back, and initViewContent picks the image or video branch based on whether
 * the item has a video URL. After that, the media player callbacks, onPause and showDefault switch
 * between two screen states by setting the visibility of three views: the poster, the play icon
 * and the video view. trailerItem must be filled in onCreate before any view method runs, because
 * those methods read it without a null check.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.stateview.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.CustomVideoView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.TrailerItem;

import java.util.ArrayList;

import unnamed.FilmDetailPosterClickListener;
import unnamed.FilmDetailTrailerPlayListener;
import unnamed.FilmDetailTrailerVideoListener;
import unnamed.TrailorActionListener;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FilmDetailTrailorFragment#getInstance} factory method to
 * create an instance of this fragment.
 */
public class FilmDetailTrailorFragment extends StateManagerFragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener
        , MediaPlayer.OnPreparedListener {
    /**
     * Set in initViewContent; showDefault and onDestroyView call it with no null check, so they
     * must run after the view exists.
     */
    public CustomVideoView customVideoView;
    public ShowMo showMo;
    public TrailerItem trailerItem;
    public View layoutView;
    /**
     * Stays null until setOnplayListener is called; the completion and error callbacks check for
     * null before notifying it.
     */
    public TrailorActionListener listener;
    /**
     * Index read from the arguments in onCreate.
     */
    public int position;
    /**
     * Filled only from outside through setImages.
     */
    public ArrayList<String> images;

    // Required empty public constructor
    public FilmDetailTrailorFragment() {
    }

    /**
     * Fragment arguments are kept when the system recreates a fragment, so the item, show and
     * position survive recreation; note the trailer item is stored under the key KEY_VIDEO_URL.
     */
    public static FilmDetailTrailorFragment getInstance(TrailerItem item
            , ShowMo mo
            , int position) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        FilmDetailTrailorFragment f = new FilmDetailTrailorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_VIDEO_URL", item);
        bundle.putSerializable("KEY_SHOW_MO", mo);
        bundle.putInt("KEY_TRAILER_POSITION", position);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        // With no arguments the fields stay null and 0, and initViewContent would then fail on
        // trailerItem, so build instances through getInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            trailerItem = (TrailerItem) bundle.getSerializable("KEY_VIDEO_URL");
            showMo = (ShowMo) bundle.getSerializable("KEY_SHOW_MO");
            position = bundle.getInt("KEY_TRAILER_POSITION");
        }
    }

    @Override
    public int getLayoutId() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return R.layout.oscar_film_detail_trailer_item;
    }

    @Override
    public void initViewContent(View v, Bundle bundle) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        layoutView = v;
        customVideoView = (CustomVideoView) v.findViewById(R.id.video_view);
        // 初始化播放器
        Log.d("FilmDetailTrailorFragment", "initViewContent");
        // TextUtils.isEmpty is true for both null and "", so an item with no video URL gets the
        // image-only layout.
        if (TextUtils.isEmpty(trailerItem.getVideoUrl())) {
            initImageItem();
        } else {
            initVideoItem();
        }
    }

    @Override
    public Bundle onSave(Bundle outState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return null;
    }

    private void initVideoItem() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // 初始化view
        customVideoView.setOnErrorListener(this);
        customVideoView.setOnPreparedListener(this);
        customVideoView.setOnCompletionListener(this);
        customVideoView.customSetFullScreenClickListener(new FilmDetailTrailerPlayListener(this));


        // Starting state: the poster and play icon are shown and the video view stays hidden until
        // onPrepared.
        layoutView.findViewById(R.id.icon_play).setVisibility(View.VISIBLE);
        customVideoView.setVisibility(View.GONE);
        SimpleDraweeView nikeDraweeView = (SimpleDraweeView) layoutView.findViewById(R.id.trailer_item);
        nikeDraweeView.setUrl(trailerItem.getImageUrl());
        ImageView mediaController = (ImageView) layoutView.findViewById(R.id.icon_play);
        mediaController.setVisibility(View.VISIBLE);

        ((View) layoutView.findViewById(R.id.icon_play)).setOnClickListener(new FilmDetailTrailerVideoListener(this));
    }

    private void initImageItem() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Image-only state hides both the play icon and the video view, so the poster is the only
        // thing shown and it takes the click instead.
        layoutView.findViewById(R.id.icon_play).setVisibility(View.GONE);
        layoutView.findViewById(R.id.video_view).setVisibility(View.GONE);
        SimpleDraweeView nikeDraweeView = (SimpleDraweeView) layoutView.findViewById(R.id.trailer_item);
        nikeDraweeView.setUrl(trailerItem.getImageUrl());
        nikeDraweeView.setOnClickListener(new FilmDetailPosterClickListener(this));
    }

    public void setImages(ArrayList<String> images) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.images = images;
    }


    public void setOnplayListener(TrailorActionListener listener) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.listener = listener;
    }

    /**
     * Pauses playback and returns to the starting cover state, the same three visibilities that
     * onCompletion and onError set.
     */
    public void showDefault() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        customVideoView.pause();
        layoutView.findViewById(R.id.trailer_item).setVisibility(View.VISIBLE);
        layoutView.findViewById(R.id.icon_play).setVisibility(View.VISIBLE);
        layoutView.findViewById(R.id.video_view).setVisibility(View.GONE);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (null != listener) {
            listener.onTrailorFinished();
        }
        // After playback ends, the poster and play icon come back so the user can start again.
        layoutView.findViewById(R.id.trailer_item).setVisibility(View.VISIBLE);
        layoutView.findViewById(R.id.icon_play).setVisibility(View.VISIBLE);
        layoutView.findViewById(R.id.video_view).setVisibility(View.GONE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (null != listener) {
            listener.onTrailorFinished();
        }
        layoutView.findViewById(R.id.trailer_item).setVisibility(View.VISIBLE);
        layoutView.findViewById(R.id.icon_play).setVisibility(View.VISIBLE);
        layoutView.findViewById(R.id.video_view).setVisibility(View.GONE);
        // Returning true tells MediaPlayer the error was handled, so the completion listener is
        // not also called for the same failure.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The poster is set to INVISIBLE rather than GONE, so it keeps its place in the layout
        // while the video view is shown over the same area.
        layoutView.findViewById(R.id.trailer_item).setVisibility(View.INVISIBLE);
        layoutView.findViewById(R.id.icon_play).setVisibility(View.GONE);
        layoutView.findViewById(R.id.video_view).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onPause();
        Log.d("FilmDetailTrailorFragment", "onPause");
        // Uses the same test as initViewContent: a video page goes back to the cover state and
        // pauses, while an image page keeps the play icon hidden.
        if (!TextUtils.isEmpty(trailerItem.getVideoUrl())) {
            layoutView.findViewById(R.id.trailer_item).setVisibility(View.VISIBLE);
            layoutView.findViewById(R.id.icon_play).setVisibility(View.VISIBLE);
            layoutView.findViewById(R.id.video_view).setVisibility(View.GONE);
            if (null != customVideoView) {
                customVideoView.pause();
            }
        } else {
            layoutView.findViewById(R.id.trailer_item).setVisibility(View.VISIBLE);
            layoutView.findViewById(R.id.icon_play).setVisibility(View.GONE);
            layoutView.findViewById(R.id.video_view).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onDestroyView();
        Log.d("FilmDetailTrailorFragment", "onDestroyView");
        // Releases the video view together with the fragment's views; it relies on customVideoView
        // having been set in initViewContent.
        customVideoView.customDestoryVedioView();
    }
}
