/*
 * Immutable action naming an optional id and a required type. Equality, hashing and the
 * Edit(id=..., type=...) text all use both fields.
 */
package app.auth2;

public final class EditAction extends app.auth2.Action {
    public final String id;
    public final String type;

    public EditAction(String id, String type) {
        // type is checked for null before either field is assigned, so no EditAction holds a null
        // type, while id may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditAction)) {
            return false;
        }
        EditAction other = (EditAction) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(type, other.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int idHash;
        String str = id;
        if (str == null) {
            idHash = 0;
        } else {
            idHash = str.hashCode();
        }
        // Combines the fields as 31 * idHash + type.hashCode(), with a null id counting as 0; for
        // example id "a" (hash 97) and type "b" (hash 98) give 31 * 97 + 98 = 3105.
        int result = idHash * 31;
        return type.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Edit(id=" + id + ", type=" + type + ")";
    }
}
