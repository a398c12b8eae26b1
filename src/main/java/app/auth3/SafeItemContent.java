/*
 * Fills a card with the copyable fields of one vault item: classId 0 reads the "card" map from the
 * item details, and any other value reads the "identity" map. Each value goes through
 * VaultScreens.copyableField with the same activity, clear delay, palette, revealed state and
 * message state, so all fields share one reveal state and one message state. Missing maps or
 * fields drop out, and dividers separate the entries that are shown.
 */
package app.auth3;

import androidx.compose.foundation.layout.ColumnScope;
import kotlin.text.StringsKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import com.valdalia.safe.MainActivity;
import java.util.ArrayList;
import java.util.Map;
import tuples.KeyValuePair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import app.safe.support2.SafeUtils;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SafeItemContent implements Function3 {
    public final int classId;
    public final MutableState revealed;
    public final MutableState message;
    public final Map details;
    public final MainActivity activity;
    public final int clearSeconds;
    public final Palette palette;

    public SafeItemContent(Map details, MainActivity activity, int clearSeconds, Palette palette, MutableState revealed, MutableState message, int classId) {
        this.classId = classId;
        this.details = details;
        this.activity = activity;
        this.clearSeconds = clearSeconds;
        this.palette = palette;
        this.revealed = revealed;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope cardScope = (ColumnScope) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Skips only when the changed mask, masked with 17, equals 16, meaning no input changed,
        // and the composer allows skipping.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            switch (this.classId) {
                case 0: {
                    Map details = this.details;
                    Map mapValue = SafeUtils.mapValue(details, "card");
                    String holder = mapValue != null ? SafeUtils.stringValue(mapValue, "holder") : null;
                    // Each optional field sits in its own replaceable group, so a field that
                    // appears or vanishes between recompositions does not shift the slots of the
                    // others.
                    composer.startReplaceableGroup(971821067);
                    MainActivity activity = this.activity;
                    if (holder != null) {
                        // A divider follows the holder, the number and the expiry whenever each is
                        // shown; the security code comes last and has none after it.
                        VaultScreens.copyableField(activity, this.clearSeconds, this.palette, this.revealed, this.message, "Titulaire", holder, false, false, composer, 6, 12);
                        SafeUtils.Divider(0, composer);
                    }
                    composer.end(false);
                    String number = mapValue != null ? SafeUtils.stringValue(mapValue, "number") : null;
                    composer.startReplaceableGroup(971823492);
                    if (number != null) {
                        VaultScreens.copyableField(this.activity, this.clearSeconds, this.palette, this.revealed, this.message, "Numéro", number, true, true, composer, 3462, 0);
                        SafeUtils.Divider(0, composer);
                    }
                    composer.end(false);
                    // Joins the month and year that exist with "/": "04" and "27" give "04/27",
                    // only one gives that value alone, and neither gives "", so the field is
                    // hidden. The limit of -1 means no truncation.
                    String expiry = CollectionsKt.joinToString(ArraysKt.filterNotNullTo(new String[]{mapValue != null ? SafeUtils.stringValue(mapValue, "expM") : null, mapValue != null ? SafeUtils.stringValue(mapValue, "expY") : null}, new ArrayList()), "/", "", "", -1, "...", null);
                    composer.startReplaceableGroup(971828987);
                    if (expiry.length() > 0) {
                        VaultScreens.copyableField(this.activity, this.clearSeconds, this.palette, this.revealed, this.message, "Expiration", expiry, false, false, composer, 6, 12);
                        SafeUtils.Divider(0, composer);
                    }
                    composer.end(false);
                    String code = mapValue != null ? SafeUtils.stringValue(mapValue, "code") : null;
                    if (code != null) {
                        VaultScreens.copyableField(this.activity, this.clearSeconds, this.palette, this.revealed, this.message, "Code de sécurité", code, true, true, composer, 3462, 0);
                    }
                    break;
                }
                default: {
                    Map identity = SafeUtils.mapValue(this.details, "identity");
                    // Joins the title, first, middle and last names that exist with single spaces,
                    // so "Dr" and "Martin" with the rest missing give "Dr Martin". No parts give
                    // "", which the blank filter below removes.
                    String fullName = CollectionsKt.joinToString(ArraysKt.filterNotNullTo(new String[]{identity != null ? SafeUtils.stringValue(identity, "title") : null, identity != null ? SafeUtils.stringValue(identity, "first") : null, identity != null ? SafeUtils.stringValue(identity, "middle") : null, identity != null ? SafeUtils.stringValue(identity, "last") : null}, new ArrayList()), " ", "", "", -1, "...", null);
                    KeyValuePair nameField = new KeyValuePair("Nom", fullName);
                    KeyValuePair emailField = new KeyValuePair("E-mail", identity != null ? SafeUtils.stringValue(identity, "email") : null);
                    KeyValuePair phoneField = new KeyValuePair("Téléphone", identity != null ? SafeUtils.stringValue(identity, "phone") : null);
                    KeyValuePair companyField = new KeyValuePair("Société", identity != null ? SafeUtils.stringValue(identity, "company") : null);
                    // Address lines are addr1, addr2, "zip city" and country, with nulls dropped;
                    // the zip-city entry is always a string, so it is "" when both are missing and
                    // the blank check then removes it.
                    ArrayList addressParts = ArraysKt.filterNotNullTo(new String[]{identity != null ? SafeUtils.stringValue(identity, "addr1") : null, identity != null ? SafeUtils.stringValue(identity, "addr2") : null, CollectionsKt.joinToString(ArraysKt.filterNotNullTo(new String[]{identity != null ? SafeUtils.stringValue(identity, "zip") : null, identity != null ? SafeUtils.stringValue(identity, "city") : null}, new ArrayList()), " ", "", "", -1, "...", null), identity != null ? SafeUtils.stringValue(identity, "country") : null}, new ArrayList());
                    ArrayList addressLines = new ArrayList();
                    for (Object part : addressParts) {
                        if (!StringsKt.isBlank((String) part)) {
                            addressLines.add(part);
                        }
                    }
                    // The remaining lines are joined by newlines: "1 rue Neuve", zip "75001", city
                    // "Paris" and no country give "1 rue Neuve\n75001 Paris".
                    KeyValuePair addressField = new KeyValuePair("Adresse", CollectionsKt.joinToString(addressLines, "\n", "", "", -1, "...", null));
                    KeyValuePair birthField = new KeyValuePair("Date de naissance", identity != null ? SafeUtils.stringValue(identity, "birth") : null);
                    KeyValuePair passportField = new KeyValuePair("Passeport", identity != null ? SafeUtils.stringValue(identity, "passport") : null);
                    // The eight fields keep this fixed order on screen; values may still be null
                    // here and are filtered next.
                    Iterable fields = ArraysKt.asList(new KeyValuePair[]{nameField, emailField, phoneField, companyField, addressField, birthField, passportField, new KeyValuePair("Permis", identity != null ? SafeUtils.stringValue(identity, "license") : null)});
                    // Only fields with a non-blank value are shown.
                    ArrayList shownFields = new ArrayList();
                    for (Object field : fields) {
                        String value = (String) ((KeyValuePair) field).second;
                        if (value != null && !StringsKt.isBlank(value)) {
                            shownFields.add(field);
                        }
                    }
                    // index counts the shown fields, so a divider goes before each one except the
                    // first and there is no leading or trailing divider.
                    int index = 0;
                    for (Object field : shownFields) {
                        KeyValuePair pair = (KeyValuePair) field;
                        String label = (String) pair.first;
                        String value = (String) pair.second;
                        composer.startReplaceableGroup(971860883);
                        if (index > 0) {
                            SafeUtils.Divider(0, composer);
                        }
                        composer.end(false);
                        VaultScreens.copyableField(this.activity, this.clearSeconds, this.palette, this.revealed, this.message, label, value, false, false, composer, 0, 12);
                        index++;
                    }
                    break;
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
