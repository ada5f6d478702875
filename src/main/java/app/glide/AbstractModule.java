package app.glide;

import android.content.Context;

public abstract class AbstractModule extends ModuleBase implements ConfigurableModule {

    /**
     * Does nothing by default, so subclasses override configure only when needed.
     */
    @Override
    public void configure(Context context, com.bumptech.glide.c glide) {
    }
}
