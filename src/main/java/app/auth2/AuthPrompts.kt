/*
 * Builds and launches the system authentication prompt, explains why such authentication is
 * unavailable, and runs a passkey sign-in through Android's Credential Manager.
 * showBiometricPrompt picks an authenticator bit mask from the API level and the presence of a
 * cipher, and validates the title, the negative text and the crypto combination, throwing
 * IllegalArgumentException on any mismatch. getUnavailableReason probes a similar mask and turns
 * the result code into a French message. authenticatePasskey serializes the options to JSON,
 * requests a public-key credential, strictly parses the signed response and flattens it into a
 * five-key map.
 */
package app.auth2

import A0.Q0_2
import A1.k_2
import A1.l_2
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import app.core.JsonReader
import app.safe.support.AppHelpers.appendJsonValue
import app.safe.support2.mapValue
import app.safe.support2.pairsToMap
import app.safe.support2.stringValue
import api.InvalidDataException as JsonException
import java.util.concurrent.Executor
import javax.crypto.Cipher
import s.u_2

/** Helpers biométrie, code appareil et passkeys. */
object AuthPrompts {
    /**
     * These values are bit flags joined with or and tested with and; for example, BIOMETRIC_STRONG
     * or DEVICE_CREDENTIAL gives 0x800F.
     */
    private const val BIOMETRIC_STRONG = 0x000F
    private const val BIOMETRIC_WEAK = 0x00FF
    private const val DEVICE_CREDENTIAL = 0x8000

