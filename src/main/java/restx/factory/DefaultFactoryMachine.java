/*
 * Groups the engines that Factory searches by name, in array order, once ServiceLoader has
 * instantiated the machine.
 */
package restx.factory;

import java.util.List;

public class DefaultFactoryMachine {
    final List<StdMachineEngine<?>> engines;

    public DefaultFactoryMachine(int priority, StdMachineEngine<?>... engines) {
        this.engines = List.of(engines);
    }
}
