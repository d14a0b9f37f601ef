/*
 * Acts as the entry screen: on Android 13 and later it checks the notification permission and asks
 * for it only when it is neither granted nor in need of a rationale. It stores the package name in
 * KitCenterState, then sends premium users straight to the instrument screen while free users
 * start a countdown timer. openInstrument turns the "notificationType" extra into an auto-open
 * flag and forwards every incoming extra. openBuyPremium starts the instrument first and then the
 * premium screen.
 */
package com.belnonia.megapiano.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.ui.callbacks.SplashCountdownTimer
import com.belnonia.megapiano.R
import kits.KitCenterState

class SplashActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        // Notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    Log.d("push", "Notification permission granted")

                }

                // This case only logs; no request is made while a rationale is due.
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    Log.d("push", "TODO: display an educational UI explaining to the user the features that will be enabled")
                }

                else -> {
                    // Directly ask for the permission
                    Log.d("push", "Directly ask for the permission")
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }

        // Saved in shared state before either path leaves this screen.
        KitCenterState.packageName = applicationContext.packageName

        // level/ type of free/ paid member. Based on the SharedPreferences
        val isPremiumMember: Boolean =
            with(getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)) {
                this.getBoolean("premium_user", false)
            }

        if (isPremiumMember) {
            openInstrument()
        } else {
            SplashCountdownTimer(this).start()
        }
    }

    companion object {
        private val defaultCode = 0
    }

    fun openInstrument() {
        val pushFlow = this.intent.getStringExtra("notificationType")

        val initialIntent = Intent(this, InstrumentActivity::class.java)
        // "newKit" sets autoOpenCaldaTix and "newLoop" sets autoOpenLoopsScreen; any other value,
        // or none, sets no flag.
        if (pushFlow == "newKit") {
            initialIntent.putExtra("autoOpenCaldaTix", true)
        } else if (pushFlow == "newLoop") {
            initialIntent.putExtra("autoOpenLoopsScreen", true)
        }

        // forward the extras this activity was started with
        val activityIntentExtras = intent.extras

        if (activityIntentExtras != null) {
            // All original extras are copied, including notificationType itself, alongside any
            // flag set above.
            initialIntent.putExtras(activityIntentExtras)
        }

        startActivity(initialIntent)
    }

    fun openBuyPremium() {
        // Starting the instrument first puts the premium screen above it, so leaving the premium
        // screen goes back to the instrument.
        openInstrument()
        val initialIntent = Intent(
            this,
            Class.forName(applicationContext.packageName + ".activities.BuyPremiumActivity")
        )

        startActivity(initialIntent)
    }

    @JvmField var startedAt : Long = 0
    /**
     * Registered while the activity is constructed, before it starts, as the result API requires;
     * the callback is empty, so the user's answer is not acted on here.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = this.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
    }
}
