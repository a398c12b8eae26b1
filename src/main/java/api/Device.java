package api;

/** A device linked to the account (GET /v1/devices); lastSeen in ms, current = this phone. */
public final class Device {
    public final String id;
    public final String name;
    public final String kind;
    public final long lastSeen;
    public final boolean current;

    public Device(String id, String name, String kind, long lastSeen, boolean current) {
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.lastSeen = lastSeen;
        this.current = current;
    }
}
