/*
 * Setter callback that writes one edited field into a shared SnapshotStateMap under a key fixed by
 * variant, so many input fields can share one map of string values. Most variants store the text
 * exactly as given. The code and expiry variants keep only digits and cut them to a maximum
 * length, and variant 5 turns a Boolean into a string flag. Each string variant rejects null
 * through Intrinsics before writing. Because the writes go to a snapshot map, Compose readers of
 * that key see the change.
 */
package app.auth3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FieldSetter implements Function1 {
    /**
     * Selects the map key and stays fixed for the life of the instance.
     */
    public final int variant;
    /**
     * May be shared with other FieldSetter instances. Each instance overwrites only its own key
     * and leaves the other entries untouched.
     */
    public final androidx.compose.runtime.snapshots.SnapshotStateMap target;

    public FieldSetter(androidx.compose.runtime.snapshots.SnapshotStateMap target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                String city = (String) obj;
                Intrinsics.checkNotNullParameter(city, "it");
                target.put("city", city);
                return Unit.INSTANCE;
            case 1:
                String name = (String) obj;
                Intrinsics.checkNotNullParameter(name, "it");
                target.put("name", name);
                return Unit.INSTANCE;
            case 2:
                String country = (String) obj;
                Intrinsics.checkNotNullParameter(country, "it");
                target.put("country", country);
                return Unit.INSTANCE;
            case 3:
                String notes = (String) obj;
                Intrinsics.checkNotNullParameter(notes, "it");
                target.put("notes", notes);
                return Unit.INSTANCE;
            case 4:
                String folder = (String) obj;
                Intrinsics.checkNotNullParameter(folder, "it");
                target.put("folder", folder);
                return Unit.INSTANCE;
            case 5:
                // Stores "1" for true and an empty string for false, so the map holds only
                // strings. A null argument throws when it is unboxed.
                target.put("fav", ((Boolean) obj).booleanValue() ? "1" : "");
                return Unit.INSTANCE;
            case 6:
                String user = (String) obj;
                Intrinsics.checkNotNullParameter(user, "it");
                target.put("user", user);
                return Unit.INSTANCE;
            case 7:
                String code = (String) obj;
                Intrinsics.checkNotNullParameter(code, "it");
                // Keeps only characters for which Character.isDigit is true, which includes
                // non-ASCII digits as well as 0–9. For example, "12-3a4" becomes "1234".
                StringBuilder codeDigits = new StringBuilder();
                int codeLength = code.length();
                for (int i = 0; i < codeLength; i++) {
                    char codeChar = code.charAt(i);
                    if (Character.isDigit(codeChar)) {
                        codeDigits.append(codeChar);
                    }
                }
                String codeDigitText = codeDigits.toString();
                Intrinsics.checkNotNullExpressionValue(codeDigitText, "toString(...)");
                // Only the digits reach StringsKt.take, here with 4. The expM case passes 2 and the
                // expY case passes 4.
                target.put("code", kotlin.text.StringsKt.take(codeDigitText, 4));
                return Unit.INSTANCE;
            case 8:
                String password = (String) obj;
                Intrinsics.checkNotNullParameter(password, "it");
                // Key "p" gets the raw text with no trimming or filtering, like the other
                // plain-text variants.
                target.put("p", password);
                return Unit.INSTANCE;
            case 9:
                String uri = (String) obj;
                Intrinsics.checkNotNullParameter(uri, "it");
                target.put("uri", uri);
                return Unit.INSTANCE;
            case 10:
                String totp = (String) obj;
                Intrinsics.checkNotNullParameter(totp, "it");
                target.put("totp", totp);
                return Unit.INSTANCE;
            case 11:
                String holder = (String) obj;
                Intrinsics.checkNotNullParameter(holder, "it");
                target.put("holder", holder);
                return Unit.INSTANCE;
            case 12:
                String number = (String) obj;
                Intrinsics.checkNotNullParameter(number, "it");
                target.put("number", number);
                return Unit.INSTANCE;
            case 13:
                String month = (String) obj;
                Intrinsics.checkNotNullParameter(month, "it");
                StringBuilder monthDigits = new StringBuilder();
                int monthLength = month.length();
                for (int i = 0; i < monthLength; i++) {
                    char monthChar = month.charAt(i);
                    if (Character.isDigit(monthChar)) {
                        monthDigits.append(monthChar);
                    }
                }
                String monthDigitText = monthDigits.toString();
                Intrinsics.checkNotNullExpressionValue(monthDigitText, "toString(...)");
                // Keeps at most two digits. For example, "1/25" yields the digits "125" and stores
                // "12". Input with no digits stores an empty string.
                target.put("expM", kotlin.text.StringsKt.take(monthDigitText, 2));
                return Unit.INSTANCE;
            case 14:
                String year = (String) obj;
                Intrinsics.checkNotNullParameter(year, "it");
                StringBuilder yearDigits = new StringBuilder();
                int yearLength = year.length();
                for (int i = 0; i < yearLength; i++) {
                    char yearChar = year.charAt(i);
                    if (Character.isDigit(yearChar)) {
                        yearDigits.append(yearChar);
                    }
                }
                String yearDigitText = yearDigits.toString();
                Intrinsics.checkNotNullExpressionValue(yearDigitText, "toString(...)");
                // Uses the same digit filter, cut to four digits. For example, "20 301" yields
                // "20301" and stores "2030".
                target.put("expY", kotlin.text.StringsKt.take(yearDigitText, 4));
                return Unit.INSTANCE;
            case 15:
                String firstName = (String) obj;
                Intrinsics.checkNotNullParameter(firstName, "it");
                target.put("first", firstName);
                return Unit.INSTANCE;
            case 16:
                String lastName = (String) obj;
                Intrinsics.checkNotNullParameter(lastName, "it");
                target.put("last", lastName);
                return Unit.INSTANCE;
            case 17:
                String email = (String) obj;
                Intrinsics.checkNotNullParameter(email, "it");
                target.put("email", email);
                return Unit.INSTANCE;
            case 18:
                String phone = (String) obj;
                Intrinsics.checkNotNullParameter(phone, "it");
                target.put("phone", phone);
                return Unit.INSTANCE;
            case 19:
                String company = (String) obj;
                Intrinsics.checkNotNullParameter(company, "it");
                target.put("company", company);
                return Unit.INSTANCE;
            case 20:
                String firstLine = (String) obj;
                Intrinsics.checkNotNullParameter(firstLine, "it");
                target.put("addr1", firstLine);
                return Unit.INSTANCE;
            case 21:
                String secondLine = (String) obj;
                Intrinsics.checkNotNullParameter(secondLine, "it");
                target.put("addr2", secondLine);
                return Unit.INSTANCE;
            // Variant 22 and any other unlisted value end up here and overwrite "zip".
            default:
                String zip = (String) obj;
                Intrinsics.checkNotNullParameter(zip, "it");
                target.put("zip", zip);
                return Unit.INSTANCE;
        }
    }
}
