package ui;

import java.util.Map;

/**
 * Result of AppHelpers.reconcileEnvelopes: the state to keep as seen, the reason the served
 * envelopes were refused (null when accepted), and whether the account serves no list yet.
 */
public final class EnvelopeResult {
    public final Map seen;
    public final String error;
    public final boolean unlisted;

    public EnvelopeResult(Map seen, String error, boolean unlisted) {
        this.seen = seen;
        this.error = error;
        this.unlisted = unlisted;
    }
}
