// Stand-in for ShortcutBadger's exception (the launcher badge library): thrown when no launcher
// badge can be set.
package me.leolin.shortcutbadger;

public class ShortcutBadgeException extends Exception {
    public ShortcutBadgeException(String message) {
        super(message);
    }
}
