// Stand-in for Firebase Cloud Functions (firebase-functions): the server's callable functions, run on the Firestore stand-in.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.Fields
import com.google.firebase.firestore.FirestoreStore
import com.google.firebase.firestore.firestoreGson
import com.google.firebase.firestore.mainTask
import com.google.firebase.firestore.parseFields

class HttpsCallableResult internal constructor(val data: Any?)

class HttpsCallableReference internal constructor(private val name: String) {
    /** data is the JSON text the app sends; the answer is JSON text, an Int code or a "FromSystem:" message. */
    fun call(data: Any?): Task<HttpsCallableResult> = mainTask { HttpsCallableResult(serve(name, parseFields(data as String?))) }
}

class FirebaseFunctions private constructor() {
    fun getHttpsCallable(name: String) = HttpsCallableReference(name)

    companion object {
        private val instance = FirebaseFunctions()
        @JvmStatic fun getInstance() = instance
    }
}

private const val UNPAID = "FromSystem:Payments are not available here, so nothing was charged."
private val USER_FIELDS = setOf("name", "curBible", "curMode", "reminderList", "favoriteList")
private val JOURNAL_FIELDS = setOf("quote", "emotional_state", "textPracticingGratitude", "textReflectionsPresentMoment")

private fun serve(name: String, args: Fields): Any {
    // Failures surface here as IllegalStateException with the code in the message, not as
    // FirebaseFunctionsException carrying a code.
    val uid = FirebaseAuth.getInstance().currentUser?.uid ?: error("UNAUTHENTICATED: please sign in again.")
    val now = Timestamp.now()
    val user = FirestoreStore.get("user", uid)
    return when (name) {
        "registerLogin" -> {
            val given = args["name"] as? String ?: ""
            val doc = (user ?: mapOf("uid" to uid, "name" to given, "createdAt" to now)) + (if (given.isEmpty()) emptyMap() else mapOf("name" to given)) +
                mapOf("email" to args["email"], "deviceType" to args["deviceType"], "lastLoginAt" to now, "updatedAt" to now)
            FirestoreStore.set("user", uid, doc)
            firestoreGson.toJson(doc)
        }
        "updateUser" -> {
            if (args["deleteAccount"] == true) FirestoreStore.set("user", uid, null)
            else FirestoreStore.set("user", uid, (user ?: mapOf("uid" to uid)) + args.filterKeys { it in USER_FIELDS } + ("updatedAt" to now))
            1
        }
        "setJournalInfo" -> {
            val id = args["journal_id"] as? String ?: ""
            val old = if (id.isEmpty()) null else FirestoreStore.get("journals", id)?.takeIf { it["user_id"] == uid } ?: return -1100
            if (args["isDelete"] == true) FirestoreStore.set("journals", id, null)
            else FirestoreStore.set("journals", id.ifEmpty { FirestoreStore.newId() },
                (old ?: mapOf("created" to now)) + args.filterKeys { it in JOURNAL_FIELDS } + mapOf("user_id" to uid, "updated" to now))
            1
        }
        "checkSubscription" -> 0
        "setSubscription", "createStripeCheckoutSession", "getBraintreeToken" -> UNPAID
        else -> error("NOT_FOUND: no function named $name.")
    }
}
