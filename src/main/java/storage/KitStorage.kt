package storage

import android.content.Context
import app.ui.callbacks.KitDownloadCoroutine
import com.belnonia.megapiano.R
import com.belnonia.megapiano.activities.CaldaTixActivityV2
import models.Kit
import models.KitType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * Where kits live on the device: files/kits_preset|kits_online|kits_user/<key>/<kit_subfolder>/,
 * holding the key sounds and the cover.
 */
object KitStorage {
    @JvmField
    val coverExtensions = arrayOf("png", "jpg", "jpeg", "webp")

    @JvmStatic
    fun folderOf(type: KitType): String = when (type) {
        KitType.USER -> "kits_user"
        KitType.ONLINE -> "kits_online"
        else -> "kits_preset"
    }

    /** The folder holding the kit's sounds and cover. */
    @JvmStatic
    fun kitDirectory(kit: Kit, context: Context): File =
        File(context.filesDir, folderOf(kit.type) + "/" + kit.key + "/" + context.getString(R.string.kit_subfolder))

    @JvmStatic
    fun isDownloaded(kit: Kit, context: Context): Boolean =
        kitDirectory(kit, context).list()?.isNotEmpty() == true

    @JvmStatic
    fun isKitAvailable(kit: Kit, context: Context): Boolean = isDownloaded(kit, context)

    /**
     * Downloads and unzips the kit with KitDownloadCoroutine, which picks the kit, or on a failed
     * download hides the loading view and tells the user. Runs off the UI thread.
     */
    @JvmStatic
    suspend fun prepareKit(kit: Kit, activity: CaldaTixActivityV2) = KitDownloadCoroutine(activity, kit)

    /** Unzips input into directory. */
    @JvmStatic
    @Throws(IOException::class)
    fun unzip(input: InputStream, directory: File) {
        val root = directory.canonicalPath + File.separator
        ZipInputStream(input).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val file = File(directory, entry.name)
                if (!file.canonicalPath.startsWith(root)) throw IOException("entry outside the folder: " + entry.name)
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    FileOutputStream(file).use { zip.copyTo(it) }
                }
            }
        }
    }

    /**
     * Unzips directoryPath + zipFileName into directoryPath and moves the folder named
     * subfolderName found inside to directoryPath/subfolderName.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun moveSubfolder(subfolderName: String, directoryPath: String, zipFileName: String) {
        val directory = File(directoryPath)
        File(directory, zipFileName).inputStream().use { unzip(it, directory) }
        val target = File(directory, subfolderName)
        if (target.isDirectory) return
        val found = directory.walkTopDown().firstOrNull { it.isDirectory && it.name == subfolderName }
            ?: throw IOException("no $subfolderName folder in $zipFileName")
        if (!found.renameTo(target)) throw IOException("cannot move $found")
    }
}
