package unnamed;

/** Joins url parts as they are given, e.g. (spm, "&", "_wx_tpl", "=", url). */
public final class ParamJoiner {

    private ParamJoiner() {
    }

    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
