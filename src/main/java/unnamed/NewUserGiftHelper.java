package unnamed;

/** The new-user gift as the profile page names it; see {@link NewUserGiftUtil}. */
public class NewUserGiftHelper extends NewUserGiftUtil {
}
