/*
 * Holds one lazily built component per engine, so later picks return the first build; a null
 * result is not kept, so the next pick builds again.
 */
package restx.factory;

import java.util.function.Supplier;

public class BoundlessComponentBox {
    public static final Supplier<BoundlessComponentBox> FACTORY = BoundlessComponentBox::new;

    private Object component;

    Object pick(Supplier<?> build) {
        if (component == null) {
            component = build.get();
        }
        return component;
    }
}
