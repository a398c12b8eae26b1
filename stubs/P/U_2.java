// Stand-in for the type of Composer.Empty under the name the code uses; O is the structural equality policy.
package P;

public interface U_2 {
    U_2 O = new androidx.compose.runtime.ComposerImpl.Empty("StructuralEqualityPolicy");
}
