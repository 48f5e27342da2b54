/*
 * Marker annotation with no members; without @Retention it cannot be read by reflection at run
 * time.
 */
package restx.factory;

public @interface Machine {
}
