/*
 * Stateless action with one shared instance, INSTANCE, for reuse.
 */
package app.auth2;

public final class CloseAction extends app.auth2.Action {
    public static final CloseAction INSTANCE = new CloseAction();
}
