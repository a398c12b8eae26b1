/*
 * The result a login returns when the server refuses it with second_factor, holding what the
 * second-factor prompt needs.
 */
package api;

import java.util.List;
import java.util.Map;

import T1.UnlockResult;

public final class SecondFactorChallenge extends UnlockResult {
    /**
     * Method names as strings, empty when the server listed none.
     */
    public final List methods;
    public final Map setup;
    public final Map webauthn;

    public SecondFactorChallenge(List methods, Map setup, Map webauthn) {
        this.methods = methods;
        this.setup = setup;
        this.webauthn = webauthn;
    }
}
