/*
 * Hosts a menu screen in which a row of three tabs swaps fragments in the menuActivityContent
 * container. On a fresh start onCreate adds the other-apps fragment and highlights the first tab;
 * after recreation the fragment manager restores the content instead. handleMenuClick picks a
 * fragment from the clicked view's tag, replaces the content with a back-stack entry, clears all
 * three tab highlights and highlights the clicked tab. setTabHighlight expects each tab to be a
 * ViewGroup with an icon first and a label second. Free users also get a banner ad in the fake
 * toolbar.
 */
package com.belnonia.megapiano.activities

import ads.BannerAdLoader
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belnonia.megapiano.R
import app.caldatix.AboutMenuFragment
import app.caldatix.OtherAppsFragment
import app.caldatix.PreferencesFragment
import app.ui.ClickHandler

open class MenuActivity : FragmentActivity() {

    /**
     * One manager shared by onCreate and handleMenuClick for all fragment transactions.
     */
    private val fragmentManager = supportFragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_menu)

        // start fragment view by default
        if (savedInstanceState == null) {
            val fragment = OtherAppsFragment()

            val ftransaction = fragmentManager.beginTransaction()
            ftransaction.add(R.id.menuActivityContent, fragment)
            ftransaction.commit()

            val menuContainer = this.findViewById<LinearLayout>(R.id.llMenuMenuContainer)
            // Highlights the first tab to match the default fragment added just above.
            this.setTabHighlight(menuContainer.getChildAt(0), true)
        }

        val window = this.window

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // add flag to draw background for system bars
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // change 'statusBarColor' programmatically
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

        // reintroduces status bar 'make it (back) visible'
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Fake Toolbar instead of ActionBar
        this.findViewById<TextView>(R.id.fakeToolbarTitle).text = this.title
        this.findViewById<ImageButton>(R.id.fakeToolbarBack)
            .setOnClickListener(ClickHandler(7, this))

        // premium users see no ads
        val isPremiumMember = this.getSharedPreferences(
            "global_preferences_key", Context.MODE_PRIVATE
        ).getBoolean("premium_user", false)

        // admob banner
        if (!isPremiumMember) {
            runOnUiThread(BannerAdLoader(
                R.id.fakeToolbarAdviewContainer,
                R.string.admob_banner_main_menu_activity,
                this
            ))
        }
    }

    /**
     * Unknown tags fall back to the preferences fragment, so any click always yields a fragment to
     * show.
     */
    fun handleMenuClick(view: View) {
        val ftransaction = fragmentManager.beginTransaction()
        val fragment: Fragment

        when (view.tag) {
            "otherApps" -> {
                fragment = OtherAppsFragment()
            }
            "preferences" -> {
                fragment = PreferencesFragment()
            }
            "about" -> {
                fragment = AboutMenuFragment()
            }
            else -> fragment = PreferencesFragment()
        }

        // A newly created fragment is not yet added, so the replace and back-stack entry go ahead;
        // pressing back pops to the previous fragment.
        if (!fragment.isAdded) {
            ftransaction.replace(R.id.menuActivityContent, fragment)

            // add to stack allow roll back
            ftransaction.addToBackStack(null)
            ftransaction.commit()
        }

        // unhighlight every one
        val menuContainer = this.findViewById<LinearLayout>(R.id.llMenuMenuContainer)
        // The container must hold at least three tab children, since each child is passed on as a
        // non-null view.
        this.setTabHighlight(menuContainer.getChildAt(0), false)
        this.setTabHighlight(menuContainer.getChildAt(1), false)
        this.setTabHighlight(menuContainer.getChildAt(2), false)

        // highlight current
        this.setTabHighlight(view, true)
    }

    /**
     * Example: selecting gives a colorPrimary background and a white tint; multiplying by white
     * leaves the icon colors unchanged and turns the label white. Deselecting gives a transparent
     * background with default_text on both.
     */
    fun setTabHighlight(llMenuContainer: View, setHighlight: Boolean) {
        if (setHighlight) {
            llMenuContainer.setBackgroundColor(
                this.resources.getColor(
                    R.color.colorPrimary))
        } else {
            llMenuContainer.setBackgroundColor(Color.TRANSPARENT)
        }

        val highlightColor =
            if (setHighlight) R.color.white else R.color.default_text

        // obtain the container from the tab
        val tabContainer = llMenuContainer as ViewGroup
        // 1st of 2 tab items: Image Icons
        val icon = tabContainer.getChildAt(0) as ImageView
        icon.setColorFilter(ContextCompat.getColor(this, highlightColor), PorterDuff.Mode.MULTIPLY)
        // last of 2 tab items: Text Label
        val highlightedLabel = tabContainer.getChildAt(1) as TextView
        highlightedLabel.setTextColor(
            this.resources.getColor(
                highlightColor
            )
        )
    }
}
