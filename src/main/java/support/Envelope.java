package support;

/** A value carried with what it belongs to; subclasses add their own parts. */
public class Envelope {
    public final Object value;

    public Envelope(Object value) {
        this.value = value;
    }
}
