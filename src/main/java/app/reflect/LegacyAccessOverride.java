/*
 * Makes a reflected field, method or constructor usable whatever its access modifier, by switching
 * off the language access check on that object.
 */
package app.reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Chosen by AccessOverride below level 9: lifts the access check through AccessibleObject.
 */
public final class LegacyAccessOverride extends AccessOverride {
  @Override
  public void setAccessible(AccessibleObject o) {
    o.setAccessible(true);
  }
}
