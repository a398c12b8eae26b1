// Stand-in for the type of Composer.Empty under the name the code uses; also holds the structural equality policy.
package P;

public interface EmptySlot {
    EmptySlot STRUCTURAL_POLICY = (EmptySlot) U_2.O;
}
