/*
 * Encrypts and decrypts short strings with PBEWithMD5AndDES, carrying the ciphertext as Base64
 * text. The key comes from BaseObscuredSharedPreferences.SEKRIT and the salt from the device's
 * ANDROID_ID, so text can be read back only where that ID is the same.
 */
package com.ellaro.rosie.data.security

import android.content.Context
import android.provider.Settings
import android.util.Base64
import timber.log.Timber
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec

class SecurityUtil {
    companion object {
        private const val ITERATION_COUNT = 20
        /**
         * Changing either constant makes every stored ciphertext undecryptable.
         */
        private const val ALGORITHM = "PBEWithMD5AndDES"

        @JvmStatic
        fun encrypt(value: String?, context: Context): String {
            // Null or empty input yields an empty string, and so does any failure below, so
            // callers cannot tell the two apart.
            if (value.isNullOrEmpty()) return ""
            return try {
                val plainTextBytes = value.toByteArray(charset("utf-8"))
                val eks = PBEKeySpec(BaseObscuredSharedPreferences.SEKRIT)
                val keyFactory = SecretKeyFactory.getInstance(ALGORITHM)
                val key = keyFactory.generateSecret(eks)
                val cipher = Cipher.getInstance(ALGORITHM)

                cipher.run {
                    // A null ANDROID_ID fails this non-null assignment and lands in the catch.
                    val androidId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                    val salt = androidId.toByteArray(charset("utf-8"))

                    val spec = PBEParameterSpec(salt, ITERATION_COUNT)
                    init(Cipher.ENCRYPT_MODE, key, spec)
                    val cipherText: ByteArray = cipher.doFinal(plainTextBytes)
                    // NO_WRAP keeps the output on one line, and decrypt's Base64.DEFAULT reads it
                    // back.
                    String(Base64.encode(cipherText, Base64.NO_WRAP), Charsets.UTF_8)
                }
            } catch (e: Exception) {
                Timber.e(e)
                ""
            }
        }

        @JvmStatic
        fun decrypt(encryptedText: String?, context: Context): String? {
            // Null input also returns an empty string here, not null.
            if (encryptedText.isNullOrEmpty()) return ""
            return try {
                // Must use the same algorithm, key, salt and ITERATION_COUNT as encrypt or doFinal
                // fails and null is returned, so a failure is not taken for an empty value.
                val encryptedBytes: ByteArray = Base64.decode(encryptedText, Base64.DEFAULT)
                val eks = PBEKeySpec(BaseObscuredSharedPreferences.SEKRIT)
                val skf = SecretKeyFactory.getInstance(ALGORITHM)
                val sk = skf.generateSecret(eks)
                val cp = Cipher.getInstance(ALGORITHM)


                val androidId: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                val salt = androidId.toByteArray(charset("utf-8"))
                cp.init(Cipher.DECRYPT_MODE, sk, PBEParameterSpec(salt, ITERATION_COUNT))
                String(cp.doFinal(encryptedBytes), Charsets.UTF_8)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
    }
}
