package com.belnonia.megapiano;

/**
 * Build constants of the app (Gradle would generate this class).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.belnonia.megapiano";
}
