package v3;

/**
 * Receives what the profile installer reports (androidx.profileinstaller's DiagnosticsCallback,
 * obfuscated copy): h a diagnostic, i a result code with its data.
 */
public interface c_2 {
    void h();

    void i(int resultCode, Object data);
}
