// Stand-in for ffmpeg-kit's FFmpegKit.executeAsync(command, completeCallback) (com.arthenica:ffmpeg-kit,
// not served by any registry). The command is split into arguments as ffmpeg-kit splits them (spaces
// separate, single or double quotes group and are dropped) and run by this machine's `ffmpeg` binary
// (Debian package) on a background thread; when it ends, the callback runs on the main thread.
package premium;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class AsyncCommandLauncher {
    private static final String TAG = "ffmpeg-kit";
    /** The ffmpeg binary; the system property "ffmpeg.path" may name another. */
    private static final String FFMPEG = System.getProperty("ffmpeg.path", "ffmpeg");

    private AsyncCommandLauncher() {
    }

    /**
     * This returns nothing and gives the callback no session, so the exit code reaches only the
     * debug log; the real call returns an FFmpegSession and passes it to the callback.
     */
    public static void run(final String command, final Function0<?> callback) {
        final String[] arguments = parseArguments(command);
        Thread worker = new Thread(() -> {
            int returnCode = execute(arguments);
            Log.d(TAG, "ffmpeg finished with return code " + returnCode + ": " + command);
            // ffmpeg-kit calls the complete callback on its worker thread; here it is always
            // posted to the main looper.
            new Handler(Looper.getMainLooper()).post(callback::invoke);
        }, "ffmpeg-async");
        worker.setDaemon(true);
        worker.start();
    }

    /** Runs ffmpeg and returns its exit code (255 when it could not be started). */
    static int execute(String[] arguments) {
        List<String> commandLine = new ArrayList<>();
        commandLine.add(FFMPEG);
        // The -nostdin flag and the /dev/null input are added here; ffmpeg-kit passes only the
        // parsed arguments to its bundled library.
        commandLine.add("-nostdin");
        for (String argument : arguments) {
            commandLine.add(argument);
        }
        try {
            Process process = new ProcessBuilder(commandLine)
                    .redirectErrorStream(true)
                    .redirectInput(new File("/dev/null"))
                    .start();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Log.v(TAG, line);
                }
            }
            return process.waitFor();
        } catch (IOException e) {
            Log.e(TAG, "Could not run " + FFMPEG, e);
            return 255;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 255;
        }
    }

    /** ffmpeg-kit's FFmpegKitConfig.parseArguments. */
    static String[] parseArguments(String command) {
        List<String> argumentList = new ArrayList<>();
        StringBuilder currentArgument = new StringBuilder();
        boolean singleQuoteStarted = false;
        boolean doubleQuoteStarted = false;
        for (int i = 0; i < command.length(); i++) {
            Character previousChar = i > 0 ? command.charAt(i - 1) : null;
            char currentChar = command.charAt(i);
            if (currentChar == ' ') {
                if (singleQuoteStarted || doubleQuoteStarted) {
                    currentArgument.append(currentChar);
                } else if (currentArgument.length() > 0) {
                    argumentList.add(currentArgument.toString());
                    currentArgument = new StringBuilder();
                }
            } else if (currentChar == '\'' && (previousChar == null || previousChar != '\\')) {
                if (singleQuoteStarted) {
                    singleQuoteStarted = false;
                } else if (doubleQuoteStarted) {
                    currentArgument.append(currentChar);
                } else {
                    singleQuoteStarted = true;
                }
            } else if (currentChar == '"' && (previousChar == null || previousChar != '\\')) {
                if (doubleQuoteStarted) {
                    doubleQuoteStarted = false;
                } else if (singleQuoteStarted) {
                    currentArgument.append(currentChar);
                } else {
                    doubleQuoteStarted = true;
                }
            } else {
                currentArgument.append(currentChar);
            }
        }
        if (currentArgument.length() > 0) {
            argumentList.add(currentArgument.toString());
        }
        return argumentList.toArray(new String[0]);
    }
}
