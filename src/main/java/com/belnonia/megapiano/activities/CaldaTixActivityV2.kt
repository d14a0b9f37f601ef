/*
 * Shows a kit picker whose bottom navigation switches the list between preset kits and the user's
 * own kits, and returns the picked kit to the caller as the activity result. Online kits that are
 * not yet stored are prepared on an IO coroutine behind the loading view before the result is set.
 * The shared flag KitCenterState.freePick and the "premium_user" preference together decide
 * whether the banner and rewarded ad are loaded and which title is shown. A connectivity receiver
 * is registered in onResume and removed in onPause, and updateOfflinePaywall shows the purchase
 * paywall only to free users with no active network.
 */
package com.belnonia.megapiano.activities

import ads.BannerAdLoader
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.callbacks.AdLoadCallback
import app.ui.callbacks.CaldaTixClickListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.belnonia.megapiano.R
import app.caldatix.ConnectivityReceiver
import kits.CollectionUtils
import kits.KitCenterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.Kit
import models.KitType
import storage.KitStorage

class CaldaTixActivityV2 : AppCompatActivity() {
    lateinit var analytics: FirebaseAnalytics
    @JvmField var rewardedAd: RewardedAd? = null
    @JvmField var adsReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kit_center_v2)

        //
        // immersive full screen
        //
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        this.analytics = Firebase.analytics

        val navView: BottomNavigationView = findViewById(R.id.bottomNavigationCaldaTix)

        // Each tab selection builds a fresh list and adapter, and the click listener captures that
        // same list, so positions always index the kits currently shown.
        navView.setOnItemSelectedListener { item ->
            var kitsList = arrayListOf<Kit>()
            when (item.itemId) {
                R.id.nav_preset_kits -> {
                    kitsList = CollectionUtils.getPreSetKitsList(this)
                }
                R.id.nav_custom_kits -> {
                    kitsList = CollectionUtils.getUserKitsList(this)
                }
            }

            // initialize the list
            val hlvKits = findViewById<HorizontalListView>(R.id.hlvCaldaTixMain)
            // originalSize is passed as -1 and forPlaying as false for this picker.
            hlvKits.adapter = CaldaTixAdapter(
                this,
                kitsList,
                originalSize = -1,
                forPlaying = false
            )

            hlvKits.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    if (position < kitsList.size) {
                        selectKit(kitsList[position])
                    }
                }
            // Returning true lets the navigation view mark the tapped item as selected.
            true
        }

        // Selecting the preset tab here runs the listener above, so the preset list is already
        // filled when the screen opens.
        navView.selectedItemId = R.id.nav_preset_kits

        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // add flag to draw background for system bars
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // change 'statusBarColor' programmatically
        this.window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        // reintroduces status bar 'make it (back) visible'
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Fake Toolbar instead of ActionBar
        this.findViewById<TextView>(R.id.fakeToolbarTitle).text = title
        this.findViewById<ImageButton>(R.id.fakeToolbarBack)
            .setOnClickListener(CaldaTixClickListener(this, 1))

        // The banner is loaded only when both conditions fail: the pick is not free and the user
        // is not premium.
        if (!KitCenterState.freePick && !this.getSharedPreferences(
                "global_preferences_key",
                Context.MODE_PRIVATE
            ).getBoolean(
                "premium_user", false
            )
        ) {
            // admob banner
            runOnUiThread(BannerAdLoader(
                R.id.fakeToolbarAdviewContainer,
                R.string.admob_banner_kit_center_activity,
                this
            ))
        }

        updateOfflinePaywall()

        this.findViewById<CardView>(R.id.cvOfflineModeDoPurchaseButton)
            .setOnClickListener(CaldaTixClickListener(this, 0))

        // In free-pick mode the title changes, and the fake toolbar text is set again because it
        // was copied from the old title above.
        if (KitCenterState.freePick) {
            setTitle(this.getString(R.string.select_a_kit))
            this.findViewById<TextView>(R.id.fakeToolbarTitle).text = title
        }

        // Same gate as the banner, so free picks and premium users skip the rewarded ad and have
        // the loading view hidden at once.
        if (!this.getSharedPreferences(
                "global_preferences_key",
                Context.MODE_PRIVATE
            ).getBoolean("premium_user", false) &&
            !KitCenterState.freePick
        ) {
            // load the rewarded ad while the loading screen is shown
            showLoading(true)

            val adRequest: AdRequest = AdRequest
                .Builder()
                .build()
            RewardedAd.load(this,
                this.getString(R.string.admob_rewarded_kit),
                adRequest,
                AdLoadCallback(0, this)
            )
        } else {
            showLoading(false)
        }
    }

    fun selectKit(kit: Kit) {
        // Only online kits missing from local storage need preparing; every other kit is returned
        // straight away.
        if (kit.type == KitType.ONLINE && !KitStorage.isKitAvailable(kit, this)) {
            Log.d("belnonia-logs", "kit path >>> ${kit.path}")

            showLoading(true)

            // prepareKit runs off the main thread; availability is checked again afterwards to
            // decide whether a result is sent.
            CoroutineScope(Dispatchers.IO).launch {
                KitStorage.prepareKit(kit, this@CaldaTixActivityV2)
                // A failed download has told the user; no kit goes back to the instrument.
                if (!KitStorage.isKitAvailable(kit, this@CaldaTixActivityV2)) return@launch

                // Hiding the view and finishing must happen on the UI thread, not on the IO
                // dispatcher.
                runOnUiThread {
                    showLoading(false)

                    finishWithKit(kit)
                }
            }
        } else {
            finishWithKit(kit)
        }
    }

    /**
     * The result intent names the instrument screen by class name built from the package, carries
     * the kit under "selectedKit", and setResult comes before finish so the caller receives
     * RESULT_OK.
     */
    fun finishWithKit(kit: Kit) {
        val initialIntent = Intent(
            this,
            Class.forName(applicationContext.packageName + ".activities.InstrumentActivity")
        )
        initialIntent.putExtra("selectedKit", kit)
        setResult(RESULT_OK, initialIntent)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume; unregistering a receiver that was never
        // registered throws, so the two calls must stay balanced.
        unregisterReceiver(connectivityReceiver)
    }

    override fun onResume() {
        super.onResume()

        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // Registering on every resume listens for connectivity changes while the screen is
        // visible.
        this.registerReceiver(connectivityReceiver, filter)
    }

    /**
     * Built at construction with this activity, so the same instance is registered and
     * unregistered.
     */
    val connectivityReceiver = ConnectivityReceiver(this)

    fun showLoading(iLoad: Boolean) {
        Log.d("belnonia-logs", "loadingScreenUI($iLoad)")

        if (iLoad) {
            this.findViewById<LinearLayout>(R.id.progressCaldaTix).visibility = View.VISIBLE
        } else {
            this.findViewById<LinearLayout>(R.id.progressCaldaTix).visibility = View.GONE
        }
    }

    fun updateOfflinePaywall() {
        val btnDoPurchase = this.findViewById<LinearLayout>(R.id.offlineModePayWallCaldaTix)

        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null with no network, which makes isConnected false. Example:
        // offline free user gives false and false, so the paywall shows; a premium user offline
        // sees it hidden.
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected == true
        val isPaidUser =
            getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getBoolean(
                "premium_user",
                false
            )
        if (!isConnected && !isPaidUser) { // offline and not premium: show the paywall
            btnDoPurchase.visibility = View.VISIBLE
        } else {
            btnDoPurchase.visibility = View.GONE
        }
    }
}
