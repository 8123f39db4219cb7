// Stand-in for Firebase Authentication (firebase-auth): email and password accounts and the signed-in user, kept in app storage.
package com.google.firebase.auth

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirestoreStore
import com.google.firebase.firestore.appContext
import com.google.firebase.firestore.mainTask
import java.security.MessageDigest

class FirebaseUser internal constructor(val uid: String, val email: String?) {
    val displayName: String? get() = null

    fun delete(): Task<Void?> = mainTask { FirebaseAuth.getInstance().remove(email!!); null }
}

class AuthResult internal constructor(val user: FirebaseUser?)

class FirebaseAuth private constructor() {
    private fun prefs() = appContext()?.getSharedPreferences("firebase_auth_stand_in", Context.MODE_PRIVATE)

    /** [uid, password hash, email] of the account with this email, any case. */
    private fun account(email: String) = prefs()!!.getString("a:" + email.lowercase(), null)?.split('\n')

    private fun hash(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun checkEmail(email: String) {
        // Failures here and below come from error(), an IllegalStateException, not the
        // FirebaseAuthException subclasses that Firebase reports.
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) error("The email address is badly formatted.")
    }

    private fun signIn(a: List<String>): AuthResult {
        prefs()!!.edit().putString("current", a[2]).apply()
        return AuthResult(FirebaseUser(a[0], a[2]))
    }

    internal fun remove(email: String) { prefs()?.edit()?.remove("a:" + email.lowercase())?.apply() }

    val currentUser: FirebaseUser?
        get() = prefs()?.getString("current", null)?.let { account(it) }?.let { FirebaseUser(it[0], it[2]) }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = mainTask {
        checkEmail(email)
        if (password.length < 6) error("The given password is invalid. [ Password should be at least 6 characters ]")
        if (account(email) != null) error("The email address is already in use by another account.")
        val a = listOf(FirestoreStore.newId() + FirestoreStore.newId().take(8), hash(password), email)
        prefs()!!.edit().putString("a:" + email.lowercase(), a.joinToString("\n")).apply()
        signIn(a)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = mainTask {
        checkEmail(email)
        val a = account(email) ?: error(NO_USER)
        if (a[1] != hash(password)) error("The password is invalid or the user does not have a password.")
        signIn(a)
    }

    /**
     * Only checks that the account exists and sends no email, whereas Firebase mails a password
     * reset link.
     */
    fun sendPasswordResetEmail(email: String): Task<Void?> = mainTask {
        checkEmail(email)
        account(email) ?: error(NO_USER)
        null
    }

    fun signOut() { prefs()?.edit()?.remove("current")?.apply() }

    companion object {
        private const val NO_USER = "There is no user record corresponding to this identifier. The user may have been deleted."
        private val instance = FirebaseAuth()
        @JvmStatic fun getInstance() = instance
    }
}
