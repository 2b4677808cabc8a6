/*
 * Class with no behaviour of its own; its only member is a callback interface signalling a
 * successful save.
 */
package com.taobao.movie.android.common.picturepreviewer;

/**
 * 图片保存
 */

public class SaveImageService {

    public interface SaveListener {
        void onSaveSuccess();
    }

}
