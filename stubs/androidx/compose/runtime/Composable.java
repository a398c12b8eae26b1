// Stand-in for androidx.compose.runtime.Composable: marks a composable function (no compiler plugin reads it here).
package androidx.compose.runtime;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Composable {
}
