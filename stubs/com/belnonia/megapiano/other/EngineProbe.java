// Test-only window on the native audio engine stand-in (stubs/native/instrument_engine.c, which stands
// in for the app's native engine behind InstrumentPlayer): reads the state the engine keeps.
package com.belnonia.megapiano.other;

public final class EngineProbe {
    static {
        System.loadLibrary("native-lib");
    }

    private EngineProbe() {
    }

    /** True after startAudioStream and before teardownAudioStream. */
    public static native boolean streamStarted();

    /** WAV assets loaded (and accepted as RIFF/WAVE) since the last unloadWavAssets. */
    public static native int loadedAssets();

    /** Notes passed to trigger(). */
    public static native long notesTriggered();

    /** The last note passed to trigger(), -1 if none. */
    public static native int lastNote();

    /** Back to a fresh engine (the engine is one per process, like the real one). */
    public static native void reset();
}
