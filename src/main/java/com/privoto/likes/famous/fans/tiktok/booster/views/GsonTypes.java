/*
 * Walks up a class's generic superclass and interfaces to find supertype, carrying type arguments
 * along at each step. getSupertype recurses through the first parent that is assignable to
 * supertype. Before each step, resolve rewrites that parent's type variables with the arguments
 * known for the current class.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The generic form of a supertype as seen from a given type (what Gson's internal
 * $Gson$Types.getSupertype does): for ArrayList<String> and Collection it gives
 * Collection<String>.
 */
public final class GsonTypes {
    private GsonTypes() {
    }

    public static Type getSupertype(Type context, Class<?> rawType, Class<?> supertype) {
        // The recursion ends here: once the walk reaches supertype, context holds its resolved
        // form.
        if (rawType == supertype) {
            return context;
        }
        List<Type> parents = new ArrayList<>();
        // Interfaces are listed before the superclass, so a parent reachable both ways is followed
        // through the interface path.
        Collections.addAll(parents, rawType.getGenericInterfaces());
        if (rawType.getGenericSuperclass() != null) {
            parents.add(rawType.getGenericSuperclass());
        }
        for (Type parent : parents) {
            Class<?> parentRaw = TypeToken.get(parent).getRawType();
            if (supertype.isAssignableFrom(parentRaw)) {
                return getSupertype(resolve(context, rawType, parent), parentRaw, supertype);
            }
        }
        // The fallback when no parent leads to supertype is the raw class, with no type arguments.
        return supertype;
    }

    /** Puts the type arguments of context in place of rawType's type variables in parent. */
    private static Type resolve(Type context, Class<?> rawType, Type parent) {
        // There is nothing to substitute when parent takes no arguments or context is a raw class,
        // so parent is returned unchanged.
        if (!(parent instanceof ParameterizedType) || !(context instanceof ParameterizedType)) {
            return parent;
        }
        TypeVariable<?>[] variables = rawType.getTypeParameters();
        Type[] given = ((ParameterizedType) context).getActualTypeArguments();
        // Cloned so that the parent type's own array is not changed in place.
        Type[] arguments = ((ParameterizedType) parent).getActualTypeArguments().clone();
        for (int i = 0; i < arguments.length; i++) {
            // Example: ArrayList has the variable E, so with context ArrayList<String> the parent
            // List<E> becomes List<String>. Only arguments that are a bare variable are replaced;
            // an E nested inside another argument, as in List<List<E>>, stays as it is.
            for (int j = 0; j < variables.length && j < given.length; j++) {
                if (variables[j].equals(arguments[i])) {
                    arguments[i] = given[j];
                }
            }
        }
        return TypeToken.getParameterized(((ParameterizedType) parent).getRawType(), arguments).getType();
    }
}
