/*
 * Builds a fixed list of seven AsyncViewSetting entries for home-page layouts once, at class load,
 * and hands it out through getPreloadSettings. Every entry uses NORMAL priority and a null last
 * argument, and the entries keep the order of the static block.
 */
package unnamed;

import com.alibaba.pictures.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.v3.view.preload.AsyncViewSetting;

import java.util.ArrayList;
import java.util.List;

public class AsyncViewPreloader {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Static and shared: getPreloadSettings returns this same instance rather than a copy, so a
     * caller that adds or removes entries changes what every later caller sees.
     */
    private static final List<AsyncViewSetting> preloadSettings = new ArrayList<>();

    static {
        preloadSettings.add(
                new AsyncViewSetting(
                        R.layout.bricks_dm_homepage_fragment_v2,
                        1, 1, AsyncViewSetting.AsyncViewPriority.NORMAL, null));

        preloadSettings.add(
                new AsyncViewSetting(
                        R.layout.component_common_grid_home_nav,
                        1, 1, AsyncViewSetting.AsyncViewPriority.NORMAL, null));

        // This entry passes 15 for both integer arguments. Each entry here repeats one value in
        // both places, and that value differs by layout (1, 15, 5 or 3).
        preloadSettings.add(
                new AsyncViewSetting(
                        R.layout.bricks_home_ball_component,
                        15, 15, AsyncViewSetting.AsyncViewPriority.NORMAL, null));

        preloadSettings.add(
                new AsyncViewSetting(
                        R.layout.bricks_home_project_item,
                        5, 5, AsyncViewSetting.AsyncViewPriority.NORMAL, null));

        preloadSettings.add(
                new AsyncViewSetting(
                        R.layout.bricks_homepage_calendar,
                        3, 3, AsyncViewSetting.AsyncViewPriority.NORMAL, null));

        preloadSettings.add(
                new AsyncViewSetting(
                        R.layout.bricks_nested_banner_layout,
                        1, 1, AsyncViewSetting.AsyncViewPriority.NORMAL, null));

        preloadSettings.add(
                new AsyncViewSetting(
                        R.layout.bricks_component_common_header_home_dm,
                        1, 1, AsyncViewSetting.AsyncViewPriority.NORMAL, null));
    }


    public static List<AsyncViewSetting> getPreloadSettings() {
        ISurgeon surgeon = $surgeonFlag;
        // If InstrumentAPI.support accepts the hook for id "1", the hook's result is cast and
        // returned in place of the static list.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (List<AsyncViewSetting>) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        return preloadSettings;
    }
}
