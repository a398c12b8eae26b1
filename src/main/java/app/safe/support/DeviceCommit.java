package app.safe.support;

/** The device a join request commits to: a = its 16-byte id, b = its name. */
public final class DeviceCommit extends support.Envelope {
    public final Object b;

    public DeviceCommit(byte[] id, String name, byte[] seed) {
        super(id);
        this.b = name;
    }
}
