// Stand-in for the type of Composer.Empty under the name the code uses; also holds the structural equality policy.
package runtime;

public interface EmptySlot {
    EmptySlot STRUCTURAL = (EmptySlot) P.U_2.O;
    EmptySlot POLICY = STRUCTURAL;
}
