/*
 * Makes a Jetty server for the given port, and the caller starts and stops it.
 */
package restx.server;

import org.eclipse.jetty.server.Server;

public interface WebServerSupplier {
    Server newWebServer(int port);
}
