package unnamed;

/** Asks the home list to show its refresh tip: action "show_tip" with the count of new items. */
public class RefreshTipEvent {

    public String action;

    public int count;
}
