package kits

/**
 * App-wide state shared by the start screen, the instrument and the kit center.
 */
object KitCenterState {
    /** the next kit pick is free: no ad badge, no unlock; cleared by the pick */
    @JvmField
    var freePick = false

    /** the app's package name, set by the start screen */
    @JvmField
    var packageName: String? = null

    /** adapter position of the last clicked kit; the kit lists scroll back to it */
    @JvmField
    var lastPosition = 0
}
