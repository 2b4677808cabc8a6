package unnamed;

/**
 * Page checks as the seat screen names them: the fragment checks of FragmentUtil (isAlive: still
 * added, not detached or removing, and its activity not finishing).
 */
public class PageUtil extends FragmentUtil {
}
