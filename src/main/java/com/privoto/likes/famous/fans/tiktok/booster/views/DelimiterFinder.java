/*
 * Finds the first occurrence, at or after a start index, of any string from a delimiter list in a
 * char sequence. It returns a Pair of the match index and the matched delimiter's length, or null
 * if nothing matches. With exactly one delimiter compared case-sensitively, it uses a plain
 * indexOf search. Otherwise it scans position by position and tries the delimiters in list order.
 * The String and non-String scans differ only in which regionMatches overload they call.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class DelimiterFinder extends Lambda implements Function2 {
    public final List<String> delimiters;
    public final boolean ignoreCase;

    public DelimiterFinder(List<String> delimiters, boolean ignoreCase) {
        super(2);
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        CharSequence receiver = (CharSequence) p1;
        int startIndex = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(receiver, "$this$$receiver");
        List<String> delimiters = this.delimiters;
        boolean ignoreCase = this.ignoreCase;
        Pair pair = null;
        // The fast path applies only to one delimiter compared case-sensitively. Every other case
        // takes the scanning path, including an empty list, which tests every position, finds
        // nothing and returns null.
        if (ignoreCase || delimiters.size() != 1) {
            // IntRange is inclusive, so positions run from the clamped start up to and including
            // receiver.length(). A negative start counts as 0: start -3 on "abc" scans 0..3.
            IntProgression range = new IntRange(startIndex < 0 ? 0 : startIndex, receiver.length());
            if (!(receiver instanceof String)) {
                int first = range.getFirst();
                int last = range.getLast();
                int step = range.getStep();
                // A start beyond the length gives an empty range, so the scan is skipped and pair
                // stays null.
                if (step > 0 && first <= last || step < 0 && last <= first) {
                    int index = first;
                    while (true) {
                        // First delimiter that matches at the current position
                        Iterator<String> iterator = delimiters.iterator();
                        String match = null;
                        while (iterator.hasNext()) {
                            String candidate = iterator.next();
                            // The first delimiter in list order that matches here wins, even if a
                            // later one would match a longer run. With ["a", "ab"] on "xab" from
                            // 0, index 1 matches "a" first, giving (1, 1).
                            if (StringsKt.regionMatches(candidate, 0, receiver, index, candidate.length(), ignoreCase)) {
                                match = candidate;
                                break;
                            }
                        }
                        if (match != null) {
                            pair = new Pair(Integer.valueOf(index), match);
                            break;
                        } else if (index == last) {
                            break;
                        } else {
                            index = index + step;
                        }
                    }
                }
            } else {
                int first2 = range.getFirst();
                int last2 = range.getLast();
                int step2 = range.getStep();
                if (step2 > 0 && first2 <= last2 || step2 < 0 && last2 <= first2) {
                    int index2 = first2;
                    while (true) {
                        // First delimiter that matches at the current position
                        Iterator<String> iterator2 = delimiters.iterator();
                        String match2 = null;
                        while (iterator2.hasNext()) {
                            String candidate2 = iterator2.next();
                            if (StringsKt.regionMatches(candidate2, 0, (String) receiver, index2, candidate2.length(), ignoreCase)) {
                                match2 = candidate2;
                                break;
                            }
                        }
                        if (match2 != null) {
                            pair = new Pair(Integer.valueOf(index2), match2);
                            break;
                        } else if (index2 == last2) {
                            break;
                        } else {
                            index2 = index2 + step2;
                        }
                    }
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(delimiters, "<this>");
            Intrinsics.checkNotNullParameter(delimiters, "<this>");
            int size = delimiters.size();
            if (size == 0) {
                throw new NoSuchElementException("List is empty.");
            } else if (size != 1) {
                throw new IllegalArgumentException("List has more than one element.");
            } else {
                String delimiter = delimiters.get(0);
                // This branch is reached only when ignoreCase is false, so passing false keeps the
                // same matching rules as the scanning path.
                int indexOfDelimiter = StringsKt.indexOf(receiver, delimiter, startIndex, false);
                if (indexOfDelimiter >= 0) {
                    pair = new Pair(Integer.valueOf(indexOfDelimiter), delimiter);
                }
            }
        }
        if (pair != null) {
            // Callers get the delimiter's length instead of the string itself: a match of "," at
            // index 4 becomes (4, 1).
            return new Pair(pair.getFirst(), Integer.valueOf(((String) pair.getSecond()).length()));
        }
        return null;
    }
}
