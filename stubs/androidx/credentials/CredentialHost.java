// The passkey credential manager of the device stand-in: a request waits here until the host answers it.
package androidx.credentials;

import java.util.function.Consumer;

public final class CredentialHost {
    private static String requestJson;
    private static Consumer<Object> waiting;

    private CredentialHost() {
    }

    /** The credential manager: the answer gets a PublicKeyCredential or a GetCredentialException. */
    public static synchronized void request(String json, Consumer<Object> answer) {
        requestJson = json;
        waiting = answer;
    }

    /** Host: the JSON of the passkey request waiting for an answer, or null. */
    public static synchronized String pending() {
        return waiting == null ? null : requestJson;
    }

    /** Host: the authenticator's response JSON (id, rawId, response{clientDataJSON, authenticatorData, signature, userHandle}). */
    public static boolean answer(String responseJson) {
        return deliver(new PublicKeyCredential(responseJson));
    }

    public static boolean cancel() {
        return deliver(new androidx.credentials.exceptions.GetCredentialCancellationException());
    }

    public static boolean noCredential() {
        return deliver(new androidx.credentials.exceptions.NoCredentialException());
    }

    private static boolean deliver(Object result) {
        Consumer<Object> answer;
        synchronized (CredentialHost.class) {
            answer = waiting;
            waiting = null;
            requestJson = null;
        }
        if (answer == null) return false;
        answer.accept(result);
        return true;
    }
}
