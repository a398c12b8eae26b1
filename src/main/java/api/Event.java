package api;

import java.util.Map;

public final class Event {
    public final String source;
    public final Map params;
    public final boolean active;

    /**
     * Only source, params and active are kept; name and detail are not stored.
     */
    public Event(String source, String name, Map params, String detail, boolean active) {
        this.source = source;
        this.params = params;
        this.active = active;
    }
}
