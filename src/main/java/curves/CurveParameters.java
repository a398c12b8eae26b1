/*
 * Holds one elliptic-curve domain in final fields. The generator point is wrapped in a Generator,
 * and its toECPoint returns the same point object that was passed in.
 */
package curves;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

/** An elliptic-curve domain: curve, generator, order and cofactor. */
public final class CurveParameters {
    public final ECCurve curve;
    public final Generator generator;
    public final BigInteger order;
    public final BigInteger cofactor;

    public CurveParameters(ECCurve curve, ECPoint generator, BigInteger order, BigInteger cofactor) {
        this.curve = curve;
        // The point is only wrapped here, without any check that it lies on the curve.
        this.generator = new Generator(generator);
        this.order = order;
        this.cofactor = cofactor;
    }

    public static final class Generator {
        private final ECPoint point;

        Generator(ECPoint point) {
            this.point = point;
        }

        public ECPoint toECPoint() {
            return point;
        }
    }
}
