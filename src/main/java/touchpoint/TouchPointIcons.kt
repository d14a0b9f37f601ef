package touchpoint

import helpers.FileHelper

// Predicates on a touch point icon index (MultitouchView.touchPointIcons order), as the touch point
// settings use them.

/** Drumstick icons: drawn in their own colours and tilted, never tinted. */
val Int.isAnimated: Boolean
    get() = FileHelper.hasFixedAppearance(this)

/** Icons drawn larger by the chosen touch point size. */
val Int.usesExtraSize: Boolean
    get() = FileHelper.isScalable(this)

/** A touch point icon is shown whose size can be set. */
val Int.exists: Boolean
    get() = FileHelper.isScalable(this)
