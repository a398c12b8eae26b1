/*
 * Suspend lambda that loads the device list. While holding the vault session's lock, it checks
 * that the session is unlocked and issues GET /v1/devices. It keeps only the map entries of the
 * "devices" list and turns each one into a Device. The body has no suspension point, so
 * invokeSuspend returns the finished list directly.
 */
package app.auth3;

import java.util.ArrayList;
import java.util.Map;

import api.ApiClient;
import api.Device;
import api.VaultSession;
import app.auth2.VaultManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.safe.support2.SafeUtils;

public final class FetchDevicesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VaultManager $vault;

    public FetchDevicesCoroutine(VaultManager vaultManager, Continuation continuation) {
        super(2, continuation);
        this.$vault = vaultManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchDevicesCoroutine(this.$vault, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs it, so one lambda object can
        // be started repeatedly.
        return ((FetchDevicesCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        VaultSession vaultSession = this.$vault.session;
        // A null session throws here, before any request is made.
        Intrinsics.checkNotNull(vaultSession);
        ArrayList devices;
        // Holding the session's monitor serializes this unlock check and request with other code
        // synchronized on the same session.
        synchronized (vaultSession) {
            vaultSession.ensureUnlocked();
            ApiClient apiClient = vaultSession.apiClient;
            apiClient.getClass();
            Iterable entries = SafeUtils.getList((java.util.Map) apiClient.request("GET", "/v1/devices", null, Boolean.TRUE), "devices");
            // A response without a "devices" list yields an empty result rather than an error.
            Iterable items = entries == null ? EmptyList.INSTANCE : entries;
            ArrayList maps = new ArrayList<>();
            for (Object item : items) {
                // Entries that are not maps are dropped silently.
                Map map = SafeUtils.asMap(item);
                if (map != null) {
                    maps.add(map);
                }
            }
            int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(maps, 10);
            devices = new ArrayList<>(size);
            for (Map map : (ArrayList<Map>) maps) {
                String id = SafeUtils.getString(map, "id");
                // An entry without an id throws and aborts the whole fetch; a missing name or kind
                // becomes an empty string, and a missing last_seen becomes 0.
                Intrinsics.checkNotNull(id);
                String name = SafeUtils.getString(map, "name");
                if (name == null) {
                    name = "";
                }
                String deviceKind = SafeUtils.getString(map, "kind");
                if (deviceKind == null) {
                    deviceKind = "";
                }
                Long lastSeen = SafeUtils.getLong(map, "last_seen");
                long lastSeenValue = lastSeen != null ? lastSeen.longValue() : 0L;
                // Only a Boolean true counts; a string "true" or a missing key gives false.
                boolean current = Intrinsics.areEqual(map.get("current"), Boolean.TRUE);
                devices.add(new Device(id, name, deviceKind, lastSeenValue, current));
            }
        }
        return devices;
    }
}
