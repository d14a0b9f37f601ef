/*
 * Java front end to a native audio engine loaded from the "native-lib" library. It wraps stream
 * setup, start and teardown, note triggering, per-pad gain and stop, and the loading and unloading
 * of WAV assets. loadSoundAssets reads each listed file from disk and hands its bytes to the
 * engine.
 */
package com.belnonia.megapiano.other;

import android.util.Log;

import files.FileBytes;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import util.NullChecks;

public final class InstrumentPlayer {

    static {
        System.loadLibrary("native-lib");
    }

    static {
        System.loadLibrary("native-lib");
    }

    private native void startAudioStreamNative();

    private native void setupAudioStreamNative(int cpuIds);

    private native void teardownAudioStreamNative();

    private native boolean loadWavAssetNative(byte[] build, float gain,int padIndex);

    private native void unloadWavAssetsNative();

    public native void trigger(int midiNote);


    public native float getGain(int padIndex);
    public native void setGain(int padIndex, float gain);
    public native void stopPad(int padIndex);

    public final void startAudioStream() {
        startAudioStreamNative();
    }

    public final void setupAudioStream() {
        // The fixed argument 2 is passed unchanged to the native setup call.
        setupAudioStreamNative(2);
    }

    public final void teardownAudioStream() {
        teardownAudioStreamNative();
    }

    public final boolean loadSoundAssets(String instrumentFolderName, List<String> fileNames) {
        // Only the file list is null-checked; a null folder name makes each path start with
        // "null/".
        NullChecks.checkNotNullParameter(fileNames, "sounds");

        Log.i("appstudio-logs", "loading assets from " + instrumentFolderName);

        // Every asset is loaded, even after a failure; the result reports whether all succeeded
        boolean result = true;
        Iterator<String> it = fileNames.iterator();
        while(it.hasNext()) {
            String filePath = instrumentFolderName + "/" + it.next();
            try {
                byte[] assetBuff = FileBytes.readBytes(new File(filePath));
                // Every file is loaded with gain 0.0f and pad index 1, so all assets in one call
                // target the same pad.
                boolean thisAssetOk = loadWavAssetNative(assetBuff, 0.0f, 1);
                // The native load runs before the && is evaluated, so short-circuiting never skips
                // a file. For example, results true, false, true give false.
                result = result && thisAssetOk;
            } catch (IOException e) {
                Log.i("appstudio-logs", "IOException" + e);
                // A file that cannot be read counts as a failure, but the loop still goes on to
                // the remaining names.
                result = false;
            }
        }
        return result;
    }

    public final void unloadWavAssets() {
        unloadWavAssetsNative();
    }

}
