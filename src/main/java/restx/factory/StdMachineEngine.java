/*
 * Base class for an engine: a subclass declares the queries it needs and builds the component,
 * while Factory matches the name and caches the result in the box.
 */
package restx.factory;

import java.util.function.Supplier;

public abstract class StdMachineEngine<T> {
    final Name<T> name;
    final BoundlessComponentBox box;

    protected StdMachineEngine(Name<T> name, int priority, Supplier<BoundlessComponentBox> boxFactory) {
        this.name = name;
        // Each engine asks the supplier for its own box, so its component is cached apart from
        // other engines.
        this.box = boxFactory.get();
    }

    public abstract BillOfMaterials getBillOfMaterial();

    public abstract T doNewComponent(SatisfiedBOM satisfiedBOM);
}
