package unnamed;

/** The settings host that hears about fingerprint opening and closing (AuthManager). */
public interface AuthListener {
}
