package unnamed;

import com.taobao.movie.android.app.ui.constants.ScheduleTagResConstants;

/**
 * The look of a schedule or card tag by its type code, from {@link ScheduleTagResConstants}: with
 * background true a drawable id for the tag's background, otherwise a colour id.
 */
public final class TagColorResolver {

    private TagColorResolver() {
    }

    public static int resolve(int type, boolean background) {
        return ScheduleTagResConstants.getTagResource(type, background);
    }

    public static int resolveTagRes(int type, boolean background) {
        return resolve(type, background);
    }

    public static int resolveColor(int type, boolean background) {
        return resolve(type, background);
    }

    public static int getColorRes(int type, boolean background) {
        return resolve(type, background);
    }

    /** The text colour id for the tag, or 0 to keep the default. */
    public static int resolveTextColor(int type) {
        return ScheduleTagResConstants.getTagColorResource(type);
    }

    public static int resolveTagColor(int type) {
        return resolveTextColor(type);
    }
}
