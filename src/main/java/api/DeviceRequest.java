package api;

/** A new device's request to join, as the approving devices list it (times in ms). */
public final class DeviceRequest {
    public final String id;
    public final String status;
    public final String label;
    public final String platform;
    public final String origin;
    public final long createdAt;
    public final long expires;

    public DeviceRequest(String id, String status, String label, String platform, String origin, long createdAt, long expires) {
        this.id = id;
        this.status = status;
        this.label = label;
        this.platform = platform;
        this.origin = origin;
        this.createdAt = createdAt;
        this.expires = expires;
    }
}
