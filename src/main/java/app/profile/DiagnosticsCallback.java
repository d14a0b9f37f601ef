package app.profile;

/** Receives what the profile installer reports: a diagnostic, or a result code with its data. */
public interface DiagnosticsCallback {
    void onDiagnosticReceived();

    void onResultReceived(int resultCode, Object data);
}
