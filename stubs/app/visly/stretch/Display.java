// Stand-in for the flexbox layout engine's Display values (app.visly.stretch).
package app.visly.stretch;

public enum Display {
    Flex,
    None
}
