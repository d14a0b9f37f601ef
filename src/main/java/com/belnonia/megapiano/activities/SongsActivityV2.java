/*
 * Sets up the songs screen: fullscreen system UI, the bottom navigation with the songs/loops tab
 * selected, a colored status bar, a toolbar-style title and back button, and a banner ad for users
 * who are not premium. When a launched picker returns RESULT_OK, the returned URI goes into an
 * intent for InstrumentActivity, which is handed back as this activity's result before it
 * finishes.
 */
package com.belnonia.megapiano.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.internal.ads.kh1;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belnonia.megapiano.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import ads.BannerAdLoader;

import navigation.NavigationListener;
import util.NullChecks;

import app.ui.ClickHandler;

import com.google.android.gms.ads.MobileAds;

public final class SongsActivityV2 extends AppCompatActivity {

    @Override
    public final void onCreate(
            final Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songs_v2);

        // setup fullscreen
        final Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );

        // Mobile Ads is initialized here, before any banner is requested further down.
        MobileAds.initialize(this);

        final BottomNavigationView bottomNav =
                findViewById(R.id.bottomNavigationSongs);

        bottomNav.setOnItemSelectedListener(
                new NavigationListener(
                        5,
                        this
                )
        );
        // Marks the songs/loops tab as the current one in the bottom bar.
        bottomNav.setSelectedItemId(R.id.nav_songs_loops);

        // setup status bar color
        final Window currentWindow = getWindow();
        // setStatusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // FLAG_TRANSLUCENT_STATUS is cleared, so both flag changes must precede it.
        currentWindow.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        );
        currentWindow.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        );

        currentWindow.setStatusBarColor(
                ContextCompat.getColor(this, R.color.colorPrimaryDark)
        );

        // Clears the window-level fullscreen flag, which is separate from the system UI visibility
        // flags set above.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final TextView fakeToolbarTitle = findViewById(R.id.fakeToolbarTitle);
        fakeToolbarTitle.setText(getTitle());

        final ImageButton fakeToolbarBack = findViewById(R.id.fakeToolbarBack);
        // Code 8 picks the back action for this handler.
        fakeToolbarBack.setOnClickListener(
                new ClickHandler(
                        8,
                        this
                )
        );

        /**
         * Check if the User has already purchased
         * premium to use the app, if not show him ads.
         */
        final SharedPreferences globalPreferences = getSharedPreferences(
                "global_preferences_key", MODE_PRIVATE
        );
        // A missing key reads as false, so a fresh install is treated as not premium and shows
        // ads.
        final boolean isPremiumUser = globalPreferences.getBoolean(
                "premium_user", false
        );
        if (!isPremiumUser) {
            // onCreate already runs on the UI thread, so runOnUiThread runs the loader right away
            // instead of queueing it.
            runOnUiThread(
                    new BannerAdLoader(
                            R.id.fakeToolbarAdviewContainer,
                            R.string.admob_banner_songs_activity,
                            this
                    )
            );
        }
    }

    @Override
    public final void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data
    ) {
        Log.d("examplecorp-logs", "onActivityResult");
        // Only resultCode is checked; a successful result from any request code is treated as a
        // chosen music file.
        if (resultCode == RESULT_OK) {
            Uri musicURI = null;
            // A null intent leaves musicURI null, which then goes to the check below.
            if(data != null) musicURI = data.getData();

            NullChecks.checkNotNull(musicURI);

            final kh1 uriHandler = new kh1(this, 3);
            uriHandler.a();
            uriHandler.g(musicURI);

            // This intent is never started here; it is passed back as result data to whoever
            // launched this activity.
            Intent intent = new Intent(this, InstrumentActivity.class);

            // The URI is sent as a string under "musicURI", and songFileType marks the source as a
            // music file.
            intent.putExtra(
                    "musicURI",
                    musicURI.toString()
            );
            Log.d("examplecorp-logs", "Extras > Extras.MUSIC_URI -> " + musicURI);

            intent.putExtra("songFileType", "songFileTypeMusic");

            setResult(RESULT_OK, intent);

            finish(); // finish current activity
        }
        // Runs for every result, after finish() on the success path as well.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
