package app.glide.compat;

import com.bumptech.glide.module.LibraryGlideModule;

/**
 * Adds no members of its own to LibraryGlideModule.
 */
@Deprecated
public class LegacyModule extends LibraryGlideModule {
}
