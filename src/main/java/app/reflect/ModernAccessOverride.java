/*
 * Switches off the language access check on the given reflected member exactly as
 * LegacyAccessOverride does, so both choices behave the same.
 */
package app.reflect;

import java.lang.reflect.AccessibleObject;

/**
 * Chosen by AccessOverride from level 9 on; Android has no module boundary to get around, so
 * the access check is lifted the same way.
 */
public final class ModernAccessOverride extends AccessOverride {
  @Override
  public void setAccessible(AccessibleObject o) {
    o.setAccessible(true);
  }
}
