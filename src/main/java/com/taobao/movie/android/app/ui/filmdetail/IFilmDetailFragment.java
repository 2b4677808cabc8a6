/*
 * Methods a film detail fragment exposes to its host: the show model, cinema page parameters,
 * back-press interception, poster and audio effects, and refreshing the page or the bottom block.
 */
package com.taobao.movie.android.app.ui.filmdetail;

import android.os.Bundle;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

import unnamed.MediaAudioPlayer;

public interface IFilmDetailFragment {
    void executeWantPosterAni(int[] iArr);

    Bundle getCinemasPageParams();

    ShowMo getShowMo();

    void hideTopVideoAndGuideVideoList();

    boolean interceptBackPressed();

    void playStuffAudio(MediaAudioPlayer mediaAudioPlayer, String str);

    void refreshBottomBlock();

    void refreshPageIfNeeded();
}
