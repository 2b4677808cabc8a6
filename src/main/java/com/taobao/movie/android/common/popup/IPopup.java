package com.taobao.movie.android.common.popup;

/**
 * Popup contract: requestPopup defers showing to a suitable moment, popup shows now, cancel
 * releases pending work.
 */
public interface IPopup {

  /**
   * 请求拉起弹窗，会在合适的时机唤起popup接口
   * @return true：请求拉起成功 false：拉起失败
   */
  boolean requestPopup();

  /**
   * 拉起弹窗
   */
  boolean popup();

  /**
   * 取消执行，用来释放一些任务
   */
  void cancel();
}
