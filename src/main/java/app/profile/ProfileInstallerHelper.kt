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
import d2.l_2
import d2.q_2
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import l1.c0_2
import w1.a0_2
import w1.h_2
import w1.i_2
import w1.j_2

open class GUtil : MenuPresenter.Callback, q_2, i_2, a2.n_2, l_2, h2.f_2, v3.c_2 {

    constructor(source: s5_2)

    constructor(source: d_2)

    constructor(source: e_2)

    final override fun a(): Long {
        throw NoSuchElementException()
    }

    // Computes the time offset only once; later calls return early.
    @Throws(IOException::class)
    final override fun b() {
        synchronized(e2.b_2.a) {
            val lock = e2.b_2.b
            synchronized(lock) {
                if (e2.b_2.c) {
                    return
                }
            }
            // Runs only while the flag is false, so the offset is computed at most once per
            // process unless it throws, in which case the next call tries again.
            val offset = e2.b_2.a()
            synchronized(lock) {
                e2.b_2.d = offset
                e2.b_2.c = true
            }
        }
    }

    final override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
    }

    final override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    final override fun e(): Long {
        throw NoSuchElementException()
    }

    @Throws(IOException::class)
    final override fun f(configuration: h_2): j_2 {
        // Stays null if createCodec throws, so the release calls below skip a codec that was never
        // created.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            // Each trace section opened with b is closed with m before the next step starts.
            Trace.beginSection("configureCodec")
            codec.configure(
                configuration.b,
                configuration.d,
                configuration.e,
                0,
            )
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return a0_2(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    final override fun g(value: Long): Long {
        return value
    }

    final override fun h() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 9 and any unlisted value map to an empty message but are still logged at debug level.
     */
    final override fun i(resultCode: Int, data: Any?) {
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

        // Only the not-found, IO and parse results carry a Throwable in data. The cast would fail
        // on any other non-null type.
        if (resultCode == 6
            || resultCode == 7
            || resultCode == 8
        ) {
            Log.e("ProfileInstaller", textResult, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", textResult)
        }
    }

    final override fun j() {
    }

    @Throws(IOException::class)
    final override fun k(uri: Uri, inputStream: n1.j_2): Any {
        return c0_2.K(BufferedReader(InputStreamReader(inputStream)).readLine())
    }

    final override fun next(): Boolean {
        return false
    }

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

        /**
         * The trace section is named after the codec so each creation can be told apart in a
         * trace.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: h_2): MediaCodec {
            val name = configuration.a.a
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

            // Restored state takes priority, and defaultState is ignored whenever restored is
            // present.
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

                // Must be set before reading the lists so that parcelables inside them can be
                // unparcelled.
                restored.classLoader = SavedStateHandle::class.java.classLoader!!

                val keys = restored.getParcelableArrayList<Parcelable>("keys")
                val values = restored.getParcelableArrayList<Parcelable>("values")
                // Keys and values are paired by index, so lists of different lengths cannot be
                // rebuilt.
                if (keys == null || values == null || keys.size != values.size) {
                    throw IllegalStateException("Invalid bundle passed as restored state")
                }
                // A linked map keeps keys in the order they were saved.
                val result = LinkedHashMap<String, Any?>()
                for (i in 0 until keys.size) result[keys[i] as String] = values[i]
                SavedStateHandle(result)
            }
        }

        @JvmStatic
        fun marshallBundles(items: ImmutableList<*>, duration: Long): ByteArray {
            val toBundle = p1.q_2(8)
            val bundles = ArrayList<Bundle>(items.size)
            for (item in items) {
                bundles.add(toBundle.apply(item) as Bundle)
            }
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", bundles)
            bundle.putLong("d", duration)
            // The parcel is recycled only after marshall has produced the bytes.
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, stopX: Float, stopY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(stopX, stopY)
            return path
        }
    }
}
