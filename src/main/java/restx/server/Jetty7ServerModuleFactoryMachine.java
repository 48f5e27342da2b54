/*
 * Registers three factory engines that build the Jetty 7 server from one shared module: an
 * app-base location string, a web.xml location derived from that app base, and a WebServerSupplier
 * that needs both strings. The factory resolves each engine's bill of materials first, so the
 * build order is app base, then web.xml, then the supplier.
 */
package restx.server;

import com.google.common.collect.ImmutableSet;

import restx.factory.BillOfMaterials;
import restx.factory.BoundlessComponentBox;
import restx.factory.DefaultFactoryMachine;
import restx.factory.Factory;
import restx.factory.Machine;
import restx.factory.Name;
import restx.factory.SatisfiedBOM;
import restx.factory.StdMachineEngine;

@Machine
public class Jetty7ServerModuleFactoryMachine extends DefaultFactoryMachine {
    /**
     * Static, so every machine instance and all three engines call the same module object.
     */
    private static final Jetty7ServerModule module = new Jetty7ServerModule();

    public Jetty7ServerModuleFactoryMachine() {
        // Priority 1000 is passed to the machine and to each engine.
        super(1000, new StdMachineEngine<String>(Name.of(String.class, "restx.server.jetty7.webxml.default.location"), 1000, BoundlessComponentBox.FACTORY) {
            // Names the app-base engine declared below; marked mandatory, so this engine depends
            // on that one.
            private final Factory.Query<String> appBase = Factory.Query.byName(Name.of(String.class, "restx.server.jetty7.appbase.default.location")).mandatory();
            @Override
            public BillOfMaterials getBillOfMaterial() {
                return new BillOfMaterials(
                    ImmutableSet.of(
                        appBase
                    ));
            }

            @Override
            public String doNewComponent(SatisfiedBOM satisfiedBOM) {
                // Unwraps the Optional with get() without checking, relying on the mandatory
                // app-base query.
                return module.restxServerJettyWebXmlDefaultLocation(satisfiedBOM.getOne(appBase).get().getComponent());
            }
        },
            new StdMachineEngine<String>(Name.of(String.class, "restx.server.jetty7.appbase.default.location"), 1000, BoundlessComponentBox.FACTORY) {
                @Override
                public BillOfMaterials getBillOfMaterial() {
                    // Has no dependencies, so this string is the root of the chain.
                    return new BillOfMaterials(
                            ImmutableSet.<Factory.Query<?>>of(
                            ));
                }

                @Override
                public String doNewComponent(SatisfiedBOM satisfiedBOM) {
                    return module.restxServerJettyAppBaseDefaultLocation();
                }
            },
            new StdMachineEngine<WebServerSupplier>(Name.of(WebServerSupplier.class, "restx.server.jetty7"), 1000, BoundlessComponentBox.FACTORY) {
            // Both queries use the names of the two String engines above, so the supplier is built
            // from their outputs.
            private final Factory.Query<String> appBase = Factory.Query.byName(Name.of(String.class, "restx.server.jetty7.appbase.default.location")).mandatory();
            private final Factory.Query<String> webxml = Factory.Query.byName(Name.of(String.class, "restx.server.jetty7.webxml.default.location")).mandatory();
            @Override
            public BillOfMaterials getBillOfMaterial() {
                return new BillOfMaterials(
                    ImmutableSet.of(
                        appBase,
                        webxml
                    ));
            }

            @Override
            public WebServerSupplier doNewComponent(SatisfiedBOM satisfiedBOM) {
                // Passes app base first and web.xml second, matching the module method's parameter
                // order.
                return module.jettyWebServerSupplier(satisfiedBOM.getOne(appBase).get().getComponent(), satisfiedBOM.getOne(webxml).get().getComponent());
            }
        });
    }
}
