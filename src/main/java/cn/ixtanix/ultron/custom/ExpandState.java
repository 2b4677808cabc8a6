package cn.ixtanix.ultron.custom;

/** State of the "展开全部" (show all) bar under the order page's viewer list. */
public enum ExpandState {
    /** The list is short enough to show in full; the bar is hidden. */
    HIDE,
    /** The list is cut short and the bar is shown to expand it. */
    EXPAND,
    /** The user expanded the list; the bar stays hidden on later binds. */
    PICKUP
}
