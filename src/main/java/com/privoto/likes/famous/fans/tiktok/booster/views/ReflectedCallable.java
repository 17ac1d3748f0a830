package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.List;
import java.util.Map;

/**
 * A member that can be invoked: call takes positional arguments and callBy takes a map of
 * arguments.
 */
public interface ReflectedCallable<R> extends AnnotatedItem {
    R call(Object... args);

    R callBy(Map<Object, ? extends Object> args);

    List<Object> getParameters();

    ReflectedType getReturnType();

    List<Object> getTypeParameters();

    MemberVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
