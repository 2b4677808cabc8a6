package unnamed;

/** The resource ids that this package's classes use (none was shipped with them). */
public final class R {
    public static final class id {
        public static final int comp_map_key = 2131420676;
    }
}
