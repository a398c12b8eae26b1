/*
 * Exposes a float weight; the key is fixed to b_2.Y by default.
 */
package app.model;

public interface KeyedFloat extends q2.g_2 {
  @Override
  default q2.h_2 getKey() {
    return b_2.Y;
  }

  float weight();
}
