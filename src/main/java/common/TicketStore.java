package common;

/** Source of the current event ticket, read again before each connection. */
public interface TicketStore {
    Object load();
}
