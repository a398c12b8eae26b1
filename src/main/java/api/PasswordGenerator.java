/*
 * Builds random passwords from enabled character pools. buildCharPools picks pools from the
 * ordered charsets map according to PasswordOptions and strips look-alike characters when asked.
 * generatePassword takes one character from each pool, fills the rest from all pools joined, and
 * shuffles the result using ByteCodec.nextRandomBelow.
 */
package api;

import app.safe.support.AppHelpers;
import kotlin.text.Regex;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import tuples.KeyValuePair;
import collections.CollectionsKt;
import collections.MapUtils;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class PasswordGenerator {
    public static final LinkedHashMap charsets;
    /**
     * Matches I, l, 1, O, 0 and o, which removes two characters each from the lower, upper and
     * digit pools; no pool becomes empty.
     */
    public static final Regex ambiguousPattern = new Regex("[Il1O0o]");

    static {
        KeyValuePair[] pairs = {new KeyValuePair("lower", "abcdefghijklmnopqrstuvwxyz"), new KeyValuePair("upper", "ABCDEFGHIJKLMNOPQRSTUVWXYZ"), new KeyValuePair("digits", "0123456789"), new KeyValuePair("symbols", "!#$%&*+-=?@^_~.,:;/()[]{}")};
        LinkedHashMap pools = new LinkedHashMap(MapsKt.mapCapacity(4));
        MapUtils.putPairs(pools, pairs);
        charsets = pools;
    }

    public static String generatePassword(PasswordOptions passwordOptions) {
        Intrinsics.checkNotNullParameter(passwordOptions, "o");
        int targetLength = AppHelpers.coerceInInt(passwordOptions.length, 8, 128);
        ArrayList pools = buildCharPools(passwordOptions);
        if (pools.isEmpty()) {
            throw new IllegalArgumentException("Choisissez au moins un type de caract\u00e8res.");
        }
        String allChars = kotlin.collections.CollectionsKt.joinToString(pools, "", "", "", -1, "...", null);
        ArrayList guaranteed = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pools, 10));
        Iterator it = pools.iterator();
        while (it.hasNext()) {
            String pool = (String) it.next();
            // One character from each pool is placed first, so every enabled kind appears. With at
            // most four pools and a length of at least 8, the guaranteed part never exceeds the
            // target; for length 20 with four pools, 4 characters are guaranteed and 16 are drawn
            // from the joined pool.
            guaranteed.add(Character.valueOf(pool.charAt(ByteCodec.nextRandomBelow(pool.length()))));
        }
        ArrayList chars = CollectionsKt.toMutableList(guaranteed);
        while (chars.size() < targetLength) {
            // Filler draws are uniform over the joined string, so a larger pool contributes more
            // characters on average.
            chars.add(Character.valueOf(allChars.charAt(ByteCodec.nextRandomBelow(allChars.length()))));
        }
        // A Fisher–Yates shuffle with j in 0..i, which moves the guaranteed characters away from
        // the front.
        for (int i = chars.size() - 1; i > 0; i--) {
            int j = ByteCodec.nextRandomBelow(i + 1);
            Object swapped = chars.get(i);
            chars.set(i, chars.get(j));
            chars.set(j, swapped);
        }
        return kotlin.collections.CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
    }

    public static ArrayList buildCharPools(PasswordOptions passwordOptions) {
        LinkedHashMap enabled = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) charsets.entrySet()) {
            String key = (String) entry.getKey();
            // Defaults to the symbols flag. The switch matches on hashCode and confirms with
            // equals, so only digits, lower and upper override it, and symbols keeps the default.
            boolean on = passwordOptions.symbols;
            switch (key.hashCode()) {
                case -1331909402:
                    if (key.equals("digits")) {
                        on = passwordOptions.digits;
                        break;
                    }
                    break;
                case 103164673:
                    if (key.equals("lower")) {
                        on = passwordOptions.lower;
                        break;
                    }
                    break;
                case 111499426:
                    if (key.equals("upper")) {
                        on = passwordOptions.upper;
                        break;
                    }
                    break;
            }
            if (on) {
                enabled.put(entry.getKey(), entry.getValue());
            }
        }
        Iterable enabledPools = enabled.values();
        ArrayList pools = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(enabledPools, 10));
        for (String pool : (Iterable<String>) enabledPools) {
            if (passwordOptions.avoidAmbiguous) {
                Intrinsics.checkNotNullParameter(pool, "input");
                pool = ambiguousPattern.toPattern().matcher(pool).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(pool, "replaceAll(...)");
            }
            pools.add(pool);
        }
        return pools;
    }
}
