package app.safe.support;

/**
 * Helpers the screens and the api code call by one name.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    public static int coerceInInt(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    // issue 14
    /** P-256, the curve whose ECDSA key signs update notices. */
    public static curves.CurveParameters signingCurveParameters() {
        org.bouncycastle.asn1.x9.X9ECParameters p = org.bouncycastle.asn1.nist.NISTNamedCurves.getByName("P-256");
        return new curves.CurveParameters(p.getCurve(), p.getG(), p.getN(), p.getH());
    }
}
