// Stand-in for the flexbox layout engine's AlignSelf values (app.visly.stretch).
package app.visly.stretch;

public enum AlignSelf {
    Auto,
    FlexStart,
    FlexEnd,
    Center,
    Baseline,
    Stretch
}
