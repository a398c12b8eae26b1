package vault;

import java.util.Map;

import app.safe.support2.SafeUtils;
import kotlin.jvm.functions.Function1;

/** Names a listed envelope in a message: its kind, and for a passkey its name or id. */
public final class EnvelopeLabel implements Function1<Object, Object> {
    public final int kind;

    public EnvelopeLabel(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        Map map = SafeUtils.asMap(entry);
        String k = SafeUtils.getString(map, "k");
        if ("passkey".equals(k)) {
            String name = SafeUtils.getString(map, "name");
            return "passkey \u00ab " + (name != null ? name : SafeUtils.getString(map, "id")) + " \u00bb";
        }
        return k != null ? k : "?";
    }
}
