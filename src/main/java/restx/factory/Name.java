/*
 * Identifies a component by type and string, and both take part in record equality.
 */
package restx.factory;

public record Name<T>(Class<T> clazz, String name) {
    public static <T> Name<T> of(Class<T> clazz, String name) {
        return new Name<>(clazz, name);
    }
}
