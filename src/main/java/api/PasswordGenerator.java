package api;

import app.safe.support.AppHelpers;
import text.Regex;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import tuples.KeyValuePair;
import collections.CollectionUtils;
import collections.CollectionsKt;
import collections.MapUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Random passwords drawn from up to four character pools using ByteCodec's SecureRandom.
 */
public abstract class PasswordGenerator {
    public static final LinkedHashMap charsets;
    /**
     * When avoidAmbiguous is set, these characters are removed from every pool. Each pool loses at
     * most two, so none becomes empty.
     */
    public static final Regex ambiguousPattern = new Regex("[Il1O0o]");

    static {
        KeyValuePair[] pairArr = {new KeyValuePair("lower", "abcdefghijklmnopqrstuvwxyz"), new KeyValuePair("upper", "ABCDEFGHIJKLMNOPQRSTUVWXYZ"), new KeyValuePair("digits", "0123456789"), new KeyValuePair("symbols", "!#$%&*+-=?@^_~.,:;/()[]{}")};
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapUtils.mapCapacity(4));
        MapUtils.putPairs(linkedHashMap, pairArr);
        charsets = linkedHashMap;
    }

    /**
     * Length is clamped to 8..128, so a requested 5 yields 8 characters. One character is taken
     * from each enabled pool first, so each enabled class appears at least once. At most four
     * pools exist, which is never more than the minimum length. The rest are drawn from the joined
     * pools, so larger pools weigh more.
     */
    public static String generatePassword(PasswordOptions passwordOptions) {
        Intrinsics.checkNotNullParameter(passwordOptions, "o");
        int iCoerceInInt = AppHelpers.coerceInInt(passwordOptions.length, 8, 128);
        ArrayList arrayListBuildCharPools = buildCharPools(passwordOptions);
        if (arrayListBuildCharPools.isEmpty()) {
            throw new IllegalArgumentException("Choisissez au moins un type de caract\u00e8res.");
        }
        String strJoinToString = CollectionsKt.joinToString(arrayListBuildCharPools, "", null, null, null, 62);
        ArrayList arrayList = new ArrayList(CollectionUtils.size(arrayListBuildCharPools));
        Iterator it = arrayListBuildCharPools.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            int length = str.length();
            SecureRandom secureRandom = ByteCodec.random;
            arrayList.add(Character.valueOf(str.charAt(ByteCodec.nextRandomBelow(length))));
        }
        ArrayList arrayListMutableList = CollectionsKt.toMutableList(arrayList);
        while (arrayListMutableList.size() < iCoerceInInt) {
            int length2 = strJoinToString.length();
            SecureRandom secureRandom2 = ByteCodec.random;
            arrayListMutableList.add(Character.valueOf(strJoinToString.charAt(ByteCodec.nextRandomBelow(length2))));
        }
        // Fisher–Yates shuffle. Without it, the guaranteed characters would always sit at the
        // front in pool order.
        for (int size = arrayListMutableList.size() - 1; size > 0; size--) {
            int iNextRandomBelow = ByteCodec.nextRandomBelow(size + 1);
            Character chValueOf = Character.valueOf(((Character) arrayListMutableList.get(size)).charValue());
            arrayListMutableList.set(size, arrayListMutableList.get(iNextRandomBelow));
            arrayListMutableList.set(iNextRandomBelow, chValueOf);
        }
        return CollectionsKt.joinToString(arrayListMutableList, "", null, null, null, 62);
    }

    /**
     * Pools follow the charsets insertion order: lower, upper, digits, symbols.
     */
    public static ArrayList buildCharPools(PasswordOptions passwordOptions) {
        LinkedHashMap linkedHashMap = charsets;
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String str = (String) entry.getKey();
            // Every key that is not matched below takes the symbols flag, which covers the
            // "symbols" key.
            boolean z = passwordOptions.symbols;
            switch (str.hashCode()) {
                case -1331909402:
                    if (str.equals("digits")) {
                        z = passwordOptions.digits;
                        break;
                    }
                    break;
                case 103164673:
                    if (str.equals("lower")) {
                        z = passwordOptions.lower;
                        break;
                    }
                    break;
                case 111499426:
                    if (str.equals("upper")) {
                        z = passwordOptions.upper;
                        break;
                    }
                    break;
            }
            if (z) {
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }
        Iterable iterableValues = linkedHashMap2.values();
        ArrayList arrayList = new ArrayList(CollectionUtils.size(iterableValues));
        for (String str2 : (Iterable<String>) iterableValues) {
            if (passwordOptions.avoidAmbiguous) {
                Regex regex = ambiguousPattern;
                Intrinsics.checkNotNullParameter(str2, "input");
                str2 = regex.J.matcher(str2).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(str2, "replaceAll(...)");
            }
            arrayList.add(str2);
        }
        return arrayList;
    }
}
