// Stands in for Firebase Cloud Functions' HttpsCallableResult: the decoded "result" of a call.
package com.google.firebase.functions

class HttpsCallableResult(val data: Any?)
