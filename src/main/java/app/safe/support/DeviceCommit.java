package app.safe.support;

/** The device a join request commits to: value = its 16-byte id, name = its name. */
public final class DeviceCommit extends support.Envelope {
    public final Object name;

    public DeviceCommit(byte[] id, String name, byte[] seed) {
        super(id);
        this.name = name;
    }
}
