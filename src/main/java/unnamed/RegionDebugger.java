package unnamed;

/** The city list's debug panel; the city list only keeps a field of it and shows none. */
public class RegionDebugger {
}
