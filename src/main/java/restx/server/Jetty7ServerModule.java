/*
 * Provides the Jetty defaults, an app base and a web.xml path inside it, plus a supplier that
 * makes servers serving that webapp at the root context.
 */
package restx.server;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

public class Jetty7ServerModule {
    public String restxServerJettyAppBaseDefaultLocation() {
        return "src/main/webapp";
    }

    public String restxServerJettyWebXmlDefaultLocation(String appBase) {
        // With the default base this yields src/main/webapp/WEB-INF/web.xml.
        return appBase + "/WEB-INF/web.xml";
    }

    public WebServerSupplier jettyWebServerSupplier(String appBase, String webxml) {
        // Nothing is built until newWebServer is called, and each call returns a new, unstarted
        // Server.
        return port -> {
            Server server = new Server(port);
            // Passing server as the parent registers the context as its handler, so the result
            // need not be kept.
            new WebAppContext(server, appBase, "/").setDescriptor(webxml);
            return server;
        };
    }
}
