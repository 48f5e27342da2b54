/*
 * Tests Factory lookups against Jetty components and a failing dependency. Each test fetches
 * components by Name, so the names must match engines from the machines ServiceLoader finds,
 * Unsatisfied among them. The server test starts Jetty on a free port and reads the first line of
 * its root page.
 */
package restx.server;

import static org.junit.Assert.*;

import java.net.URL;
import java.util.*;
import org.eclipse.jetty.server.Server;
import org.junit.Test;
import restx.factory.*;

public class Jetty7ServerModuleTest {
    /**
     * JUnit makes a new instance for each test, so each test gets fresh machines and caches.
     */
    private final Factory factory = new Factory();
    private final Name<WebServerSupplier> jetty = Name.of(WebServerSupplier.class, "restx.server.jetty7");

    @Test
    public void factoryGivesEachComponentOnce() {
        assertEquals("src/main/webapp/WEB-INF/web.xml", factory.queryByName(Name.of(String.class, "restx.server.jetty7.webxml.default.location")).get().getComponent());
        // The same wrapper comes back twice because the engine's box returns its first build.
        assertSame(factory.queryByName(jetty).get(), factory.queryByName(jetty).get());
    }

    @Test
    public void serverServesTheWebappThenStops() throws Exception {
        // Port 0 lets the OS choose a port, which is read from the first connector after start.
        Server server = factory.queryByName(jetty).get().getComponent().newWebServer(0);
        server.start();
        URL page = new URL("http://localhost:" + server.getConnectors()[0].getLocalPort());
        assertEquals("It works.", new Scanner(page.openStream()).nextLine());
        server.stop();
    }

    @Test(expected = IllegalStateException.class)
    public void unsatisfiedMandatoryQueryThrows() {
        // Building "unsatisfied" first looks up "missing", finds no engine and throws because that
        // query is mandatory.
        factory.queryByName(Name.of(String.class, "unsatisfied"));
    }

    public static class Unsatisfied extends DefaultFactoryMachine {
        public Unsatisfied() {
            super(0, new StdMachineEngine<String>(Name.of(String.class, "unsatisfied"), 0, BoundlessComponentBox.FACTORY) {
                public BillOfMaterials getBillOfMaterial() {
                    return new BillOfMaterials(Set.of(Factory.Query.byName(Name.of(String.class, "missing")).mandatory()));
                }

                public String doNewComponent(SatisfiedBOM satisfiedBOM) {
                    // Fails the test if the factory ever builds despite the unsatisfied query.
                    throw new AssertionError();
                }
            });
        }
    }
}
