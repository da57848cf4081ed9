/*
 * Static factories that return a PersistentMap, PersistentList or PersistentSet, each delegating
 * to a separate implementation class.
 */
package immutable;

import e0.l_2;

public final class PersistentCollectionsKt {
    public static final <K, V> PersistentMap<K, V> persistentMapOf() {
        return f0.d_2.y.a();
    }

    public static final <E> PersistentList<E> persistentListOf() {
        return l_2.b();
    }

    public static final <E> PersistentSet<E> persistentSetOf() {
        return g0.b_2.z.a();
    }
}
