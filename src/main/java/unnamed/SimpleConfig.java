/*
 * Class whose only constructor takes an int, a string and a JsonParseResult.
 */
package unnamed;

public class SimpleConfig {

    public SimpleConfig(int value, String text, JsonParseResult result) {
    }
}
