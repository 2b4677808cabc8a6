// Stand-in for the video player SDK's value provider type (outside player engine, not served here): the app's answers
// (login, cookie ...) that the engine asks for by key.
package unnamed;

public interface ValueProvider {
    Object getValue(String key);
}
