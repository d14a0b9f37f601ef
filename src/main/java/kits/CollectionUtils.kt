package kits

import android.content.Context
import data.loadKits
import models.Kit

/** The kit lists of the kit center's tabs. */
object CollectionUtils {
    @JvmStatic
    fun getPreSetKitsList(context: Context): ArrayList<Kit> = loadKits(context, 1)

    @JvmStatic
    fun getUserKitsList(context: Context): ArrayList<Kit> = loadKits(context, 2)
}
