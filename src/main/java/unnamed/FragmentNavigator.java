package unnamed;

import android.support.v4.app.FragmentManager;

/** Back navigation between the pages of the settings screen, on its fragment back stack. */
public class FragmentNavigator {

    /** Goes back one page; false when there is no page to go back to. */
    public static boolean popBackStack(FragmentManager manager) {
        if (manager == null || manager.getBackStackEntryCount() == 0) {
            return false;
        }
        manager.popBackStack();
        return true;
    }

    public static boolean handleBackPressed(FragmentManager manager) {
        return popBackStack(manager);
    }

    /** Leaves every stacked page at once; false when none was open. */
    public static boolean closeAll(FragmentManager manager) {
        if (manager == null || manager.getBackStackEntryCount() == 0) {
            return false;
        }
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        return true;
    }
}
