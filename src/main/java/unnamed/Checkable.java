package unnamed;

/**
 * A purchase-page component that can be checked (such as a checkbox row): its checked state,
 * and whether the user may select it.
 */
public interface Checkable {

    boolean isChecked();

    void setChecked(Boolean checked);

    /** Whether the user may pick it as a choice; a checkable component may unless it says not. */
    default boolean isSelectable() {
        return true;
    }
}
