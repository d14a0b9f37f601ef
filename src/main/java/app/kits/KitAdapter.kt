/*
 * Feeds a RecyclerView from one untyped list in one of two modes fixed at construction. With
 * viewType 0 every item is treated as a Kit and bound to a KitViewHolder row; any other value
 * treats the items as RecordingInfo and binds RecordingViewHolder rows. The list is cast item by
 * item at bind time, so a list that does not match the mode throws ClassCastException. Kit rows
 * read the unlock and premium flags from global_preferences_key and the shared KitCenterState on
 * every bind, so changes there show up on the next rebind.
 */
package app.kits

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnonia.megapiano.R
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import java.io.File
import java.text.DateFormat
import java.util.Locale
import models.Kit
import models.KitType
import models.RecordingInfo
import storage.KitStorage
import kits.KitCenterState

class KitAdapter(val datasource: ArrayList<out Any>, val viewType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = datasource.size

    /**
     * Switches on the adapter mode rather than on itemType, so every holder one adapter creates
     * has the same class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            0 -> {
                KitViewHolder(this,
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.kit_item, parent, false))
            }
            else -> {
                RecordingViewHolder(this,
                        LayoutInflater.from(parent.context)
                                .inflate(R.layout.recording_item, parent, false))
            }
        }
    }

    override fun getItemId(position: Int) = when(viewType) {
        0 -> position.toLong()
        else -> RecyclerView.NO_ID
    }

    /**
     * In kit mode each position is its own view type, so RecyclerView reuses a holder only for the
     * same position. Recording rows all share RecordingViewHolder.viewType, which is 0.
     */
    override fun getItemViewType(position: Int) = when(viewType) {
        0 -> position
        else -> RecordingViewHolder.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            0 -> {
                val kitHolder = holder as KitViewHolder
                val kit = datasource[position] as Kit
                val context = kitHolder.nameView.context
                kitHolder.selectedKit = kit
                kitHolder.nameView.text = kit.name
                val isDownloaded = KitStorage.isDownloaded(kit, context)
                // A kit counts as unlocked when its key is in the stored unlocked_kits_key set.
                // The result is also written into kit.unlocked, which the ad badge check below
                // reads.
                val kitUnlocked = context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
                        .getStringSet("unlocked_kits_key", HashSet())!!.contains(kit.key)
                kit.unlocked = kitUnlocked
                val kitCover = kitHolder.itemView.findViewById<ImageView>(R.id.kitCover)
                // Picks the subfolder of filesDir that holds this kit type's local assets; every
                // type other than USER and ONLINE uses kits_preset.
                val kitFolder = when (kit.type) {
                    KitType.USER -> "kits_user"
                    KitType.ONLINE -> "kits_online"
                    else -> "kits_preset"
                }
                var coverLoaded = false
                if (kit.type == KitType.ONLINE) {
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    if (networkInfo != null && networkInfo.isConnected) {
                        val request = Picasso.get().load(kit.coverUrl)
                        // NO_STORE stops Picasso from keeping this cover in its memory cache.
                        request.memoryPolicy(MemoryPolicy.NO_STORE)
                        request.into(kitCover)
                        coverLoaded = true
                    }
                }
                // without a connection an online kit falls back to its local cover
                if (!coverLoaded) {
                    val folderFile = File(context.filesDir.toString() + "/" + kitFolder)
                    var name: String? = kit.key + "/" + context.getString(R.string.kit_subfolder) + "/" + "cover"
                    var extensionFile: String? = null
                    // Tries each extension in KitStorage.coverExtensions order and keeps the first
                    // file that exists. For key k1 the path checked is
                    // <filesDir>/<kitFolder>/k1/<kit_subfolder string>/cover.<ext>.
                    for (s in KitStorage.coverExtensions) {
                        if (File(folderFile, "$name.$s").exists()) {
                            extensionFile = s
                            break
                        }
                    }
                    if (extensionFile != null)
                        name += "." + extensionFile
                    else
                        name = null
                    val request = Picasso.get().load(Uri.fromFile(File(folderFile, name.toString())))
                    request.memoryPolicy(MemoryPolicy.NO_STORE)
                    request.into(kitCover)
                }
                val kitDownloadState = kitHolder.itemView.findViewById<ImageView>(R.id.ivCloudDownload)
                // The cloud icon appears only for types other than USER and PRESET, and
                // KitStorage.isDownloaded picks between the done and download icons.
                if (kit.type != KitType.USER && kit.type != KitType.PRESET) {
                    if (isDownloaded) {
                        kitDownloadState.setImageResource(R.drawable.ic_baseline_cloud_done_24)
                    } else {
                        kitDownloadState.setImageResource(R.drawable.ic_baseline_cloud_download_24)
                    }
                } else {
                    kitDownloadState.visibility = View.GONE
                }

                // hide this with premium
                val kitMixedFlag = kitHolder.itemView.findViewById<TextView>(R.id.adBadge)
                // The ad badge is shown only while the free-pick flag is false, the kit is locked, and
                // the user is not premium.
                if (!KitCenterState.freePick && !kit.unlocked && !context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getBoolean("premium_user", false)) {
                    kitMixedFlag.visibility = View.VISIBLE
                } else {
                    kitMixedFlag.visibility = View.GONE
                }

                // Mixed kits show the lock overlay with the kit's own lockIconRes; all other kits
                // hide it.
                if (kit.isMixed) {
                    kitHolder.lockView.visibility = View.VISIBLE
                    kitHolder.lockIcon.setImageResource(kit.lockIconRes)
                } else {
                    kitHolder.lockView.visibility = View.GONE
                }
            }
            else -> {
                val recordingHolder = holder as RecordingViewHolder
                val recordingInfo = datasource[position] as RecordingInfo
                recordingHolder.mixBadge.visibility = if (recordingInfo.isMixed) View.VISIBLE else View.GONE
                var recordingName = recordingInfo.name
                // A new formatter is built on every bind, using medium date and short time styles
                // in the default locale.
                val dateTimeFormat = DateFormat.getDateTimeInstance(
                        DateFormat.MEDIUM,
                        DateFormat.SHORT,
                        Locale.getDefault())
                recordingName = try {
                    // A name of the form recording-<millis> becomes a formatted date, so
                    // recording-1000 shows the date and time one second after the epoch. Any other
                    // name fails toLong and is shown unchanged.
                    val recordedAt = recordingName.replace("recording-", "").toLong()
                    dateTimeFormat.format(recordedAt)
                } catch(e: Exception) {
                    recordingName
                }
                recordingHolder.nameView.text = recordingName
                recordingHolder.recording = recordingInfo
            }
        }
    }
}
