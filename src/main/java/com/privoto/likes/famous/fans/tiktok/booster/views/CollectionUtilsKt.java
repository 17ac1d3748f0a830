/*
 * Static helpers that mirror Kotlin collection functions for Java callers. joinTo writes an
 * iterable into any Appendable with a prefix, separators, an optional element limit and a postfix,
 * and passes each element's text through ExtensionUtils.appendElement. The other helpers create or
 * copy lists.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class CollectionUtilsKt {

	public static final <T> List<T> listOf(T... elements) {
		Intrinsics.checkNotNullParameter(elements, "elements");
		return elements.length > 0 ? Arrays.asList(elements) : CollectionsKt.emptyList();
	}

	public static final <T, A extends Appendable> A joinTo(Iterable<? extends T> iterable, A buffer, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform) {
		try {
			Intrinsics.checkNotNullParameter(iterable, "<this>");
			Intrinsics.checkNotNullParameter(buffer, "buffer");
			Intrinsics.checkNotNullParameter(separator, "separator");
			Intrinsics.checkNotNullParameter(prefix, "prefix");
			Intrinsics.checkNotNullParameter(postfix, "postfix");
			Intrinsics.checkNotNullParameter(truncated, "truncated");
			buffer.append(prefix);
			int count = 0;

			T element;
			// The update clause appends the element after the body runs, so the element that trips
			// the limit is never written: limit 2 over a, b, c with separator ", " gives "a, b, "
			// and then truncated.
			for (Iterator<? extends T> iterator = iterable.iterator(); iterator.hasNext(); ExtensionUtils.appendElement(buffer, element, transform)) {
				element = iterator.next();
				++count;
				if (count > 1) {
					buffer.append(separator);
				}

				// A negative limit means no limit.
				if (limit >= 0 && count > limit) {
					break;
				}
			}

			if (limit >= 0 && count > limit) {
				buffer.append(truncated);
			}

			buffer.append(postfix);
			return buffer;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static final <T>   ArrayList<T> arrayListOf(T... elements) {
		Intrinsics.checkNotNullParameter(elements, "elements");
		// Always a new mutable list, even for no elements, unlike listOf.
		return elements.length == 0 ? new ArrayList() : new ArrayList(Arrays.asList(elements));
	}

	public static final <T> List<T> toMutableList(Collection<? extends T> collection) {
		Intrinsics.checkNotNullParameter(collection, "<this>");
		return new ArrayList(collection);
	}

	public static final <T> List<T> toList(List<? extends T> list) {
		Intrinsics.checkNotNullParameter(list, "<this>");
		int size = list.size();
		List result;
		// Zero or one elements give a fresh immutable list; two or more return the argument
		// itself, so later changes to it show through.
		switch (size) {
			case 0:
				result = CollectionsKt.emptyList();
				return result;
			case 1:
				result = CollectionsKt.listOf(list.get(0));
				return result;
			default:
				return (List<T>) list;
		}
	}

	// Rethrows checked exceptions from Appendable without wrapping them.
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		throw (E) thrown;
	}

}
