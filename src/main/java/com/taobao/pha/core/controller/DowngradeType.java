package com.taobao.pha.core.controller;

/**
 * 降级原因
 */
public enum DowngradeType {
  DEFAULT, // 默认
  MANIFEST_DATA_EMPTY, // manifest 数据为空
  WORKER_LOAD_FAILED,  // 加载worker JS失败
  UC_NOT_READY,        // UC内核未就绪
  FRAGMENT_ATTACH_FAILED, // Fragment 挂载失败
  EMPTY_CONTEXT,  // context为空
  /**
   * The only value where the caller supplies the reason instead of the framework.
   */
  USER, // 用户自己传入降级原因触发降级
}
