package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the adapter class to use for an annotated type or field.
 */
@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface AdapterBinding {

  // RUNTIME retention lets this class be read through reflection.
  Class<?> value();

  // Defaults to true when the annotation omits it.
  boolean nullSafe() default true;
}
