/*
 * Resolves a Name to a component by scanning every engine of every loaded machine. The first
 * engine whose Name equals the request is used, and its box caches the component. Before a
 * component is built, each query in the engine's bill is resolved through the same lookup. A
 * missing mandatory target aborts the build with IllegalStateException. Otherwise the engine
 * builds with a SatisfiedBOM that points back to this factory.
 */
package restx.factory;

import java.util.List;
import java.util.Optional;
import java.util.ServiceLoader;

/** Gives components by name from the machines ServiceLoader finds. */
public class Factory {
    /**
     * Machines are loaded once, when the Factory is constructed, so each Factory has its own
     * engines and boxes.
     */
    private final List<DefaultFactoryMachine> machines = ServiceLoader.load(DefaultFactoryMachine.class).stream()
            .map(ServiceLoader.Provider::get).toList();

    @SuppressWarnings("unchecked")
    public <T> Optional<NamedComponent<T>> queryByName(Name<T> name) {
        // Name is a record, so both class and string must match; the cast is unchecked because the
        // box stores Object.
        return machines.stream().flatMap(machine -> machine.engines.stream()).filter(engine -> engine.name.equals(name))
                .findFirst().map(engine -> (NamedComponent<T>) engine.box.pick(() -> build(engine)));
    }

    private <T> NamedComponent<T> build(StdMachineEngine<T> engine) {
        // Resolving a query here also builds and caches its target, so a later getOne in
        // doNewComponent returns that same cached copy.
        for (Query<?> query : engine.getBillOfMaterial().queries()) {
            // An optional query with no engine is skipped, while a mandatory one throws before
            // doNewComponent runs.
            if (queryByName(query.name()).isEmpty() && query.isMandatory()) {
                throw new IllegalStateException("unsatisfied: " + query);
            }
        }
        return new NamedComponent<>(engine.doNewComponent(new SatisfiedBOM(this)));
    }

    /**
     * byName starts optional, and mandatory() returns a copy with the flag set.
     */
    public record Query<T>(Name<T> name, boolean isMandatory) {
        public static <T> Query<T> byName(Name<T> name) {
            return new Query<>(name, false);
        }

        public Query<T> mandatory() {
            return new Query<>(name, true);
        }
    }
}
