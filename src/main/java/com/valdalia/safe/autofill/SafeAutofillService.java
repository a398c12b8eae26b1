/*
 * Answers the system's autofill calls. A fill request takes the structure from the latest fill
 * context and hands it to one background thread through a FillRunnable, together with the
 * callback, the cancellation signal and the start time. A save request parses its structure on the
 * calling thread and stores the result in PendingSaves under a random token. It then replies with
 * an auth intent sender for the "save" mode, built with a TokenSetter for that token.
 */
package com.valdalia.safe.autofill;

import android.app.assist.AssistStructure;
import android.os.CancellationSignal;
import android.service.autofill.AutofillService;
import android.service.autofill.FillCallback;
import android.service.autofill.FillRequest;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveRequest;

import autofill.AutofillResponseBuilder;
import autofill.FillRunnable;
import autofill.ParsedFillRequest;
import autofill.StructureParser;
import autofill.TokenSetter;

import com.valdalia.safe.SafeApp;

import fill.PendingSaves;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The autofill service: fill requests are answered off the main thread; a save request opens the sheet in mode "save". */
public final class SafeAutofillService extends AutofillService {
    /**
     * A single shared thread runs fill work one request at a time, in the order it was submitted.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public void onFillRequest(FillRequest request, CancellationSignal cancellationSignal, FillCallback callback) {
        // The last fill context holds the most recent screen.
        AssistStructure structure = request.getFillContexts().get(request.getFillContexts().size() - 1).getStructure();
        worker.execute(new FillRunnable((SafeApp) getApplication(), structure, this, callback, request, System.currentTimeMillis(), cancellationSignal));
    }

    @Override
    public void onSaveRequest(SaveRequest request, SaveCallback callback) {
        ParsedFillRequest parsed = StructureParser.parse(request.getFillContexts().get(request.getFillContexts().size() - 1).getStructure());
        String token = UUID.randomUUID().toString();
        // The shared map is written under the lock on PendingSaves.INSTANCE.
        synchronized (PendingSaves.INSTANCE) {
            PendingSaves.requests.put(token, parsed);
        }
        callback.onSuccess(AutofillResponseBuilder.INSTANCE.createAuthIntentSender(this, "save", (kotlin.jvm.functions.Function1) new TokenSetter(token, 0)));
    }
}
