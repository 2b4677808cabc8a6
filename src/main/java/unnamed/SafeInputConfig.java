package unnamed;

/** How the password input behaves; DEFAULT: six digits when it is a short (simple) password. */
public class SafeInputConfig {
    public static final SafeInputConfig DEFAULT = new SafeInputConfig(6);

    public final int simplePasswordLength;

    public SafeInputConfig(int simplePasswordLength) {
        this.simplePasswordLength = simplePasswordLength;
    }
}
