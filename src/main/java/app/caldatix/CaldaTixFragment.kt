/*
 * Shows a two-column grid of kits, fills it from the network or from local data, and marks kits as
 * installed from stored preferences. onCreateView sets ctx and adapter, which refreshKits needs,
 * so refreshKits runs only at the end of onCreateView and again in onResume. Online premium users
 * get an asynchronous index request handled by ItemsCallback, while offline users get the loadKits
 * results appended at once.
 */
package app.caldatix

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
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
import app.ui.ClickHandler
import java.io.File

class CaldaTixFragment : Fragment() {

    var kits = ArrayList<Kit>()

    lateinit var adapter: KitAdapter
    lateinit var ctx: Context

    override fun onResume() {
        super.onResume()
        refreshKits()

    }

    fun refreshKits(){
        // Only these two ids are checked. A matching kit with a non-empty stored value becomes
        // installed and takes that value as storedValue; otherwise installed is cleared. Kits with
        // other ids keep their state.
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


        // The view is inflated without a parent, so no layout params come with it; the next line
        // sets MATCH_PARENT for both sizes.
        val view = inflater.inflate(R.layout.kit_center_default, null)

        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ctx = view.context

        val kitListLayoutManager = GridLayoutManager(view.context, 2)
        val kitListRecyclerView = view.findViewById<RecyclerView>(R.id.rvPresetKits).apply {
            setHasFixedSize(true)
            layoutManager = kitListLayoutManager
        }

        adapter = KitAdapter(kits, 0)
        kitListRecyclerView.adapter = adapter

        // Returns to the item saved in KitCenterState.lastPosition and places it 170 pixels below
        // the top edge.
        kitListLayoutManager.scrollToPositionWithOffset(KitCenterState.lastPosition, 170)

        val cm =
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true

        if(isConnected){
            if(ctx.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getBoolean("premium_user", false)){
                val kits = ArrayList<Kit>()

                val kitsUrl = getString(R.string.index_json_url_premium)


                val httpCacheDirectory: File = ctx.getCacheDir()
                // Responses are cached in the app cache directory, up to 50 * 1024 * 1024 =
                // 52,428,800 bytes.
                val cache = Cache(httpCacheDirectory, 50L * 1024 * 1024)

                val clientBuilder = OkHttpClient.Builder().apply { cache(cache) }
                val client = clientBuilder.build()



                val request = Request.Builder().apply { url(kitsUrl) }.build()


                // The call runs asynchronously and gives ItemsCallback a new local list with the
                // flag 1, not this.kits. Users who are connected but not premium get no request
                // here.
                client.newCall(request).enqueue(ItemsCallback(kits, this, 1))
            }

        }
        else{
            val kits = loadKits(view.context, 3)
            (this.kits).addAll(kits)
            adapter.notifyDataSetChanged()
        }


        val paywallFrame = view.findViewById<LinearLayout>(R.id.paywallCaldaTix)
        paywallFrame.visibility = if(view.context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getBoolean("premium_user", false)) View.GONE else View.VISIBLE

        view.findViewById<CardView>(R.id.cvBuyPremiumPaywall).setOnClickListener(ClickHandler(9, this))


        refreshKits()
        return view
    }

}
