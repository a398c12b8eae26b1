/*
 * Edits the "neverSites" section of a data map, with the edit chosen by mode, and returns the same
 * map object it was given. A missing section, "items" list or "del" map is treated as empty. Mode
 * 0 adds the site string as an item stamped with the timestamp and removes its deletion mark.
 * Other modes take a list of sites, remove their items and record a deletion time for each one in
 * "del". Both modes write back a newly built section holding "items" and "del".
 */
package api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import tuples.KeyValuePair;
import kotlin.collections.CollectionsKt;
import app.safe.support2.SafeUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NeverSitesEditor implements Function1 {
    public final int mode;
    /**
     * A String in mode 0; in other modes, an ArrayList of site Strings.
     */
    public final Serializable site;
    /**
     * The time stored as "at" on added items, and the lowest deletion time recorded in the removal
     * mode.
     */
    public final long timestamp;

    public NeverSitesEditor(Serializable site, long timestamp, int mode) {
        this.mode = mode;
        this.site = site;
        this.timestamp = timestamp;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long time = this.timestamp;
        Object siteValue = this.site;
        switch (this.mode) {
            case 0:
                // Adds one site to the never-save list and clears its deletion mark
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "m");
                Map neverSites = SafeUtils.mapValue(map, "neverSites");
                if (neverSites == null) {
                    neverSites = SafeUtils.newMap();
                }
                Iterable iterable = SafeUtils.listValue(neverSites, "items");
                if (iterable == null) {
                    iterable = CollectionsKt.emptyList();
                }
                ArrayList kept = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Map item = SafeUtils.asMap(next);
                    // Drops any earlier item with the same "k", so a re-added site appears once,
                    // last in the list, with the new time. Elements that are not maps are kept
                    // here.
                    if (!Intrinsics.areEqual(item != null ? SafeUtils.stringValue(item, "k") : null, (String) siteValue)) {
                        kept.add(next);
                    }
                }
                ArrayList items = new ArrayList(kept);
                items.add(SafeUtils.pairsToMap(new KeyValuePair("k", siteValue), new KeyValuePair("at", Long.valueOf(time))));
                Map deleted = SafeUtils.mapValue(neverSites, "del");
                if (deleted == null) {
                    deleted = SafeUtils.newMap();
                }
                // Removing the site from "del" means the new item no longer counts as deleted.
                deleted.remove((String) siteValue);
                // Only the first 2000 items, in list order, are kept.
                map.put("neverSites", SafeUtils.pairsToMap(new KeyValuePair("items", new ArrayList(CollectionsKt.take(items, 2000))), new KeyValuePair("del", deleted)));
                return map;
            default:
                // Removes the given sites and records a deletion time for each
                Map data = (Map) obj;
                Intrinsics.checkNotNullParameter(data, "m");
                Map section = SafeUtils.mapValue(data, "neverSites");
                if (section == null) {
                    section = SafeUtils.newMap();
                }
                Map deletions = SafeUtils.mapValue(section, "del");
                if (deletions == null) {
                    deletions = SafeUtils.newMap();
                }
                Iterable entries = SafeUtils.listValue(section, "items");
                if (entries == null) {
                    entries = CollectionsKt.emptyList();
                }
                ArrayList entryMaps = new ArrayList();
                Iterator entryIt = entries.iterator();
                while (entryIt.hasNext()) {
                    Map entryMap = SafeUtils.asMap(entryIt.next());
                    // Unlike in mode 0, elements that are not maps are dropped from the rebuilt
                    // list.
                    if (entryMap != null) {
                        entryMaps.add(entryMap);
                    }
                }
                ArrayList removedSites = (ArrayList) siteValue;
                Iterator siteIt = removedSites.iterator();
                while (siteIt.hasNext()) {
                    String removed = (String) siteIt.next();
                    Iterator matchIt = entryMaps.iterator();
                    while (true) {
                        if (!matchIt.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = matchIt.next();
                        if (Intrinsics.areEqual(SafeUtils.stringValue((Map) obj, "k"), removed)) {
                            break;
                        }
                    }
                    // If several items share the site, the first one found supplies "at".
                    Map match = (Map) obj;
                    Long at = match != null ? SafeUtils.longValue(match, "at") : null;
                    // The deletion time is max(timestamp, at + 1), so it is always later than the
                    // item's own time. Example: timestamp 100 with at 150 records 151. A site with
                    // no item records max(100, 1) = 100.
                    deletions.put(removed, Long.valueOf(Math.max(time, 1 + (at != null ? at.longValue() : 0L))));
                }
                ArrayList remaining = new ArrayList();
                for (Object entry : entryMaps) {
                    // Every item whose "k" appears in the removed list is dropped, including
                    // duplicates.
                    if (!CollectionsKt.contains(removedSites, SafeUtils.stringValue((Map) entry, "k"))) {
                        remaining.add(entry);
                    }
                }
                data.put("neverSites", SafeUtils.pairsToMap(new KeyValuePair("items", new ArrayList(remaining)), new KeyValuePair("del", deletions)));
                return data;
        }
    }
}
