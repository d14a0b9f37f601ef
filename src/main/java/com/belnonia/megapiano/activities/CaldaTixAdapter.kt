/*
 * Feeds kit rows to a list view. Each row shows a kit's name, a lock mark for mixed kits and a
 * cover image loaded with Picasso. The cover comes from a cover file in the kit's storage folder
 * when one exists, and otherwise from the cover URL of an online kit.
 */
package com.belnonia.megapiano.activities

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.belnonia.megapiano.R

import com.squareup.picasso.Picasso
import models.Kit
import models.KitType
import storage.KitStorage
import java.io.File

/**
 * The kit center's row of kits: name and cover of each. originalSize, when not -1, shows only
 * the first originalSize kits; forPlaying marks a list made for the instrument.
 */
class CaldaTixAdapter(
    val context: Context,
    val kits: List<Kit>,
    val originalSize: Int = -1,
    val forPlaying: Boolean = false
) : BaseAdapter() {

    /**
     * Caps the count without going past the list size. For example, originalSize 3 with 5 kits
     * shows 3 rows, and originalSize 10 with 5 kits shows 5.
     */
    override fun getCount() = if (originalSize == -1) kits.size else minOf(originalSize, kits.size)

    override fun getItem(position: Int) = kits[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled convertView keeps its old state, so every visibility below is set on each
        // call.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.kit_item, parent, false)
        val kit = kits[position]
        view.findViewById<TextView>(R.id.kitName).text = kit.name
        view.findViewById<View>(R.id.ivCloudDownload).visibility = View.GONE
        view.findViewById<View>(R.id.adBadge).visibility = View.GONE
        view.findViewById<View>(R.id.kitUserTaskLock).visibility = if (kit.isMixed) View.VISIBLE else View.GONE
        val cover = view.findViewById<ImageView>(R.id.kitCover)
        val directory = KitStorage.kitDirectory(kit, context)
        // The first extension, in coverExtensions order, whose file exists wins.
        val coverFile = KitStorage.coverExtensions.map { File(directory, "cover.$it") }.firstOrNull { it.exists() }
        if (coverFile != null) {
            Picasso.get().load(coverFile).into(cover)
        } else if (kit.type == KitType.ONLINE && kit.coverUrl != null) {
            Picasso.get().load(kit.coverUrl).into(cover)
        }
        return view
    }
}
