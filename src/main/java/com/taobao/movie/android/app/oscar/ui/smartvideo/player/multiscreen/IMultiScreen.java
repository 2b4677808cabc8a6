/*
 * Declares the callback contracts used while casting video to a remote DLNA player.
 * MultiScreenListener receives projection success and exit, position, volume, player attribute and
 * disconnect events. EmptyMultiScreenListener gives empty bodies for all of them, so a caller
 * overrides only what it needs. DlnaListener and FullDlnaListener add no methods of their own.
 * FailureListener reports load progress and failures tagged with a MultiScreenReason, while
 * NowBarClickListener and PlayCallback are single-method callbacks.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.multiscreen;

import android.view.View;

import com.yunos.tvhelper.youku.dlna.api.DlnaPublic;

/**
 * 远程相关接口.
 *
 */
public interface IMultiScreen {

    /**
     * 远程相关接口.
     *
     */
    public interface MultiScreenListener {

        /**
         * 视频推送成功通知.
         *
         * @param reason
         *        成功原因
         */
        void onProjectionSuccess(DlnaPublic.DlnaProjSuccReason reason, DlnaPublic.DlnaProjSuccMode mode);

        /**
         * 远程退出通知.
         *
         * @param reason
         *        退出原因
         */
        void onProjectionExit(DlnaPublic.DlnaProjExitReason reason);

        /**
         * 播放进度条设置.
         *
         * @param slideUs
         *        播放到的位置
         */
        void onPositionChanged(int slideUs);

        /**
         * 音量更新.
         *
         * @param percentage
         *        音量
         */
        void onVolumeChanged(int percentage);

        /**
         * 播放器状态改变.
         *
         * @param attr
         *        dlna参数
         */
        void onPlayerAttrChanged(DlnaPublic.DlnaPlayerAttr attr);

        /**
         * Client断开.
         */
        void onDisconnected();
    }

    /**
     * 实现MultiScreenListener中的全部函数.
     *
     */
    abstract class EmptyMultiScreenListener implements MultiScreenListener {

        /**
         * All six MultiScreenListener methods are empty here. The class is abstract although it
         * leaves nothing abstract, so it is only used through a subclass, often an anonymous one.
         */
        @Override
        public void onDisconnected() {
        }

        @Override
        public void onPositionChanged(int slideUs) {
        }

        @Override
        public void onPlayerAttrChanged(DlnaPublic.DlnaPlayerAttr attr) {
        }

        @Override
        public void onProjectionSuccess(DlnaPublic.DlnaProjSuccReason reason, DlnaPublic.DlnaProjSuccMode mode) {
        }

        @Override
        public void onProjectionExit(DlnaPublic.DlnaProjExitReason reason) {
        }

        @Override
        public void onVolumeChanged(int percentage) {
        }
    }

    /**
     * Adds no methods to MultiScreenListener, so any implementation of it supplies exactly the six
     * listener callbacks.
     */
    public interface DlnaListener extends MultiScreenListener {

    }

    /**
     * Adds nothing to DlnaListener; it differs only by type.
     */
    public interface FullDlnaListener extends DlnaListener {

    }

    /**
     * These values are the reason argument of FailureListener.onFailed.
     */
    enum MultiScreenReason {
        UPS_REQUEST_FAILED,
        UPS_REQUEST_FAILED_4001_FORBIDDEN,
        DRM_NOT_MATCH
    }

    /**
     *  点击悬浮窗.
     *
     */
    interface NowBarClickListener {
        /**
         * 点击悬浮窗.
         * @param v 控件
         */
        void onNowBarClick(View v);
    }

    /**
     * 进度及失败回调.
     *
     */
    interface FailureListener {
        /**
         * 加载进度.
         *
         * @param current
         *        当前进度
         * @param total
         *        加载总计
         */
        void onProgressChanged(int current, int total);

        /**
         * 播放失败.
         *
         * @param reason
         *        原因
         * @param obj
         *        备注
         */
        void onFailed(MultiScreenReason reason, Object obj);
    }

    /**
     * Like the other nested types here, this is implicitly public and static; onReady takes no
     * arguments.
     */
    interface PlayCallback {
        void onReady();
    }
}
