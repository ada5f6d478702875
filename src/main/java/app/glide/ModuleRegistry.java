package app.glide;

import com.bumptech.glide.module.GlideModule;

/**
 * Combines GlideModule with ConfigurableModule. ModuleLoader returns only this type.
 */
@Deprecated
public interface ModuleRegistry extends GlideModule, ConfigurableModule  {
}
