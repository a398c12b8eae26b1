package fill

import autofill.ParsedFillRequest

/** Save requests waiting for the sheet, by the token its intent carries (SafeAutofillService → AutofillAuthActivity). */
object PendingSaves {
    @JvmField
    val requests = HashMap<String, ParsedFillRequest>()
}
