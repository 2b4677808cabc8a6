// Stand-in for the cross-platform UI toolkit's basic message channel (io.flutter.plugin.common): only its reply type is used.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
    private BasicMessageChannel() {
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
