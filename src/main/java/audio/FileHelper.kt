package audio

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The take recorder: records the microphone (which hears the instrument) into
 * filesDir/recordings/recording-<epoch ms>/record.wav, 16-bit mono PCM at 44.1 kHz. The file is a
 * valid WAV from the start; whatever AudioRecord delivers (silence too) becomes its samples.
 */
class FileHelper(private val context: Context) {

    /** How many times the background song is repeated under the take in the mix. */
    @JvmField
    var loopCount = 1

    /** The folder of the running (or last) take. */
    @JvmField
    var directory: File? = null

    private var output: RandomAccessFile? = null
    private var audioRecord: AudioRecord? = null
    private var worker: Thread? = null

    @Volatile
    private var capturing = false

    /** Starts a take in a new folder and returns the folder. */
    fun start(): File {
        val folder = File(context.filesDir, "recordings/recording-" + System.currentTimeMillis())
        folder.mkdirs()
        directory = folder
        val out = RandomAccessFile(File(folder, "record.wav"), "rw")
        out.setLength(0)
        out.write(header(0))
        output = out

        val size = maxOf(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), SAMPLE_RATE / 5)
        val record = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, size)
        } catch (e: Exception) {
            Log.w("belnonia-logs", "no audio input", e)
            null
        }
        if (record != null && record.state == AudioRecord.STATE_INITIALIZED) {
            record.startRecording()
            audioRecord = record
            capturing = true
            worker = Thread({ capture(record, out, size) }, "take-recorder").apply { start() }
        } else {
            record?.release()
            Log.w("belnonia-logs", "audio input not available: the take stays silent")
        }
        return folder
    }

    private fun capture(record: AudioRecord, out: RandomAccessFile, size: Int) {
        val buffer = ByteArray(size)
        while (capturing) {
            val read = record.read(buffer, 0, buffer.size)
            if (read < 0) break
            out.write(buffer, 0, read)
        }
    }

    /** Ends the take, completes record.wav and returns the take's folder; null when none runs. */
    fun stop(): File? {
        val out = output ?: return null
        capturing = false
        worker?.join()
        worker = null
        audioRecord?.let {
            it.stop()
            it.release()
        }
        audioRecord = null
        out.seek(0)
        out.write(header(out.length() - HEADER_SIZE))
        out.close()
        output = null
        return directory
    }

    private fun header(dataLength: Long): ByteArray {
        val buffer = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt((dataLength + HEADER_SIZE - 8).toInt()).put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(dataLength.toInt())
        return buffer.array()
    }

    companion object {
        const val SAMPLE_RATE = 44100
        private const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        private const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
        private const val HEADER_SIZE = 44
    }
}
