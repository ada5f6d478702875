/*
 * Declares one hook that receives a Context and a GlideBuilder to configure.
 */
package app.glide;

import android.content.Context;

@Deprecated
public interface ConfigurableModule {
    void configure(Context context, com.bumptech.glide.GlideBuilder glide);
}
