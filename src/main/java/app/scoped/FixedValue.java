package app.scoped;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Holds one value and returns it from both get() and create(), ignoring the argument.
 */
public final class FixedValue implements ScopedDelegate, ComponentFactory {

  public Object value;

  public FixedValue(Object value) {
    this.value = value;
  }

  public FixedValue() {}

  @Override
  public Object get() {
    return value;
  }

  public String b() {
    return "attempted to overwrite the existing value '" + value + "'";
  }

  @Override
  public Object create(ComponentContainer r) {
    return value;
  }
}
