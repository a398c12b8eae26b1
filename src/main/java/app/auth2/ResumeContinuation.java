/*
 * Carries state back into AuthPrompts.authenticatePasskey. l stores the incoming result, sets the
 * top bit of label, then calls that method again with null arguments and this object, whose fields
 * are public.
 */
package app.auth2;

import android.content.pm.PackageManager;

import api.InvalidDataException;

public final class ResumeContinuation extends s2.c_2 {

    public final AuthPrompts owner;
    public Object result;
    public int label;

    public ResumeContinuation(AuthPrompts owner, s2.c_2 prev) {
        super(prev);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) throws PackageManager.NameNotFoundException, PasskeyCancelledException, InvalidDataException {
        this.result = result;
        this.label |= 0x80000000;
        return owner.authenticatePasskey(null, null, this);
    }
}
