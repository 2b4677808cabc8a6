// Stand-in for the flexbox layout engine's AlignContent values (app.visly.stretch).
package app.visly.stretch;

public enum AlignContent {
    FlexStart,
    FlexEnd,
    Center,
    Stretch,
    SpaceBetween,
    SpaceAround
}
