package app.scoped;

import qc.e_2;

import r8.r_2;

/**
 * Holds one value and returns it from both get() and c(), ignoring the argument.
 */
public final class FixedValue implements ScopedDelegate, e_2, r8.b_2 {

  public Object value;

  public FixedValue(Object value) {
    this.value = value;
  }

  public FixedValue() {}

  @Override
  public Object get() {
    return value;
  }

  @Override
  public String b() {
    return "attempted to overwrite the existing value '" + value + "'";
  }

  @Override
  public Object c(r_2 r) {
    return value;
  }
}
