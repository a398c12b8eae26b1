/*
 * Immutable holder pairing an X_2 key with an arbitrary object value.
 */
package app.model;

import I2.X_2;

public final class ValuePair {

  public final X_2 key;
  public final Object value;

  public ValuePair(X_2 key, Object value) {

    this.key = key;
    this.value = value;
  }
}
