package com.alipay.android.phone.mobilecommon.badge;

public final class R
{
  public static final class attr
  {
    public static final int widgetId = 2130771968;
  }

  public static final class dimen
  {
    public static final int badgeTextSize = 2131558558;
  }

  public static final class drawable
  {
    public static final int msg_flag_bg = 2130838094;
    public static final int msg_more_bg = 2130838095;
    public static final int msg_new_bg = 2130838096;
    public static final int msg_redpoint = 2130838097;
    public static final int msg_txt_bg = 2130838098;
    public static final int red_point = 2130838178;
    public static final int red_point_with_white = 2130838179;
    public static final int white_point_more_msg = 2130838399;
    public static final int white_point_with_red = 2130838400;
  }

  public static final class id
  {
    public static final int msgText = 2131362052;
    public static final int redPoint = 2131362053;
  }

  public static final class layout
  {
    public static final int default_badge_layout = 2130903126;
  }

  public static final class styleable
  {
    public static final int[] badgeView = { 2130771968 };
    public static final int badgeView_widgetId = 0;
  }
}
