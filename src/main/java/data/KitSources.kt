package data

import android.content.Context
import android.util.Log
import com.belnonia.megapiano.R
import models.Kit
import models.KitType
import org.json.JSONArray
import sound.SoundNames
import storage.KitStorage
import tasks.PurchaseResolver
import java.io.File
import java.io.IOException

/**
 * The kits on the device. source 1: the preset kits shipped in assets/kits_preset (listed by its
 * index.json, each a zip unzipped into files/kits_preset on first load); 2: the user's kits in
 * files/kits_user; 3 (any other): the online kits already downloaded to files/kits_online.
 */
fun loadKits(context: Context, source: Int): ArrayList<Kit> {
    val kits = when (source) {
        1 -> loadPresetKits(context)
        2 -> loadFolderKits(context, KitType.USER)
        else -> loadFolderKits(context, KitType.ONLINE)
    }
    PurchaseResolver.markTasks(context, kits)
    return kits
}

private fun loadPresetKits(context: Context): ArrayList<Kit> {
    val kits = ArrayList<Kit>()
    val index = JSONArray(context.assets.open("kits_preset/index.json").bufferedReader().use { it.readText() })
    for (i in 0 until index.length()) {
        val json = index.getJSONObject(i)
        val kit = Kit(json.getString("name"), json.getString("path"), null, json.getString("zip"),
            json.optString("version"), KitType.PRESET)
        if (!KitStorage.isDownloaded(kit, context)) {
            val directory = File(context.filesDir, "kits_preset/" + kit.key)
            try {
                context.assets.open("kits_preset/" + kit.zipUrl).use { KitStorage.unzip(it, directory) }
            } catch (e: IOException) {
                Log.e("belnonia-logs", "preset kit ${kit.key} not unpacked", e)
                continue
            }
        }
        kits.add(kit)
    }
    return kits
}

private fun loadFolderKits(context: Context, type: KitType): ArrayList<Kit> {
    val kits = ArrayList<Kit>()
    val folders = File(context.filesDir, KitStorage.folderOf(type)).listFiles() ?: return kits
    val subfolder = context.getString(R.string.kit_subfolder)
    for (folder in folders.sortedBy { it.name }) {
        if (!folder.isDirectory) continue
        val version = context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
            .getString(folder.name, "")
        val kit = Kit(folder.name, folder.name, null, null, version, type)
        val files = File(folder, subfolder).list()?.toSet() ?: emptySet()
        if (type == KitType.USER) {
            // a user kit lists the sounds and the cover it still lacks
            val missing = ArrayList<String>()
            for (x in 1..7) {
                for (name in SoundNames.names) {
                    if ("${name}_$x.wav" !in files) missing.add("${name}_$x.wav")
                }
            }
            if (KitStorage.coverExtensions.none { "cover.$it" in files }) missing.add("cover")
            kit.items = missing
        } else if (files.isEmpty()) {
            continue
        }
        kits.add(kit)
    }
    return kits
}
