/*
 * Walks every window's view tree depth-first and turns each text-autofillable node into an
 * AutofillFieldInfo, recording the first web domain and scheme it meets. parse drives the walk
 * through visit. visit asks typeOf for a field type, and typeOf matches hint text against WORDS
 * through match, reading HTML attributes with attribute. The only state shared through the
 * recursion is the two-slot web array and the growing field list. After the walk, each field's key
 * is prefixed with the page's domain, or with the package in an app, so that keys from different
 * sites or apps stay apart.
 */
package autofill;

import android.app.assist.AssistStructure;
import android.text.InputType;
import android.util.Pair;
import android.view.ViewStructure;
import android.view.autofill.AutofillValue;

import java.util.ArrayList;
import java.util.Locale;

/** Reads an AssistStructure into the fields autofill can fill or save, with the app and the web page. */
public final class StructureParser {
    // Hints (autofill hints, HTML autocomplete, ids, labels) checked in order, lowercased, by containment.
    private static final Object[][] WORDS = {
        {FieldType.NEW_PASSWORD, "newpassword", "new-password", "new_password"},
        {FieldType.TOTP, "otp", "one-time-code", "onetimecode", "2fa", "totp"},
        {FieldType.CC_NUMBER, "creditcardnumber", "cc-number", "cardnumber", "card_number", "card-number"},
        {FieldType.CC_EXP_MONTH, "expirationmonth", "cc-exp-month", "exp_month", "expmonth"},
        {FieldType.CC_EXP_YEAR, "expirationyear", "cc-exp-year", "exp_year", "expyear"},
        {FieldType.CC_EXP, "expirationdate", "cc-exp", "expiry", "expiration"},
        {FieldType.CC_CVC, "securitycode", "cc-csc", "cvc", "cvv"},
        {FieldType.CC_NAME, "cc-name", "cardholder"},
        {FieldType.PASSWORD, "password", "passwd", "mot de passe", "motdepasse", "pwd"},
        {FieldType.EMAIL, "email", "e-mail", "courriel"},
        {FieldType.USERNAME, "username", "user", "login", "identifiant"},
        {FieldType.IDENTITY_FIRST, "given-name", "givenname", "firstname", "first_name", "prenom", "prénom"},
        {FieldType.IDENTITY_LAST, "family-name", "familyname", "lastname", "last_name", "surname"},
        {FieldType.IDENTITY_NAME, "personname", "fullname", "full_name"},
        {FieldType.IDENTITY_PHONE, "phone", "tel", "téléphone"},
        {FieldType.IDENTITY_STREET2, "address-line2", "addressline2", "address2", "addr2"},
        {FieldType.IDENTITY_STREET, "street", "address-line1", "addressline1", "address1", "addr1", "adresse"},
        {FieldType.IDENTITY_ZIP, "postalcode", "postal-code", "zip", "code postal"},
        {FieldType.IDENTITY_CITY, "address-level2", "locality", "city", "ville"},
        {FieldType.IDENTITY_COUNTRY, "country", "pays"},
        {FieldType.IDENTITY_COMPANY, "organization", "company", "société", "entreprise"},
    };

    private StructureParser() {
    }

    public static ParsedFillRequest parse(AssistStructure structure) {
        // Slot 0 gets the lowercased domain and slot 1 its scheme; an array lets the recursive
        // visit write results back to this caller.
        String[] web = new String[2];
        ArrayList<AutofillFieldInfo> fields = new ArrayList<>();
        for (int i = 0; i < structure.getWindowNodeCount(); i++) {
            visit(structure.getWindowNodeAt(i).getRootViewNode(), web, fields);
        }
        String packageName = structure.getActivityComponent().getPackageName();
        // For example, a field keyed "login" on example.com becomes "example.com|login". In app
        // com.x.y with no web domain, the same field becomes "com.x.y|login".
        String scope = web[0] != null ? web[0] : packageName;
        // The fields are rebuilt rather than keyed during the walk because the scope is only known
        // once every node has been visited.
        ArrayList<AutofillFieldInfo> keyed = new ArrayList<>();
        for (AutofillFieldInfo f : fields) {
            keyed.add(new AutofillFieldInfo(f.autofillId, f.fieldType, scope + "|" + f.key, f.value, f.sensitive, f.focused));
        }
        return new ParsedFillRequest(packageName, web[0], web[1], keyed);
    }

