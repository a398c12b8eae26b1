package app.auth3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes one form field into target, and the variant picks the key. Each string case rejects a
 * null input before target is touched.
 */
public final class FieldSetter implements Function1 {
    public final int variant;
    public final Z.t_2 target;

    public FieldSetter(Z.t_2 map, int i) {
        this.variant = i;
        this.target = map;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variants 0–21 have fixed keys. Any other value, including a negative one, writes "zip".
        switch (this.variant) {
            case 0:
                String input = (String) obj;
                // A null input throws here, and nothing is written.
                Intrinsics.checkNotNullParameter(input, "it");
                target.put("city", input);
                return Unit.INSTANCE;
            case 1:
                String input2 = (String) obj;
                Intrinsics.checkNotNullParameter(input2, "it");
                target.put("name", input2);
                return Unit.INSTANCE;
            case 2:
                String input3 = (String) obj;
                Intrinsics.checkNotNullParameter(input3, "it");
                target.put("country", input3);
                return Unit.INSTANCE;
            case 3:
                String input4 = (String) obj;
                Intrinsics.checkNotNullParameter(input4, "it");
                target.put("notes", input4);
                return Unit.INSTANCE;
            case 4:
                String input5 = (String) obj;
                Intrinsics.checkNotNullParameter(input5, "it");
                target.put("folder", input5);
                return Unit.INSTANCE;
            case 5:
                // true is stored as "1" and false as an empty string. A null obj fails on unboxing
                // instead of on a named null check.
                target.put("fav", ((Boolean) obj).booleanValue() ? "1" : "");
                return Unit.INSTANCE;
            case 6:
                String input6 = (String) obj;
                Intrinsics.checkNotNullParameter(input6, "it");
                target.put("user", input6);
                return Unit.INSTANCE;
            case 7:
                String input7 = (String) obj;
                Intrinsics.checkNotNullParameter(input7, "it");
                // Keeps only characters for which Character.isDigit is true. For example, "12-34
                // 56" becomes "123456". isDigit also accepts non-ASCII digits.
                StringBuilder builder = new StringBuilder();
                int length = input7.length();
                for (int i = 0; i < length; i++) {
                    char cCharAt = input7.charAt(i);
                    if (Character.isDigit(cCharAt)) {
                        builder.append(cCharAt);
                    }
                }
                String string = builder.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                // Only the digits reach StringsKt.take, here with 4. The expM case passes 2 and the
                // expY case passes 4.
                target.put("code", kotlin.text.StringsKt.take(string, 4));
                return Unit.INSTANCE;
            case 8:
                String input8 = (String) obj;
                Intrinsics.checkNotNullParameter(input8, "it");
                target.put("p", input8);
                return Unit.INSTANCE;
            case 9:
                String input9 = (String) obj;
                Intrinsics.checkNotNullParameter(input9, "it");
                target.put("uri", input9);
                return Unit.INSTANCE;
            case 10:
                String input10 = (String) obj;
                Intrinsics.checkNotNullParameter(input10, "it");
                target.put("totp", input10);
                return Unit.INSTANCE;
            case 11:
                String input11 = (String) obj;
                Intrinsics.checkNotNullParameter(input11, "it");
                target.put("holder", input11);
                return Unit.INSTANCE;
            case 12:
                String input12 = (String) obj;
                Intrinsics.checkNotNullParameter(input12, "it");
                target.put("number", input12);
                return Unit.INSTANCE;
            case 13:
                String input13 = (String) obj;
                Intrinsics.checkNotNullParameter(input13, "it");
                // Same digit filter as the "code" case. For example, "0 7" becomes "07" before
                // reaching z0 with 2.
                StringBuilder builder2 = new StringBuilder();
                int length2 = input13.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    char cCharAt2 = input13.charAt(i2);
                    if (Character.isDigit(cCharAt2)) {
                        builder2.append(cCharAt2);
                    }
                }
                String string2 = builder2.toString();
                Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
                target.put("expM", kotlin.text.StringsKt.take(string2, 2));
                return Unit.INSTANCE;
            case 14:
                String input14 = (String) obj;
                Intrinsics.checkNotNullParameter(input14, "it");
                // Same digit filter again. For example, "20-31" becomes "2031" before reaching z0
                // with 4.
                StringBuilder builder3 = new StringBuilder();
                int length3 = input14.length();
                for (int i3 = 0; i3 < length3; i3++) {
                    char cCharAt3 = input14.charAt(i3);
                    if (Character.isDigit(cCharAt3)) {
                        builder3.append(cCharAt3);
                    }
                }
                String string3 = builder3.toString();
                Intrinsics.checkNotNullExpressionValue(string3, "toString(...)");
                target.put("expY", kotlin.text.StringsKt.take(string3, 4));
                return Unit.INSTANCE;
            case 15:
                String input15 = (String) obj;
                Intrinsics.checkNotNullParameter(input15, "it");
                target.put("first", input15);
                return Unit.INSTANCE;
            case 16:
                String input16 = (String) obj;
                Intrinsics.checkNotNullParameter(input16, "it");
                target.put("last", input16);
                return Unit.INSTANCE;
            case 17:
                String input17 = (String) obj;
                Intrinsics.checkNotNullParameter(input17, "it");
                target.put("email", input17);
                return Unit.INSTANCE;
            case 18:
                String input18 = (String) obj;
                Intrinsics.checkNotNullParameter(input18, "it");
                target.put("phone", input18);
                return Unit.INSTANCE;
            case 19:
                String input19 = (String) obj;
                Intrinsics.checkNotNullParameter(input19, "it");
                target.put("company", input19);
                return Unit.INSTANCE;
            case 20:
                String input20 = (String) obj;
                Intrinsics.checkNotNullParameter(input20, "it");
                target.put("addr1", input20);
                return Unit.INSTANCE;
            case 21:
                String input21 = (String) obj;
                Intrinsics.checkNotNullParameter(input21, "it");
                target.put("addr2", input21);
                return Unit.INSTANCE;
            default:
                String input22 = (String) obj;
                Intrinsics.checkNotNullParameter(input22, "it");
                target.put("zip", input22);
                return Unit.INSTANCE;
        }
    }
}
