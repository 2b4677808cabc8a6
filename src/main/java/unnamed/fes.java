package unnamed;

/**
 * App key (b) and secret (c) of the music service, shared by every MusicManager.
 */
public class fes {

    public static String b;
    public static String c;
}
