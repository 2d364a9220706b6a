// Stand-in for Firebase core's older Kotlin entry point `com.google.firebase.ktx.Firebase`.
package com.google.firebase.ktx

object Firebase
