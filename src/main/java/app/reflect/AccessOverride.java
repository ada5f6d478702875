/*
 * Picks one AccessOverride when the class loads: the legacy version below SDK 9, the modern one
 * otherwise.
 */
package app.reflect;

import android.os.Build;

import java.lang.reflect.AccessibleObject;

public abstract class AccessOverride {
  public static final AccessOverride IMPLEMENTATION = Build.VERSION.SDK_INT < 9
      ? new LegacyAccessOverride()
      : new ModernAccessOverride();

  public abstract void setAccessible(AccessibleObject o);
}
