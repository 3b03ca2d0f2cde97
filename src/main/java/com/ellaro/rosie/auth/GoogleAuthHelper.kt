/*
 * Saves, fetches and disables auto sign-in for credentials stored through the Google Play Services
 * Credentials API. Play Services availability is checked once, when the helper is built, and every
 * method depends on that stored flag. When the flag is false, the save and disable methods do
 * nothing, and getCredential calls onFeatureNotAvailable instead. Each call creates a new
 * credentials client for the given activity. Each credential uses the email as its id, and the
 * save methods differ only in the fields they attach.
 */
package com.ellaro.rosie.auth

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.ellaro.rosie.data.util.DataUtil
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.IdentityProviders
import timber.log.Timber

/**
 * Persist a user's credentials for Google or Facebook.
 */
class GoogleAuthHelper(val context: Context) {

    /**
     * This is evaluated only once, at construction, so the instance keeps the same answer even if
     * Play Services becomes usable later.
     */
    val isGooglePlayServicesAvailable = DataUtil.isGooglePlayServicesAvailable(context)

    /**
     * Disable automatic sign-in for the user.
     *
     * This prevents the associated credential from being returned on future credential requests,
     * until the next time the user enters credentials manually.
     */
    fun disableAutoSignIn(activity: Activity) {
        // When Play Services is unavailable, the call returns without doing anything and without
        // telling the caller.
        if (isGooglePlayServicesAvailable) {
            val credentialsClient = Credentials.getClient(activity)
            credentialsClient.disableAutoSignIn()
        }
    }

    fun saveEmailCredential(activity: Activity, email: String, password: String) {
        if (isGooglePlayServicesAvailable) {
            // Setting a password makes this a password-login credential, which is the kind
            // getCredential asks for with setPasswordLoginSupported(true).
            val credential = Credential.Builder(email)
                    .setPassword(password)
                    .build()
            val credentialsClient = Credentials.getClient(activity)
            // The Task returned by save is not observed, so the caller never learns whether the
            // save succeeded, failed or was declined.
            credentialsClient.save(credential)
        }
    }

    fun saveFacebookCredential(activity: Activity, email: String, name: String) {
        if (isGooglePlayServicesAvailable) {
            // No password is stored. The FACEBOOK account type is what lets getCredential return
            // this entry, because the request lists that type.
            val credential = Credential.Builder(email)
                    .setAccountType(IdentityProviders.FACEBOOK)
                    .setName(name)
                    .build()
            val credentialsClient = Credentials.getClient(activity)
            credentialsClient.save(credential)
        }
    }

    fun saveGoogleCredential(activity: Activity, email: String?, name: String?,
                             photoUrl: Uri?) {
        if (isGooglePlayServicesAvailable) {
            // The name and photo URI are set only when they are non-null. A null value leaves that
            // builder field unset.
            val credential = Credential.Builder(email!!)
                    .setAccountType(IdentityProviders.GOOGLE)
                    .apply { name?.let { setName(it) } }
                    .apply { photoUrl?.let { setProfilePictureUri(it) } }
                    .build()
            val credentialsClient = Credentials.getClient(activity)
            credentialsClient.save(credential)
        }
    }

    /**
     * Request credentials for Password or Federated Login (Google and Facebook)
     */
    fun getCredential(activity: Activity, onSuccess: (Credential) -> Unit,
                      onError: ((Exception?) -> Unit)? = null,
                      onFeatureNotAvailable: (() -> Unit)? = null) {
        if (isGooglePlayServicesAvailable) {
            val credentialsClient = Credentials.getClient(activity)

            // The request covers password logins plus GOOGLE and FACEBOOK accounts, which matches
            // the three kinds the save methods write.
            val credentialRequest = CredentialRequest.Builder()
                    .setPasswordLoginSupported(true)
                    .setAccountTypes(IdentityProviders.GOOGLE, IdentityProviders.FACEBOOK)
                    .build()

            credentialsClient?.request(credentialRequest)?.addOnCompleteListener {
                if (it.isSuccessful) {
                    val credential = it.result?.credential
                    // If the task succeeds but carries no credential, neither onSuccess nor
                    // onError is called.
                    if (credential != null) onSuccess(credential)
                } else {
                    // The exception may be null, and it is passed to onError as it is.
                    val error = it.exception
                    Timber.w(error, "Unsuccessful credential request.")
                    onError?.invoke(error)
                }
            }
        } else {
            onFeatureNotAvailable?.invoke()
        }
    }

}
