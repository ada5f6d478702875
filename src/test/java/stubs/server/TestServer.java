package stubs.server;

import java.io.IOException;

/**
 * One report server for the tests, on a free loopback port, started on first use; the
 * "report.server" setting points the app at it.
 */
public final class TestServer {
    private static ReportServer server;

    private TestServer() {
    }

    public static synchronized String url() throws IOException {
        if (server == null) {
            server = ReportServer.start(0);
            System.setProperty("report.server", server.getUrl());
        }
        return server.getUrl();
    }
}
