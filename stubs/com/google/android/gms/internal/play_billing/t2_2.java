// Stand-in for the Play Billing Library's internal copy of Guava's ImmutableList
// (com.google.android.gms.internal.play_billing.t2_2; not served by any registry): p copies a
// collection into an unmodifiable list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class t2_2 extends AbstractList<Object> {
    private final List<Object> items;

    private t2_2(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    public static t2_2 p(Collection<?> items) {
        return new t2_2(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
