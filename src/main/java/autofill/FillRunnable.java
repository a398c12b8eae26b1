/*
 * Answers one autofill fill request: it parses the assist structure, decides whether to offer
 * anything, and reports at most one result to the FillCallback. Null is sent when the request
 * comes from this app's own package, has no fields, has no session or current account, has its
 * focused field excluded, or has no login, card-number or identity fields left after filtering.
 * Otherwise it builds either a plain fill response or a deadline-bound search response. That
 * response is delivered unless the request was cancelled in the meantime. Any exception ends in a
 * best-effort null reply.
 */
package autofill;

import android.app.assist.AssistStructure;
import android.os.Build;
import android.os.CancellationSignal;
import android.service.autofill.FillCallback;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.view.inputmethod.InlineSuggestionsRequest;

import api.VaultSession;

import com.valdalia.safe.SafeApp;
import com.valdalia.safe.autofill.SafeAutofillService;

import crypto.KeySet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import app.auth2.VaultManager;

public final class FillRunnable implements Runnable {
    public final SafeApp app;
    public final CancellationSignal cancellationSignal;
    public final FillCallback callback;
    public final FillRequest request;
    public final AssistStructure structure;
    public final SafeAutofillService service;
    public final long startedAt;

    public FillRunnable(SafeApp safeApp, AssistStructure assistStructure, SafeAutofillService safeAutofillService, FillCallback fillCallback, FillRequest fillRequest, long startedAt, CancellationSignal cancellationSignal) {
        this.app = safeApp;
        this.cancellationSignal = cancellationSignal;
        this.callback = fillCallback;
        this.request = fillRequest;
        this.structure = assistStructure;
        this.service = safeAutofillService;
        this.startedAt = startedAt;
    }

    @Override
    public final void run() {
        ArrayList filtered;
        InlineSuggestionsRequest inlineSuggestionsRequest;
        SafeApp safeApp = this.app;
        AssistStructure assistStructure = this.structure;
        SafeAutofillService safeAutofillService = this.service;
        FillCallback fillCallback = this.callback;
        FillRequest fillRequest = this.request;
        long startedAt = this.startedAt;
        CancellationSignal cancellationSignal = this.cancellationSignal;
        try {
            safeApp.loadPublicSuffixList();
            VaultManager vault = safeApp.getVault();
            // checkAutoLock is called before any read of vault.session below.
            vault.checkAutoLock();
            ParsedFillRequest parsed = StructureParser.parse(assistStructure);
            // Requests from this service's own package skip the checks and get null in the else
            // branch at the bottom.
            boolean ownPackage = parsed.packageName.equals(safeAutofillService.getPackageName());
            ArrayList fields = parsed.fields;
            if (!ownPackage && !fields.isEmpty() && vault.session != null) {
                VaultSession session = vault.session;
                // A session without a current account is declined the same way as no session at
                // all.
                if (session == null || session.currentAccount() == null) {
                    fillCallback.onSuccess(null);
                    return;
                }
                // Excluded keys become a set for the lookups below. If the focused field's key is
                // in it, the whole request is declined, not just that field.
                Set excluded = kotlin.collections.CollectionsKt.toSet(vault.settings.excludedKeys());
                Iterator it = fields.iterator();
                while (true) {
                    if (it.hasNext()) {
                        AutofillFieldInfo field = (AutofillFieldInfo) it.next();
                        if (field.focused && excluded.contains(field.key)) {
                            fillCallback.onSuccess(null);
                            return;
                        }
                    } else {
                        String packageName = parsed.packageName;
                        String webDomain = parsed.webDomain;
                        String webScheme = parsed.webScheme;
                        // Once the focused field is known not to be excluded, other excluded
                        // fields are dropped. For example, keys A, B and C with {B} excluded leave
                        // A and C.
                        filtered = new ArrayList();
                        for (Object candidate : fields) {
                            if (!excluded.contains(((AutofillFieldInfo) candidate).key)) {
                                filtered.add(candidate);
                            }
                        }
                        ParsedFillRequest remaining = new ParsedFillRequest(packageName, webDomain, webScheme, filtered);
                        // The check runs on the filtered fields, so excluding a form's password
                        // field can leave nothing that qualifies.
                        if (!remaining.isLogin() && !remaining.hasAnyType(FieldType.CC_NUMBER) && !remaining.isIdentity()) {
                            fillCallback.onSuccess(null);
                            return;
                        }
                        // Inline suggestion requests exist only from Android R (API 30). On older
                        // versions null is passed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            inlineSuggestionsRequest = fillRequest.getInlineSuggestionsRequest();
                        } else {
                            inlineSuggestionsRequest = null;
                        }
                        // keys picks the builder. Without keys, a plain fill response is built.
                        // With keys, a search response is built with deadline startedAt + 4000 ms,
                        // so a request started at 10000 gets 14000.
                        VaultSession currentSession = vault.session;
                        KeySet keys = currentSession != null ? currentSession.keys : null;
                        AutofillResponseBuilder builder = AutofillResponseBuilder.INSTANCE;
                        // Matching (asset-link checks included) may take until 4 s after the request came in.
                        FillResponse response = keys == null ? builder.buildFillResponse(safeAutofillService, vault, remaining, inlineSuggestionsRequest) : builder.buildSearchResponse(safeAutofillService, vault, remaining, inlineSuggestionsRequest, startedAt + 4000);
                        // A cancelled request gets no callback at all, not even null.
                        if (cancellationSignal.isCanceled()) {
                            return;
                        }
                        fillCallback.onSuccess(response);
                        return;
                    }
                }
            } else {
                fillCallback.onSuccess(null);
            }
        } catch (Exception e) {
            // Any failure above still gets a null answer. An exception thrown by that onSuccess
            // call itself is swallowed.
            try {
                fillCallback.onSuccess(null);
            } catch (Exception ignored) {
            }
        }
    }
}
