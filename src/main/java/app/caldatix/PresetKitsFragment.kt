/*
 * Shows a three-column grid of preset kits loaded locally, then adds kits from the network index
 * or, when offline, more local kits. Installed kits are marked from stored preferences.
 * onCreateView sets ctx and adapter before refreshKits runs, and onResume repeats refreshKits so
 * the install state is read again each time the fragment resumes.
 */
package app.caldatix

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.kits.KitAdapter
import androidx.fragment.app.Fragment
import com.belnonia.megapiano.R
import data.loadKits
import models.Kit
import preferences.getExistentStringPreferences
import preferences.getStringPreferences
import kits.KitCenterState
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

class PresetKitsFragment : Fragment() {

    var kits = ArrayList<Kit>()

    lateinit var adapter: KitAdapter
    lateinit var ctx: Context

    override fun onResume() {
        super.onResume()
        refreshKits()

    }

    fun refreshKits(){
        // Only these two ids are looked up. A non-empty stored value sets installed and
        // storedValue; otherwise installed becomes false, and all other kits keep their state.
        val installedKits = "online_kit_6,online_kit_4".split(",")

        kits.forEach { kit ->
            installedKits.forEach { installedKit ->
                if (kit.id == installedKit) {


                    if(getExistentStringPreferences(ctx, installedKit) != ""){
                        kit.installed = true
                        kit.storedValue = getStringPreferences(ctx, installedKit)
                    }
                    else
                        kit.installed = false
                }
            }
        }

        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                   savedInstanceState: Bundle?): View? {


        val view = inflater.inflate(R.layout.kit_center_default, null)

        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ctx = view.context

        val kitListLayoutManager = GridLayoutManager(view.context, 3)
        val kitListRecyclerView = view.findViewById<RecyclerView>(R.id.rvPresetKits).apply {
            setHasFixedSize(true)
            layoutManager = kitListLayoutManager
        }

        // The list is replaced before the adapter is built, so the adapter is given this list and
        // not the empty initial one.
        kits = loadKits(view.context, 1)

        adapter = KitAdapter(kits, 0)
        kitListRecyclerView.adapter = adapter

        // Scrolls to KitCenterState.lastPosition and places that item 170 pixels below the top.
        kitListLayoutManager.scrollToPositionWithOffset(KitCenterState.lastPosition, 170)

        val cm =
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true

        if(isConnected){
            val kits = ArrayList<Kit>()

            val kitsUrl = getString(R.string.index_json_url)


            val httpCacheDirectory: File = ctx.getCacheDir()
            // The HTTP cache in the app cache directory is limited to 50 * 1024 * 1024 =
            // 52,428,800 bytes.
            val cache = Cache(httpCacheDirectory, 50L * 1024 * 1024)

            val clientBuilder = OkHttpClient.Builder().apply { cache(cache) }
            val client = clientBuilder.build()



            val request = Request.Builder().apply { url(kitsUrl) }.build()


            // Unlike CaldaTixFragment, this request needs no premium flag, uses the plain index
            // URL and passes the flag 0. ItemsCallback gets a new local list.
            client.newCall(request).enqueue(ItemsCallback(kits, this, 0))

        }
        else{
            // When offline, the kits loaded with 3 are appended after those loaded with 1, and the
            // adapter is then told that the data changed.
            val kits = loadKits(view.context, 3)
            (this.kits).addAll(kits)
            adapter.notifyDataSetChanged()
        }

        refreshKits()
        return view
    }

}