    private static void visit(AssistStructure.ViewNode node, String[] web, ArrayList<AutofillFieldInfo> fields) {
        // Only the first non-empty domain in depth-first order is kept; frames found later with
        // another domain do not change it.
        if (web[0] == null && node.getWebDomain() != null && !node.getWebDomain().isEmpty()) {
            web[0] = node.getWebDomain().toLowerCase(Locale.ROOT);
            web[1] = node.getWebScheme();
        }
        // A node without an autofill id, or not of text autofill type, adds no field, but its
        // children are still visited below.
        FieldType type = node.getAutofillId() != null && node.getAutofillType() == android.view.View.AUTOFILL_TYPE_TEXT ? typeOf(node) : null;
        if (type != null) {
            AutofillValue value = node.getAutofillValue();
            // The key falls back from the resource id entry to the HTML name attribute and then to
            // the type name. Two unnamed password fields on one page would therefore both get the
            // key "PASSWORD".
            String id = node.getIdEntry() != null ? node.getIdEntry() : attribute(node, "name") != null ? attribute(node, "name") : type.name();
            // Passwords, new passwords, card numbers and CVCs are flagged as sensitive.
            boolean sensitive = type == FieldType.PASSWORD || type == FieldType.NEW_PASSWORD || type == FieldType.CC_CVC || type == FieldType.CC_NUMBER;
            fields.add(new AutofillFieldInfo(node.getAutofillId(), type, id,
                    value != null && value.isText() ? value.getTextValue().toString() : null, sensitive, node.isFocused()));
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            visit(node.getChildAt(i), web, fields);
        }
    }

    private static FieldType typeOf(AssistStructure.ViewNode node) {
        StringBuilder hints = new StringBuilder();
        if (node.getAutofillHints() != null) {
            for (String hint : node.getAutofillHints()) {
                hints.append(hint).append(' ');
            }
        }
        // When the node has no autocomplete attribute, the text "null" is appended, and no word in
        // WORDS contains it. The same holds for the null id entries and names joined further down.
        hints.append(attribute(node, "autocomplete")).append(' ');
        FieldType type = match(hints.toString());
        if (type != null) {
            return type;
        }
        int inputType = node.getInputType();
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        String htmlType = attribute(node, "type");
        // A field counts as a password if its HTML type is "password", or if it is of text class
        // with the password, web password or visible password variation.
        if ("password".equals(htmlType) || (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
                && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            FieldType named = match(node.getIdEntry() + " " + attribute(node, "name") + " " + attribute(node, "id"));
            // Inside a password field, only NEW_PASSWORD is taken from the names. For example, an
            // id "new_password" gives NEW_PASSWORD, while an id "login_field" matches USERNAME but
            // still returns PASSWORD.
            return named == FieldType.NEW_PASSWORD ? named : FieldType.PASSWORD;
        }
        if ("email".equals(htmlType) || (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
                && (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)) {
            return FieldType.EMAIL;
        }
        // As a last resort, the visible hint text is searched along with the names.
        return match(node.getIdEntry() + " " + attribute(node, "name") + " " + attribute(node, "id") + " " + node.getHint());
    }

    /**
     * The first row with any contained word wins, so row order decides overlaps. For example,
     * "new-password" also contains "password", but the NEW_PASSWORD row comes first and wins.
     */
    private static FieldType match(String text) {
        String s = text.toLowerCase(Locale.ROOT);
        for (Object[] row : WORDS) {
            for (int i = 1; i < row.length; i++) {
                if (s.contains((String) row[i])) {
                    return (FieldType) row[0];
                }
            }
        }
        return null;
    }

    /**
     * Returns the first HTML attribute whose name matches exactly, case-sensitive, or null for
     * native views without HTML info.
     */
    private static String attribute(AssistStructure.ViewNode node, String name) {
        ViewStructure.HtmlInfo html = node.getHtmlInfo();
        if (html != null && html.getAttributes() != null) {
            for (Pair<String, String> attr : html.getAttributes()) {
                if (name.equals(attr.first)) {
                    return attr.second;
                }
            }
        }
        return null;
    }
}
