/*
 * Error callback that passes a message to the ScreenScope only when it is non-empty, so an empty
 * string from a failure path is dropped without a report.
 */
package app.auth3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyInputHandler implements Function1 {
    /**
     * Every variant runs the same code. The value only tells apart the instances created at
     * different sites, such as 0 and 2 in ActionHandler.
     */
    public final int variant;
    public final ScreenScope target;

    public NonEmptyInputHandler(ScreenScope scope, int variant) {
        this.variant = variant;
        this.target = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                String m = (String) obj;
                // A null message throws at this check before anything is reported.
                Intrinsics.checkNotNullParameter(m, "m");
                if (m.length() > 0) {
                    target.reportError(m);
                }
                return Unit.INSTANCE;
            case 1:
                String m2 = (String) obj;
                Intrinsics.checkNotNullParameter(m2, "m");
                if (m2.length() > 0) {
                    target.reportError(m2);
                }
                return Unit.INSTANCE;
            case 2:
                String m3 = (String) obj;
                Intrinsics.checkNotNullParameter(m3, "m");
                if (m3.length() > 0) {
                    target.reportError(m3);
                }
                return Unit.INSTANCE;
            default:
                String m4 = (String) obj;
                Intrinsics.checkNotNullParameter(m4, "m");
                if (m4.length() > 0) {
                    target.reportError(m4);
                }
                return Unit.INSTANCE;
        }
    }
}
