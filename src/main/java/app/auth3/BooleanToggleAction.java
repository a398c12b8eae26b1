/*
 * Zero-argument callback that passes a consumer the negation of the boolean captured at
 * construction, so a captured true sends false and a captured false sends true.
 */
package app.auth3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanToggleAction implements Function0 {

    public final Function1 consumer;
    public final boolean value;

    @Override
    public final Object invoke() {
        Boolean arg0 = Boolean.valueOf(!value);
        consumer.invoke(arg0);
        return Unit.INSTANCE;
    }

    public BooleanToggleAction(Function1 consumer, boolean value) {
        super();
        this.consumer = consumer;
        this.value = value;
    }
}
