/*
 * Holds one shared composable lambda, under a fixed key, that draws SpacerItem's blank spacer as a
 * lazy-list item.
 */
package app.auth3;

public abstract class ItemLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl itemLambda;

    static {
        SpacerItem spacer = SpacerItem.INSTANCE;
        itemLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-765228880, spacer, false);
    }
}
