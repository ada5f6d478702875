/*
 * The annotation is kept at run time so reflection can read it on a class, and a bare
 * @BindEventBus means true.
 */
package eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a fragment that uses the event bus; BaseFragment reads it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindEventBus {
    boolean useEventBus() default true;
}
