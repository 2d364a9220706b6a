// Stands in for Firebase Cloud Functions (com.google.firebase.functions): callable functions posted to the URL in the setting "cvbuilder.api.url".
package com.google.firebase.functions

class FirebaseFunctions private constructor() {
    fun getHttpsCallable(name: String): HttpsCallableReference =
        HttpsCallableReference(System.getProperty("cvbuilder.api.url", "https://us-central1-cvbuilder.cloudfunctions.net/") + name)

    companion object {
        private val instance = FirebaseFunctions()

        @JvmStatic
        fun getInstance(): FirebaseFunctions = instance
    }
}
