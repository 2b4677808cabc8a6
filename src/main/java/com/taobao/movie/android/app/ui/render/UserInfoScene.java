/*
 * Enumerates the screens and page regions that user-info rendering can target, such as profile,
 * sale detail, ticket sharing and the profile header card parts, each declared with an int code.
 */
package com.taobao.movie.android.app.ui.render;

public enum UserInfoScene {
  USER_INFO_SCENE_DEFAULT(0), // 默认
  USER_INFO_SCENE_PROFILE(1), // 个人主页
  USER_INFO_SCENE_SALE_DETAIL(2), // 大促详情页
  USER_INFO_SCENE_TICKET_REMIND(3), // 绑定规则与铃声弹窗
  USER_INFO_SCENE_LOCK_SCREEN(4), // 已取票的锁屏界面
  USER_INFO_SCENE_TICKET_SHARE(5), // 取票分享
  USER_INFO_SCENE_FLIM_DETAIL(6), // 影片详情
  USER_INFO_SCENE_PROFILE_HEADER_BG(7), //首页headerView背景
  USER_INFO_SCENE_PROFILE_HEADER_CARD_BG(8), //首页headerView的提醒卡片背景
  USER_INFO_SCENE_PROFILE_HEADER_CARD_IMG(9),//首页headerView的提醒卡片图片
  USER_INFO_SCENE_PROFILE_HEADER_CARD_SUBTITLE(10),//首页headerView的提醒卡片副标题
  USER_INFO_SCENE_PROFILE_HEADER_CARD_BUTTON(11),//首页headerView的提醒卡片按钮
  USER_INFO_SCENE_PERSONAL_PAGE(12),//个人首页广告
  USER_INFO_SCENE_TICKET_DETAIL(13),//电影票详情页
  /**
   * Codes skip 14 here, so from this constant on the code and the ordinal differ: this one has
   * ordinal 14 but code 15.
   */
  USER_INFO_SCENE_SALE_DETAIL_SHARE(15),//大促详情页分享
  USER_INFO_SCENE_TICKET_SHARE_PAGE_BG(16),//电商分享背景图
  USER_INFO_SCENE_SALE_SHARE_PAGE_BG(17);//大促分享背景图

  /**
   * The code argument is not kept in a field, so at run time a constant is identified only by its
   * name and ordinal.
   */
  UserInfoScene(int value) {}
}
