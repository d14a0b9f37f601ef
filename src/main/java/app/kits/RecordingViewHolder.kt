/*
 * Backs one recording row. Tapping the row returns the recording's wav file as the hosting
 * activity's result and closes that activity, while the share and delete buttons hand this holder
 * to RecordingActionListener with codes 0 and 1.
 */
package app.kits

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnonia.megapiano.R
import com.belnonia.megapiano.activities.SongsActivityV2
import java.io.File
import models.RecordingInfo

class RecordingViewHolder(@JvmField val adapter: KitAdapter, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    companion object {
        /**
         * Kit mode uses positions as view types, but an adapter never mixes modes, so this 0 never
         * meets a kit row.
         */
        const val viewType = 0
    }

    lateinit var nameView: TextView
    lateinit var mixBadge: RelativeLayout
    @JvmField var recording: RecordingInfo? = null

    init {
        itemView.setOnClickListener(this)
        nameView = itemView.findViewById(R.id.tvRecordingName)
        mixBadge = itemView.findViewById(R.id.badgeRecordingWithMix)
        itemView.findViewById<ImageButton>(R.id.ibShareRecording)
                .setOnClickListener(RecordingActionListener(this, 0))
        itemView.findViewById<ImageButton>(R.id.ibDeleteRecording)
                .setOnClickListener(RecordingActionListener(this, 1))
    }

    override fun onClick(v: View) {
        val context = v.context as Activity
        val resultIntent = Intent(context, SongsActivityV2::class.java)
        // A mixed recording plays record-mixed.wav and any other plays record.wav, inside
        // filesDir/recordings/<name>. recording must have been set by onBindViewHolder before a
        // tap.
        val recordingName = "record${if(recording!!.isMixed) "-mixed" else ""}.wav"
        val recordingFile = File(v.context.filesDir.toString() + "/recordings", "${recording!!.name}/${recordingName}")
        resultIntent.putExtra("musicURI", recordingFile.toURI().toString())
        resultIntent.putExtra("songFileType", "songFileTypeRecording")
        val contextActivity = v.context as Activity
        contextActivity.setResult(Activity.RESULT_OK, resultIntent)
        contextActivity.finish()
    }
}
