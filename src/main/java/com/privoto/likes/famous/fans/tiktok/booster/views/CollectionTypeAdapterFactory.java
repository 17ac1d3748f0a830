/*
 * Builds Gson adapters for Collection types: create finds the element type, asks Gson for that
 * element's adapter, gets a creator for the concrete collection from the held Gson2, then wraps
 * both in a CollectionAdapter. The adapter reads a JSON array into a freshly created collection
 * element by element and writes a collection back as an array. JSON null and a null collection map
 * to each other.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Adapt a homogeneous collection of objects. */
public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
  public final Gson2 constructorConstructor;

  public CollectionTypeAdapterFactory(Gson2 constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken)
      {
    Type type = typeToken.getType();

    Class<? super T> rawType = typeToken.getRawType();
    if (!Collection.class.isAssignableFrom(rawType)) {
      return null; // it's a non-Collection class; don't handle it
    }

    Type collectionType = GsonTypes.getSupertype(type, rawType, Collection.class);
    // A wildcard is replaced by its first upper bound, so ? extends X is handled as X.
    if (collectionType instanceof WildcardType) {
      collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
    }
    Type elementType;
    // For List<String> the element type is String; a raw List has no type arguments and falls back
    // to Object.
    if (collectionType instanceof ParameterizedType) {
      elementType = ((ParameterizedType) collectionType).getActualTypeArguments()[0];
    } else {
      elementType = Object.class;
    }
    TypeAdapter elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
    Provider constructor = constructorConstructor.get(typeToken);

    @SuppressWarnings({"unchecked", "rawtypes"}) // create() doesn't define a type parameter
    TypeAdapter<T> result = (TypeAdapter<T>) new CollectionAdapter(gson, elementType, elementTypeAdapter, constructor);
    return result;
  }

  public static final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {
    public final TypeAdapter<E> elementTypeAdapter;
    public final Provider<? extends Collection<E>> creator;

    public CollectionAdapter(Gson gson, Type elementType, TypeAdapter<E> elementTypeAdapter,
                             Provider<? extends Collection<E>> creator) {
      // Elements go through a TypeAdapterRuntimeWrapper built from Gson, the element adapter and
      // the declared element type.
      this.elementTypeAdapter =
          new TypeAdapterRuntimeWrapper<E>(gson, elementTypeAdapter, elementType);
      this.creator = creator;
    }

    @Override public Collection<E> read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }

      // Each read takes a new collection from the creator and adds elements in array order, so
      // [1,2] becomes a collection holding 1 then 2.
      Collection<E> collection = creator.get();
      in.beginArray();
      while (in.hasNext()) {
        E instance = elementTypeAdapter.read(in);
        collection.add(instance);
      }
      in.endArray();
      return collection;
    }

    @Override public void write(JsonWriter out, Collection<E> collection) throws IOException {
      if (collection == null) {
        out.nullValue();
        return;
      }

      out.beginArray();
      for (E element : collection) {
        elementTypeAdapter.write(out, element);
      }
      out.endArray();
    }
  }
}
