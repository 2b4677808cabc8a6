package com.alibaba.responsive;

public final class R {
  /**
   * Holds string resource IDs for lookups such as getString. Each value must match the entry in the
   * packaged resource table, so a hand-edited value resolves to the wrong string or fails the
   * lookup.
   */
  public static final class string {
    public static final int abc_action_bar_home_description = 0x7f120004;

    public static final int abc_action_bar_up_description = 0x7f120005;

    public static final int abc_action_menu_overflow_description = 0x7f120006;

    public static final int abc_action_mode_done = 0x7f120007;

    public static final int abc_activity_chooser_view_see_all = 0x7f120008;

    public static final int abc_activitychooserview_choose_application = 0x7f120009;

    public static final int abc_capital_off = 0x7f12000a;

    public static final int abc_capital_on = 0x7f12000b;

    public static final int abc_search_hint = 0x7f120016;

    public static final int abc_searchview_description_clear = 0x7f120017;

    public static final int abc_searchview_description_query = 0x7f120018;

    public static final int abc_searchview_description_search = 0x7f120019;

    public static final int abc_searchview_description_submit = 0x7f12001a;

    public static final int abc_searchview_description_voice = 0x7f12001b;

    public static final int abc_shareactionprovider_share_with = 0x7f12001c;

    public static final int abc_shareactionprovider_share_with_application = 0x7f12001d;

    public static final int abc_toolbar_collapse_description = 0x7f12001e;

    public static final int search_menu_title = 0x7f120c91;

    public static final int status_bar_notification_info_overflow = 0x7f120d0b;

    /**
     * Only holds constants, so instances are never needed.
     */
    private string() {}
  }
}
