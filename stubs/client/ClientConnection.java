// Stand-in for Google Play services' client connection (not served by any registry): it keeps the
// last connection outcome reported to it.
package client;

import common.ConnectionOutcome;

public final class ClientConnection {
    public ConnectionOutcome lastOutcome;

    public void handleRequest(ConnectionOutcome outcome) {
        lastOutcome = outcome;
    }
}
