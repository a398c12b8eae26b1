package api;

import app.auth2.ActionCallback;
import app.auth2.LambdaDispatcher;
import app.safe.support2.SafeUtils;
import kotlin.text.StringsKt;
import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import collections.CollectionUtils;
import collections.CollectionsKt;
import collections.EmptyCollections;
import collections.MapUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class FolderTree {
    public static final Locale frenchLocale = Locale.FRENCH;

    public static Catalog buildFolderTree(Map meta) {
        Intrinsics.checkNotNullParameter(meta, "meta");
        Iterable listValue = SafeUtils.listValue(meta, "folders");
        if (listValue == null) {
            listValue = EmptyCollections.EMPTY;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : listValue) {
            Map asMap = SafeUtils.asMap(obj);
            if (asMap != null) {
                arrayList.add(asMap);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            Map map = (Map) obj2;
            String stringValue = SafeUtils.stringValue(map, "id");
            if (stringValue != null && stringValue.length() != 0) {
                String name = SafeUtils.stringValue(map, "name");
                if (name != null && !StringsKt.isBlank(name)) {
                    arrayList2.add(obj2);
                }
            }
        }
        List sortedWith = CollectionsKt.sortedWith(arrayList2, new NoticeComparator(0));
        ArrayList arrayList3 = new ArrayList(CollectionUtils.size(sortedWith));
        Iterator it = sortedWith.iterator();
        while (it.hasNext()) {
            String id = SafeUtils.stringValue((Map) it.next(), "id");
            Intrinsics.checkNotNull(id);
            arrayList3.add(id);
        }
        Set set = CollectionsKt.toSet(arrayList3);
        HashMap hashMap = new HashMap();
        for (Map map2 : (List<Map>) sortedWith) {
            String stringValue2 = SafeUtils.stringValue(map2, "id");
            Intrinsics.checkNotNull(stringValue2);
            String stringValue3 = SafeUtils.stringValue(map2, "parent");
            hashMap.put(stringValue2, (stringValue3 == null || !set.contains(stringValue3)) ? null : stringValue3);
        }
        // a parent chain that loops back on itself: one member of the loop is detached
        for (Map map3 : (List<Map>) sortedWith) {
            LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
            String stringValue4 = SafeUtils.stringValue(map3, "id");
            while (stringValue4 != null && linkedHashSet.add(stringValue4)) {
                stringValue4 = (String) hashMap.get(stringValue4);
            }
            if (stringValue4 != null) {
                List<String> arrayList4 = new ArrayList();
                boolean z = false;
                for (String str : linkedHashSet) {
                    if (!z) {
                        if (Intrinsics.areEqual(str, stringValue4)) {
                            arrayList4.add(str);
                            z = true;
                        }
                    } else {
                        arrayList4.add(str);
                    }
                }
                Comparable cycleMember = CollectionsKt.j0(arrayList4);
                Intrinsics.checkNotNull(cycleMember);
                hashMap.put(cycleMember, null);
            }
        }
        HashMap hashMap2 = new HashMap();
        int capacity = MapUtils.mapCapacity(CollectionUtils.size(sortedWith));
        Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Map map4 : (List<Map>) sortedWith) {
            String stringValue5 = SafeUtils.stringValue(map4, "id");
            Intrinsics.checkNotNull(stringValue5);
            String name = SafeUtils.stringValue(map4, "name");
            Intrinsics.checkNotNull(name);
            linkedHashMap.put(stringValue5, normalizeName(name));
        }
        HashMap hashMap3 = new HashMap();
        ArrayList arrayList5 = new ArrayList(CollectionUtils.size(sortedWith));
        Iterator it2 = sortedWith.iterator();
        while (it2.hasNext()) {
            String stringValue6 = SafeUtils.stringValue((Map) it2.next(), "id");
            Intrinsics.checkNotNull(stringValue6);
            arrayList5.add(stringValue6);
        }
        Function1[] AuthExtraArr = {new ActionCallback(2, hashMap), new LambdaDispatcher(5)};
        Iterator it3 = CollectionsKt.sortedWith(arrayList5, new ChainedComparator(2, AuthExtraArr)).iterator();
        // folders under the same parent whose names fold to the same key are merged into the first one
        while (it3.hasNext()) {
            String str2 = (String) it3.next();
            String str3 = (String) hashMap.get(str2);
            if (str3 != null) {
                String str4 = (String) hashMap2.get(str3);
                if (str4 != null) {
                    str3 = str4;
                }
            } else {
                str3 = null;
            }
            String parentKey = str3 == null ? "" : str3;
            Object obj3 = linkedHashMap.get(str2);
            Intrinsics.checkNotNull(obj3);
            String str5 = parentKey + "\u0000" + foldKey((String) obj3);
            String str6 = (String) hashMap3.get(str5);
            if (str6 == null) {
                hashMap3.put(str5, str2);
                str6 = str2;
            }
            hashMap2.put(str2, str6);
            hashMap.put(str2, str3);
        }
        List<Release> arrayList6 = new ArrayList();
        for (String str7 : (Set<String>) CollectionsKt.toSet(hashMap2.values())) {
            List arrayList7 = new ArrayList();
            int i = 0;
            String str8 = str7;
            while (str8 != null && i < 50) {
                Object obj4 = linkedHashMap.get(str8);
                Intrinsics.checkNotNull(obj4);
                arrayList7.add(0, (String) obj4);
                str8 = (String) hashMap.get(str8);
                i++;
            }
            Object obj5 = linkedHashMap.get(str7);
            Intrinsics.checkNotNull(obj5);
            arrayList6.add(new Release(str7, (String) obj5, (String) hashMap.get(str7), CollectionsKt.joinToString(arrayList7, "/", null, null, null, 62), i - 1));
        }
        Collator instance = Collator.getInstance(frenchLocale);
        NameComparator nameComparator = new NameComparator(instance);
        List sortedWith2 = CollectionsKt.sortedWith(arrayList6, new ChainedComparator(0, nameComparator));
        return new Catalog(sortedWith2, hashMap2);
    }

    public static String normalizeName(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        String obj = StringsKt.trim(str).toString();
        Pattern compile = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Intrinsics.checkNotNullParameter(obj, "input");
        String replaceAll = compile.matcher(obj).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        String normalize = Normalizer.normalize(replaceAll, Normalizer.Form.NFC);
        Intrinsics.checkNotNullExpressionValue(normalize, "normalize(...)");
        return normalize;
    }

    public static String foldKey(String str) {
        String normalizeName = normalizeName(str);
        Locale locale = frenchLocale;
        Intrinsics.checkNotNullExpressionValue(locale, "FR");
        String lowerCase = normalizeName.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }
}
