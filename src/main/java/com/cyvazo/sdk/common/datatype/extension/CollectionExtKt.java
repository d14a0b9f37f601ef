/*
 * Static helper that rejects null arguments, then reports whether a collection holds every element
 * of another. An empty elements collection yields true.
 */
package com.cyvazo.sdk.common.datatype.extension;

import java.util.Collection;

import util.NullChecks;

public final class CollectionExtKt {
    public static final <T> boolean contains(Collection<? extends T> collection, Collection<? extends T> elements) {
        NullChecks.checkNotNullParameter(collection, "<this>");
        NullChecks.checkNotNullParameter(elements, "elements");
        return collection.containsAll(elements);
    }
}