    /**
     * Affiche l'invite biométrique :
     * - Android 11+ : biométrie forte ou code appareil ;
     * - avant Android 11 avec `cipher` : biométrie forte seule ;
     * - avant Android 11 sans `cipher` : biométrie faible ou code appareil.
     *
     * Le bouton « Annuler » n'est présent que si le code appareil n'est pas permis.
     */
    @JvmStatic
    fun showBiometricPrompt(
        activity: l_2,
        title: String,
        subtitle: String?,
        cipher: Cipher?,
        onSuccess: (Cipher?) -> Unit,
        onError: (String) -> Unit,
    ) {
        val callback = CipherCallback(onSuccess, onError)
        val withCipher = cipher != null
        val sdk = Build.VERSION.SDK_INT
        // On API 30 or later the mask is 0x800F whatever the cipher. On API 29 with a cipher it is
        // 0x000F, whose and with DEVICE_CREDENTIAL is 0, so "Annuler" is set. On API 29 without a
        // cipher it is 0x80FF, so there is no negative text.
        val authenticators = when {
            sdk >= Build.VERSION_CODES.R -> BIOMETRIC_STRONG or DEVICE_CREDENTIAL
            withCipher -> BIOMETRIC_STRONG
            else -> BIOMETRIC_WEAK or DEVICE_CREDENTIAL
        }
        // Le bouton "Annuler" est interdit avec un repli code.
        val negativeText: String? = if ((authenticators and DEVICE_CREDENTIAL) == 0) "Annuler" else null
        if (TextUtils.isEmpty(title)) {
            throw IllegalArgumentException("Title must be set and non-empty.")
        }
        // All validation runs before the prompt object is created. The message names each known
        // mask and prints any other mask in decimal.
        if (!l0.f_2.p(authenticators)) {
            throw IllegalArgumentException(
                "Authenticator combination is unsupported on API $sdk: " + when (authenticators) {
                    BIOMETRIC_STRONG -> "BIOMETRIC_STRONG"
                    BIOMETRIC_WEAK -> "BIOMETRIC_WEAK"
                    DEVICE_CREDENTIAL -> "DEVICE_CREDENTIAL"
                    BIOMETRIC_STRONG or DEVICE_CREDENTIAL -> "BIOMETRIC_STRONG | DEVICE_CREDENTIAL"
                    BIOMETRIC_WEAK or DEVICE_CREDENTIAL -> "BIOMETRIC_WEAK | DEVICE_CREDENTIAL"
                    else -> authenticators.toString()
                },
            )
        }
        // Together with the next check, this requires that exactly one of a non-empty negative
        // text and credentialAllowed holds.
        val credentialAllowed = authenticators != 0 && l0.f_2.n(authenticators)
        if (TextUtils.isEmpty(negativeText) && !credentialAllowed) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
        }
        if (!TextUtils.isEmpty(negativeText) && credentialAllowed) {
            throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
        }
        val promptInfo = i0.h_2(title, subtitle, negativeText, authenticators)
        val mainExecutor: Executor? = activity.mainExecutor
        val prompt = l1.f_2(13)
        if (mainExecutor == null) {
            throw IllegalArgumentException("Executor must not be null.")
        }
        // The executor and the CipherCallback are stored before either branch below calls
        // prompt.k.
        val host = activity.a0.K_3 as k_2
        val viewModel = Q0_2(activity).l(u_2::class.java) as u_2
        prompt.K = host.Q
        viewModel.b = mainExecutor
        viewModel.c = callback
        if (cipher != null) {
            val crypto = b2.i_2(cipher)
            // A zero mask is checked as BIOMETRIC_STRONG. 0x000F and 0x00FF gives 0x000F, which
            // differs from BIOMETRIC_WEAK, so a strong-only mask passes, while 0x80FF would throw.
            val checked = if (authenticators != 0) authenticators else BIOMETRIC_STRONG
            if ((checked and BIOMETRIC_WEAK) == BIOMETRIC_WEAK) {
                throw IllegalArgumentException("Crypto-based authentication is not supported for Class 2 (Weak) biometrics.")
            }
            if (sdk < Build.VERSION_CODES.R && l0.f_2.n(checked)) {
                throw IllegalArgumentException("Crypto-based authentication is not supported for device credential prior to API 30.")
            }
            prompt.k(promptInfo, crypto)
        } else {
            prompt.k(promptInfo, null)
        }
    }

    /** Raison pour laquelle l'authentification est indisponible, ou null si elle est possible. */
    @JvmStatic
    fun getUnavailableReason(activity: l_2): String? {
        val sdk = Build.VERSION.SDK_INT
        // Before API 30 only BIOMETRIC_STRONG is probed, which matches the fingerprint-or-face
        // wording of the code-11 message for those versions.
        val authenticators = if (sdk >= Build.VERSION_CODES.R) {
            BIOMETRIC_STRONG or DEVICE_CREDENTIAL
        } else {
            BIOMETRIC_STRONG
        }

        // 0 : disponible ; 11 : rien d'enregistré sur l'appareil.
        return when (b2.m_2(N0.b_2(activity)).b(authenticators)) {
            0 -> null
            11 -> if (sdk < Build.VERSION_CODES.R) "Enregistrez une empreinte ou un visage dans les réglages du téléphone (Android 9 et 10 : le code seul ne suffit pas)." else "Définissez un verrouillage de l’écran (code, empreinte ou visage) dans les réglages du téléphone."
            else -> "Ce téléphone n’a pas de biométrie forte ni de code utilisable par les applications."
        }
    }

    @Throws(PackageManager.NameNotFoundException::class, PasskeyCancelledException::class, JsonException::class)
    suspend fun authenticatePasskey(activity: Activity, options: Map<*, *>): Map<String, Any?> {
        // GetPublicKeyCredentialOption takes the request as a string, so the options map is
        // written out as JSON text first.
        val builder = StringBuilder()
        appendJsonValue(builder, options)
        val json = builder.toString()

        val result = try {
            // Only cancellation and the missing-credential case are translated, into
            // PasskeyCancelledException and IllegalStateException. Any other credential exception
            // reaches the suspending caller unchanged.
            androidx.credentials.CredentialManager.create(activity).getCredential(activity, androidx.credentials.GetCredentialRequest(listOf(androidx.credentials.GetPublicKeyCredentialOption(json))))
        } catch (e: androidx.credentials.exceptions.GetCredentialCancellationException) {
            throw PasskeyCancelledException("Passkey annulée.")
        } catch (e: androidx.credentials.exceptions.NoCredentialException) {
            error("Aucune passkey de ce compte sur ce téléphone ni sur une clé de sécurité présentée.")
        }

        // A credential of any type other than PublicKeyCredential ends in IllegalStateException.
        val signedJson = (result.a as? androidx.credentials.PublicKeyCredential)?.authenticationResponseJson
            ?: error("Réponse inattendue du gestionnaire de passkeys.")

        // Whitespace around the value is skipped. Any other trailing text, or a root that is not
        // an object, raises JsonException.
        val reader = JsonReader(signedJson)
        reader.skipWhitespace()
        val parsed = reader.readValue(0)
        reader.skipWhitespace()
        if (reader.position != signedJson.length) throw JsonException("JSON : texte en trop")
        val root = parsed as? MutableMap<*, *> ?: throw JsonException("JSON : objet attendu")

        val response = root.mapValue("response")
            ?: error("Assertion illisible.")

        // rawId is preferred, and id is used only when rawId is absent. A missing userHandle
        // becomes an empty string, and the other three fields get no default.
        return pairsToMap(
            "id" to (root.stringValue("rawId") ?: root.stringValue("id")),
            "clientDataJSON" to response.stringValue("clientDataJSON"),
            "authenticatorData" to response.stringValue("authenticatorData"),
            "signature" to response.stringValue("signature"),
            "userHandle" to (response.stringValue("userHandle") ?: ""),
        )
    }
}
