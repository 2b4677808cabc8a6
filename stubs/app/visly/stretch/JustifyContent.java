// Stand-in for the flexbox layout engine's JustifyContent values (app.visly.stretch).
package app.visly.stretch;

public enum JustifyContent {
    FlexStart,
    FlexEnd,
    Center,
    SpaceBetween,
    SpaceAround,
    SpaceEvenly
}
