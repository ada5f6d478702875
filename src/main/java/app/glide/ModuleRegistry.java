package app.glide;

/**
 * Combines ModuleComponent with ConfigurableModule. ModuleLoader returns only this type.
 */
@Deprecated
public interface ModuleRegistry extends ModuleComponent, ConfigurableModule  {
}
