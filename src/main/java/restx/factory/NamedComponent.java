/*
 * Wraps a built component, and the record accessor is named getComponent.
 */
package restx.factory;

public record NamedComponent<T>(T getComponent) {
}
