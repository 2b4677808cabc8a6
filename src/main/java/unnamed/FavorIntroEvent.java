package unnamed;

/** Event bus message: the favor introduction should be shown. */
public class FavorIntroEvent {
}
