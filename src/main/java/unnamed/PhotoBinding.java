/*
 * Marker annotation with no members; with no retention given it defaults to class retention, so
 * reflection cannot see it at run time.
 */
package unnamed;

public @interface PhotoBinding {}
