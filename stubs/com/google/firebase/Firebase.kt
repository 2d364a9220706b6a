// Stand-in for Firebase core's Kotlin entry point `Firebase`, on which the products hang their extensions.
package com.google.firebase

object Firebase
