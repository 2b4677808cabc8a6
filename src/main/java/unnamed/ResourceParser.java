/*
 * Splits a resource name of the form origin/namespace@identifier into three parts. The slash is
 * searched only before the first '@', so a slash after it stays in the identifier. Empty parts
 * come back as null, and a null name yields an object whose three fields are all null.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ResourceParser {

    public static ParsedParts parse(String resName) {
        ParsedParts parts = new ParsedParts();
        if (resName == null) {
            return parts;
        } else {
            String origin = null;
            String namespace = null;
            String identifier = null;
            int idxatsign = resName.indexOf('@');
            // Example: for "a/b@c", '@' is at 3 and the slash in "a/b" is at 1, giving origin "a",
            // namespace "b" and identifier "c". For "x@y/z", no slash lies before the '@', giving
            // namespace "x" and identifier "y/z".
            int idxslash = resName.substring(0, idxatsign == -1 ? resName.length() : idxatsign).lastIndexOf('/');
            if (idxslash == -1 || idxatsign == -1) {
                if (idxslash != -1) { // if idxatsign == -1
                    origin = resName.substring(0, idxslash);
                    identifier = resName.substring(idxslash + 1);
                    namespace = "";
                } else if (idxatsign != -1) { // if idxslash == -1
                    namespace = resName.substring(0, idxatsign);
                    identifier = resName.substring(idxatsign + 1);
                    origin = "";
                } else { // if idxslash == -1 && idxatsign == -1
                    namespace = "";
                    origin = "";
                    // With neither separator, the whole name becomes the identifier, and an empty
                    // name turns into null below.
                    identifier = resName;
                }
            } else {
                origin = resName.substring(0, idxslash);
                namespace = resName.substring(idxslash + 1, idxatsign);
                identifier = resName.substring(idxatsign + 1);
            }

            // Empty pieces, such as the origin of "/x", are turned into null here, so callers only
            // need to test for null.
            parts.origin = origin != null && origin.length() > 0 ? origin : null;
            parts.namespace = namespace != null && namespace.length() > 0 ? namespace : null;
            parts.identifier = identifier != null && identifier.length() > 0 ? identifier : null;
            return parts;
        }
    }

    public static final class ParsedParts {
        @Nullable
        public String origin;
        @Nullable
        public String namespace;
        @Nullable
        public String identifier;
    }
}
