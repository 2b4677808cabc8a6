/*
 * View contract, on top of ILceeView, for composing a question; it declares the same display and
 * upload methods as IAddDiscussView and also returns the show name and show id alongside the
 * content.
 */
package com.taobao.movie.android.app.presenter.community;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.community.model.AlbumPic;

import java.util.ArrayList;

import unnamed.UploadTaskState;

public interface IAddQuestionView extends ILceeView {
    String getContent();

    String getShowName();

    String getShowId();

    void showPoi(String poi);

    void showImages(ArrayList<AlbumPic> list);

    void enableSubject(boolean enable);

    void showSubject(String text);

    void showSendView(boolean show);

    void updateImage(UploadTaskState state);

    void showTextCount(CharSequence text);

}
