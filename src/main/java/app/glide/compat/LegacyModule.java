package app.glide.compat;

import app.base.BaseComponent;

/**
 * Adds no members of its own to BaseComponent.
 */
@Deprecated
public class LegacyModule extends BaseComponent {
}
