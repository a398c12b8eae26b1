package autofill;

import android.view.autofill.AutofillId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The fillable fields of a form, with the app package and the web page it shows (StructureParser). */
public final class ParsedFillRequest {
    public final String packageName;
    public final String webDomain;
    public final String webScheme;
    public final ArrayList<AutofillFieldInfo> fields;
    /** Shown under a dataset's title: the web domain, else the package. */
    public final String subtitle;

    public ParsedFillRequest(String packageName, String webDomain, String webScheme, ArrayList fields) {
        this.packageName = packageName;
        this.webDomain = webDomain;
        this.webScheme = webScheme;
        this.fields = fields;
        this.subtitle = webDomain != null ? webDomain : packageName;
    }

    public boolean hasAnyType(FieldType... types) {
        return !autofillIdsOfType(types).isEmpty();
    }

    public List<AutofillId> autofillIdsOfType(FieldType... types) {
        List<FieldType> wanted = Arrays.asList(types);
        ArrayList<AutofillId> ids = new ArrayList<>();
        for (AutofillFieldInfo field : fields) {
            if (wanted.contains(field.fieldType)) {
                ids.add(field.autofillId);
            }
        }
        return ids;
    }

    /** The first non-empty value typed in a field of this type (save requests). */
    public String value(FieldType type) {
        for (AutofillFieldInfo field : fields) {
            if (field.fieldType == type && field.value != null && !field.value.isEmpty()) {
                return field.value;
            }
        }
        return null;
    }

    public boolean isLogin() {
        return hasAnyType(FieldType.PASSWORD, FieldType.NEW_PASSWORD, FieldType.USERNAME, FieldType.EMAIL, FieldType.TOTP);
    }

    public boolean isIdentity() {
        return hasAnyType(FieldType.IDENTITY_NAME, FieldType.IDENTITY_FIRST, FieldType.IDENTITY_LAST, FieldType.IDENTITY_PHONE,
                FieldType.IDENTITY_STREET, FieldType.IDENTITY_STREET2, FieldType.IDENTITY_ZIP, FieldType.IDENTITY_CITY,
                FieldType.IDENTITY_COUNTRY, FieldType.IDENTITY_COMPANY);
    }

    /** The page's address (scheme://domain), or null in an app. */
    public String webUrl() {
        return webDomain == null ? null : (webScheme != null ? webScheme : "https") + "://" + webDomain;
    }

    public String displayDomain() {
        return webDomain.startsWith("www.") ? webDomain.substring(4) : webDomain;
    }

    /** The never-save key: the web domain, or "app:" and the package. */
    public String appKey() {
        return webDomain != null ? webDomain : "app:" + packageName;
    }
}
