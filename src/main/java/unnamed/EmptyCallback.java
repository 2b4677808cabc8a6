/*
 * An ExtraConfig that adds no behaviour of its own; AppInitializer passes it to MovieSdk.
 */
package unnamed;

final class EmptyCallback implements MovieSdk.ExtraConfig {
}
