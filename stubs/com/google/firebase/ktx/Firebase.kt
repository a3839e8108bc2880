// Stand-in for the Firebase KTX entry point (its backend can't be had here): the receiver of
// `Firebase.analytics`.
package com.google.firebase.ktx

object Firebase
