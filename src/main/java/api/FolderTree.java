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
import collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class FolderTree {
    public static final Locale frenchLocale = Locale.FRENCH;

    public static Catalog buildFolderTree(Map meta) {
        Intrinsics.checkNotNullParameter(meta, "meta");
        Iterable folderList = SafeUtils.listValue(meta, "folders");
        if (folderList == null) {
            folderList = kotlin.collections.CollectionsKt.emptyList();
        }
        ArrayList records = new ArrayList();
        for (Object item : folderList) {
            Map record = SafeUtils.asMap(item);
            if (record != null) {
                records.add(record);
            }
        }
        ArrayList named = new ArrayList();
        for (Object candidate : records) {
            Map folder = (Map) candidate;
            String id = SafeUtils.stringValue(folder, "id");
            if (id != null && id.length() != 0) {
                String name = SafeUtils.stringValue(folder, "name");
                if (name != null && !StringsKt.isBlank(name)) {
                    named.add(candidate);
                }
            }
        }
        List sorted = kotlin.collections.CollectionsKt.sortedWith(named, new FieldComparator(0));
        ArrayList knownIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sorted, 10));
        Iterator knownIt = sorted.iterator();
        while (knownIt.hasNext()) {
            String id = SafeUtils.stringValue((Map) knownIt.next(), "id");
            Intrinsics.checkNotNull(id);
            knownIds.add(id);
        }
        Set known = kotlin.collections.CollectionsKt.toSet(knownIds);
        HashMap parents = new HashMap();
        for (Map folder : (List<Map>) sorted) {
            String id = SafeUtils.stringValue(folder, "id");
            Intrinsics.checkNotNull(id);
            String parent = SafeUtils.stringValue(folder, "parent");
            parents.put(id, (parent == null || !known.contains(parent)) ? null : parent);
        }
        // a parent chain that loops back on itself: one member of the loop is detached
        for (Map folder : (List<Map>) sorted) {
            LinkedHashSet<String> chain = new LinkedHashSet<>();
            String current = SafeUtils.stringValue(folder, "id");
            while (current != null && chain.add(current)) {
                current = (String) parents.get(current);
            }
            if (current != null) {
                List<String> cycle = new ArrayList();
                boolean inCycle = false;
                for (String member : chain) {
                    if (!inCycle) {
                        if (Intrinsics.areEqual(member, current)) {
                            cycle.add(member);
                            inCycle = true;
                        }
                    } else {
                        cycle.add(member);
                    }
                }
                Comparable cycleMember = CollectionsKt.j0(cycle);
                Intrinsics.checkNotNull(cycleMember);
                parents.put(cycleMember, null);
            }
        }
        HashMap mergedInto = new HashMap();
        int capacity = MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sorted, 10));
        Map names = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Map folder : (List<Map>) sorted) {
            String id = SafeUtils.stringValue(folder, "id");
            Intrinsics.checkNotNull(id);
            String name = SafeUtils.stringValue(folder, "name");
            Intrinsics.checkNotNull(name);
            names.put(id, normalizeName(name));
        }
        HashMap firstByKey = new HashMap();
        ArrayList ids = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sorted, 10));
        Iterator idIt = sorted.iterator();
        while (idIt.hasNext()) {
            String id = SafeUtils.stringValue((Map) idIt.next(), "id");
            Intrinsics.checkNotNull(id);
            ids.add(id);
        }
        Function1[] selectors = {new ActionCallback(2, parents), new LambdaDispatcher(5)};
        Iterator orderedIt = kotlin.collections.CollectionsKt.sortedWith(ids, new ChainedComparator(2, selectors)).iterator();
        // folders under the same parent whose names fold to the same key are merged into the first one
        while (orderedIt.hasNext()) {
            String id = (String) orderedIt.next();
            String parent = (String) parents.get(id);
            if (parent != null) {
                String mergedParent = (String) mergedInto.get(parent);
                if (mergedParent != null) {
                    parent = mergedParent;
                }
            } else {
                parent = null;
            }
            String parentKey = parent == null ? "" : parent;
            Object name = names.get(id);
            Intrinsics.checkNotNull(name);
            String key = parentKey + "\u0000" + foldKey((String) name);
            String first = (String) firstByKey.get(key);
            if (first == null) {
                firstByKey.put(key, id);
                first = id;
            }
            mergedInto.put(id, first);
            parents.put(id, parent);
        }
        List<Folder> folders = new ArrayList();
        for (String id : (Set<String>) kotlin.collections.CollectionsKt.toSet(mergedInto.values())) {
            List pathNames = new ArrayList();
            int i = 0;
            String current = id;
            while (current != null && i < 50) {
                Object level = names.get(current);
                Intrinsics.checkNotNull(level);
                pathNames.add(0, (String) level);
                current = (String) parents.get(current);
                i++;
            }
            Object name = names.get(id);
            Intrinsics.checkNotNull(name);
            folders.add(new Folder(id, (String) name, (String) parents.get(id), kotlin.collections.CollectionsKt.joinToString(pathNames, "/", "", "", -1, "...", null), i - 1));
        }
        Collator collator = Collator.getInstance(frenchLocale);
        FolderPathComparator pathComparator = new FolderPathComparator(collator);
        List sortedFolders = kotlin.collections.CollectionsKt.sortedWith(folders, new ChainedComparator(0, pathComparator));
        return new Catalog(sortedFolders, mergedInto);
    }

    public static String normalizeName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String trimmed = StringsKt.trim(name).toString();
        Pattern spaces = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(spaces, "compile(...)");
        Intrinsics.checkNotNullParameter(trimmed, "input");
        String collapsed = spaces.matcher(trimmed).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(collapsed, "replaceAll(...)");
        String normalized = Normalizer.normalize(collapsed, Normalizer.Form.NFC);
        Intrinsics.checkNotNullExpressionValue(normalized, "normalize(...)");
        return normalized;
    }

    public static String foldKey(String name) {
        String normalized = normalizeName(name);
        Locale locale = frenchLocale;
        Intrinsics.checkNotNullExpressionValue(locale, "FR");
        String folded = normalized.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(folded, "toLowerCase(...)");
        return folded;
    }
}
