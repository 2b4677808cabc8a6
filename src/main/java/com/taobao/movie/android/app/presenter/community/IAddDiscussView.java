/*
 * View contract, on top of ILceeView, for composing a discussion: it shows poi, images, subject,
 * text count and send control, reports upload state through updateImage and hands its text back
 * via getContent.
 */
package com.taobao.movie.android.app.presenter.community;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.community.model.AlbumPic;

import java.util.ArrayList;

import unnamed.UploadTaskState;

public interface IAddDiscussView extends ILceeView {
    void showPoi(String poi);

    void showImages(ArrayList<AlbumPic> list);

    void enableSubject(boolean enable);

    void showSubject(String text);

    void showSendView(boolean show);

    void updateImage(UploadTaskState state);

    String getContent();

    void showTextCount(CharSequence text);

}
