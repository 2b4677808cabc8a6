package com.taobao.pha.core.controller;

/**
 * app 不同的启动入口
 *
 */
public enum AppEntryType {
  DEFAULT,  // 默认
  ACTIVE_PAGE_KEY,  // 首页标示
  /**
   * Unlike SUB_PAGE_JUMP_URL, this reaches the sub page by key, not by URL.
   */
  SUB_PAGE_KEY,  // 子页面标示，访问子页面
  SUB_PAGE_JUMP_URL,  // 通过url进行子页面
}
