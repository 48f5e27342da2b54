/*
 * Lets an engine fetch its dependencies through the factory building it; getOne ignores the
 * query's mandatory flag.
 */
package restx.factory;

import java.util.Optional;

public record SatisfiedBOM(Factory factory) {
    public <T> Optional<NamedComponent<T>> getOne(Factory.Query<T> query) {
        return factory.queryByName(query.name());
    }
}
