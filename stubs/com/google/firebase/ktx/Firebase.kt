// Stand-in for Firebase KTX object com.google.firebase.ktx.Firebase (not served by any registry):
// the receiver of the Kotlin extensions such as Firebase.analytics.
package com.google.firebase.ktx

import com.google.firebase.FirebaseApp

object Firebase

val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()
