package app.auth3;

/**
 * Holds the spacer, wrapped once at class load under the fixed key -765228880.
 */
public abstract class ItemLambdas {
    public static final X.a_2 itemLambda;

    static {
        SpacerItem spacer = SpacerItem.INSTANCE;
        itemLambda = new X.a_2(-765228880, spacer, false);
    }
}
