/*
 * Declares a Kotlin-reflection-style callable: positional or named-argument invocation, its
 * parameters, return type, type parameters, visibility and modality flags.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.List;
import java.util.Map;
import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;

public interface ReflectedCallable<R> extends KAnnotatedElement {
    R call(Object... args);

    R callBy(Map<Object, ? extends Object> args);

    List<Object> getParameters();

    KType getReturnType();

    List<Object> getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
