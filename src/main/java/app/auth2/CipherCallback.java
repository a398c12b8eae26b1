package app.auth2;

import javax.crypto.Cipher;

/** Rappel d'authentification : transmet le chiffre obtenu, ou le message d'erreur
 *  (vide pour les codes 5, 10 et 13). */

public final class CipherCallback extends app.wrap.D_2 {
    public final kotlin.jvm.functions.Function1 cipherSink;
    public final kotlin.jvm.functions.Function1 errorSink;

    public CipherCallback(kotlin.jvm.functions.Function1 cipherSink, kotlin.jvm.functions.Function1 errorSink) {
        this.cipherSink = cipherSink;
        this.errorSink = errorSink;
    }

    @Override
    public final void S(int code, CharSequence message) {
        // For codes 5, 10 and 13 the error sink receives an empty string instead of message.
        if (code == 10 || code == 13 || code == 5) {
            errorSink.invoke("");
        } else {
            errorSink.invoke(message.toString());
        }
    }

    @Override
    public final void T(s.q_2 event) {
        b2.i_2 holder = event.a;
        // The sink receives null when the event carries no holder.
        Cipher cipher = holder != null ? (Cipher) holder.K : null;
        cipherSink.invoke(cipher);
    }
}
