/*
 * Declares options built from a URL, code and entry ids, an environment value and two cache flags.
 */
package unnamed;

public class ConfigOptions {

    public ConfigOptions(String url
            , int codeId
            , int entryId
            , int env
            , boolean codeCache
            , boolean entryCache
    ) {
    }
}
