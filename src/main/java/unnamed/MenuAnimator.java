package unnamed;

import android.view.ViewGroup;

import com.taobao.movie.android.app.oscar.ui.homepage.util.DailyCheckTipsHelper;

/**
 * The daily-check menu of the home title bar. show adds the daily-check intro to the menu's
 * container; bounce plays the once-a-day flip between the menu and that intro.
 */
public final class MenuAnimator {

    private MenuAnimator() {
    }

    public static void show(ViewGroup menuContainer) {
        DailyCheckTipsHelper.addIntroMark(menuContainer);
    }

    public static void bounce(ViewGroup menuContainer) {
        // showDailyMarkAnimation flips child 0 of the view it is given, so it takes the parent of
        // the container that show filled.
        if (menuContainer != null && menuContainer.getParent() instanceof ViewGroup) {
            DailyCheckTipsHelper.showDailyMarkAnimation((ViewGroup) menuContainer.getParent());
        }
    }
}
