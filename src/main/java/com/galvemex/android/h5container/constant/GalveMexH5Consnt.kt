package com.galvemex.android.h5container.constant

//固定的url参数key

const val KEY_WEB_URL = "url"

//默认标题key
const val KEY_WEB_TITLE = "title"

//页面默认标题，参见{@see #KEY_WEB_TITLE}
const val LONG_DEFAULT_TITLE = "defaultTitle"

//标题栏颜色
const val KEY_TITLE_BAR_COLOR = "titleBarColor"

//url 隐藏标题栏
const val KEY_HIDE_TITLE_BAR = "hidenavbar"

//页面点击的spm
const val KEY_UT_SPM = "spm"

//读取标题
const val KEY_READ_TITLE = "rt"

//标题栏穿透
const val KEY_TITLE_PENETRATE = "titlePenetrate"

//透明标题
const val KEY_TRANSPARENT_TITLE = "transparentTitle"

//下拉刷新
const val KEY_PULL_REFRESH = "pullRefresh"

//显示加载进度条
const val KEY_SHOW_PROGRESS = "showProgress"

//---------------------------------------------------------------

//退后
const val EVENT_PAGE_BACK = "wvBackClickEvent"

//右上角菜单按钮点击
const val EVENT_OPTION_MENU_CLICK = "optionMenu"

//执行PopToData事件
const val EVENT_POP_TO_DATA = "wvPopToDataEvent"
