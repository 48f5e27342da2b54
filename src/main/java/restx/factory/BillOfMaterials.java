/*
 * Lists the queries an engine needs answered before its component is built.
 */
package restx.factory;

import java.util.Set;

public record BillOfMaterials(Set<Factory.Query<?>> queries) {
}
