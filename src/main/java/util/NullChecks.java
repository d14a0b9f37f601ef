/*
 * Static pass-throughs to Kotlin's Intrinsics null checks, plus varargs list builders that differ
 * in mutability and a recursive file deleter.
 */
package util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Kotlin's null checks and collection builders as the Java code calls them.
public final class NullChecks {
    private NullChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        // Copies into a resizable ArrayList, so add and remove work; the list doesn't share
        // storage with the argument array.
        return new ArrayList<>(Arrays.asList(elements));
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // Read-only view over the varargs array; set, add and remove all throw
        // UnsupportedOperationException.
        return Collections.unmodifiableList(Arrays.asList(elements));
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        // Fixed-size list backed by the array: set writes through to the array, while add and
        // remove throw.
        return Arrays.asList(elements);
    }

    // Deletes a file or a whole folder tree; true when nothing is left.
    public static boolean deleteFile(File file) {
        // listFiles returns null for a plain file or an unreadable folder, which ends the
        // recursion. Children are removed first because a folder must be empty before it can be
        // deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // A failed delete still counts as success when the file no longer exists.
        return file.delete() || !file.exists();
    }
}
