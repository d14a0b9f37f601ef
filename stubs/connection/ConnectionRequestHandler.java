// Stand-in for Google Play services' connection progress callbacks (not served by any registry).
package connection;

import common.ConnectionOutcome;

public interface ConnectionRequestHandler {
    void sendRequest(ConnectionOutcome outcome);
}
