/*
 * Implements many callback, codec, parsing and iterator interfaces in one open class, mostly with
 * fixed or pass-through answers. load fills the shared SntpClient time offset once under two
 * locks. createAdapter creates, configures and starts a MediaCodec. onResultReceived turns profile
 * installer result codes into log lines, and parse reads a date-time from a stream. Static helpers
 * in the companion rebuild a SavedStateHandle, marshal items into Parcel bytes and build a
 * one-segment Path.
 */
package app.profile

import android.graphics.Path
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.internal.measurement.s5_2
import com.google.common.collect.ImmutableList
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import codec.MediaCodecAdapter
import codec.MediaCodecAdapterFactory
import codec.MediaCodecConfiguration
import codec.SynchronousMediaCodecAdapter
import loader.DataSourceInputStream
import loader.Loadable
import loader.Parser
import media.MediaChunkIterator
import media.MediaFunction
import media.TimeMapper
import util.SntpClient
import util.XsDateTime

open class GUtil : MenuPresenter.Callback, MediaChunkIterator, MediaCodecAdapterFactory, Parser, TimeMapper,
    Loadable, DiagnosticsCallback {

    constructor(source: s5_2)

    constructor(source: d_2)

    constructor(source: e_2)

    /**
     * The chunk iterator has no chunks: next returns false, and both time getters throw
     * NoSuchElementException, so callers must not ask for times.
     */
    final override fun getChunkStartTimeUs(): Long {
        throw NoSuchElementException()
    }

    // Computes the time offset only once; later calls return early.
    @Throws(IOException::class)
    final override fun load() {
        // LOADER_LOCK is held for the whole load, so only one caller fetches the offset at a time.
        // VALUE_LOCK guards only the flag check and the two writes, not the fetch itself.
        synchronized(SntpClient.LOADER_LOCK) {
            val lock = SntpClient.VALUE_LOCK
            synchronized(lock) {
                if (SntpClient.isInitialized) {
                    return
                }
            }
            // If loadNtpTimeOffsetMs throws, isInitialized stays false and a later call tries
            // again.
            val offset = SntpClient.loadNtpTimeOffsetMs()
            synchronized(lock) {
                SntpClient.elapsedRealtimeOffsetMs = offset
                SntpClient.isInitialized = true
            }
        }
    }

    final override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
    }

    final override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    final override fun getChunkEndTimeUs(): Long {
        throw NoSuchElementException()
    }

    @Throws(IOException::class)
    final override fun createAdapter(configuration: MediaCodecConfiguration): MediaCodecAdapter {
        // The codec is declared outside the try so the catch blocks can release a codec that was
        // created before configure or start failed. It is null when createCodec itself threw.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            // Each trace section opened is closed before the next step starts.
            Trace.beginSection("configureCodec")
            // Flags 0 leaves out CONFIGURE_FLAG_ENCODE, so the codec is set up as a decoder.
            codec.configure(
                configuration.mediaFormat,
                configuration.surface,
                configuration.crypto,
                0,
            )
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return SynchronousMediaCodecAdapter(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    final override fun map(value: Long): Long {
        return value
    }

    final override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    final override fun onResultReceived(resultCode: Int, data: Any?) {
        // Codes 1 to 8, 10 and 11 map to result names; 9 and any other code give an empty message.
        val textResult = when (resultCode) {
            1 -> {
                "RESULT_INSTALL_SUCCESS"
            }
            2 -> {
                "RESULT_ALREADY_INSTALLED"
            }
            3 -> {
                "RESULT_UNSUPPORTED_ART_VERSION"
            }
            4 -> {
                "RESULT_NOT_WRITABLE"
            }
            5 -> {
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }
            6 -> {
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }
            7 -> {
                "RESULT_IO_EXCEPTION"
            }
            8 -> {
                "RESULT_PARSE_EXCEPTION"
            }
            10 -> {
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }
            11 -> {
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
            else -> ""
        }

        // Codes 6, 7 and 8 are logged as errors with data as the throwable, so data must then be a
        // Throwable or null, or the cast throws ClassCastException. Every other code is logged at
        // debug level.
        if (resultCode == 6
            || resultCode == 7
            || resultCode == 8
        ) {
            Log.e("ProfileInstaller", textResult, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", textResult)
        }
    }

    final override fun cancelLoad() {
    }

    @Throws(IOException::class)
    final override fun parse(uri: Uri, inputStream: DataSourceInputStream): Any {
        // Only the first line of the stream is read and handed to XsDateTime.parse; the rest is
        // ignored.
        return XsDateTime.parse(BufferedReader(InputStreamReader(inputStream)).readLine())
    }

    final override fun next(): Boolean {
        return false
    }

    /**
     * The open methods from here on are hooks for subclasses. By default, listeners and
     * connections pass through unchanged, spans are refused and the setters do nothing.
     */
    open fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    open fun isSpanAllowed(text: Spannable?): Boolean {
        return false
    }

    open fun wrapInputConnection(
        targetConnection: InputConnection?,
        editorInfo: EditorInfo?,
    ): InputConnection? {
        return targetConnection
    }

    open fun setDrawingEnabled(enabled: Boolean) {

    }

    open fun setOverlayVisible(visible: Boolean) {

    }

    open fun setCompressed(compressed: Boolean) {

    }

    open fun release() {

    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: MediaCodecConfiguration): MediaCodec {
            val name = configuration.codecInfo.name
            Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        fun createSavedStateHandle(
            restored: Bundle?,
            defaultState: Bundle?,
        ): SavedStateHandle {

            // Without restored state, the handle starts from a copy of defaultState's entries, or
            // empty when defaultState is null too. When restored state exists, defaultState is
            // ignored.
            return if (restored == null) {

                if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        state[key] = defaultState.get(key)
                    }
                    SavedStateHandle(state)
                }
            } else {

                // The class loader is set before reading so the parcelable lists can be rebuilt.
                restored.classLoader = SavedStateHandle::class.java.classLoader!!

                val keys = restored.getParcelableArrayList<Parcelable>("keys")
                val values = restored.getParcelableArrayList<Parcelable>("values")
                // Keys and values are paired by index: keys [a, b] with values [x, y] give {a=x,
                // b=y} in that order. A missing list, or sizes such as 2 and 1, throw.
                if (keys == null || values == null || keys.size != values.size) {
                    throw IllegalStateException("Invalid bundle passed as restored state")
                }
                val result = LinkedHashMap<String, Any?>()
                for (i in 0 until keys.size) result[keys[i] as String] = values[i]
                SavedStateHandle(result)
            }
        }

        @JvmStatic
        fun marshallBundles(items: ImmutableList<*>, duration: Long): ByteArray {
            // Each item is turned into a Bundle by MediaFunction(8). The list goes under key c and
            // the duration under key d, so an empty list still yields a bundle with both keys.
            val toBundle = MediaFunction(8)
            val bundles = ArrayList<Bundle>(items.size)
            for (item in items) {
                bundles.add(toBundle.apply(item) as Bundle)
            }
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", bundles)
            bundle.putLong("d", duration)
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, stopX: Float, stopY: Float): Path {
            // The path is a single straight segment from the start point to the stop point.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(stopX, stopY)
            return path
        }
    }
}
