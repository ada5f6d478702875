/*
 * Gives library modules implementing ConfigurableModule a configure that does nothing; subclasses
 * may override it.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.LibraryGlideModule;

public abstract class AbstractModule extends LibraryGlideModule implements ConfigurableModule {

    @Override
    public void configure(Context context, GlideBuilder glide) {
    }
}
