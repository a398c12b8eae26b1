package app.auth2;

/** A destination on MainActivity's back stack. */
public abstract class Action {
}
