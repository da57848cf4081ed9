/*
 * Declares list operations that each return a PersistentList for their result. It also declares a
 * Builder, a mutable List obtained from builder(), whose build() yields a PersistentList again.
 */
package immutable;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMutableList;

public interface PersistentList<E> extends ImmutableList<E>, ImmutableCollection<E> {

    public interface Builder<E> extends List<E>, Collection<E>, KMutableList {
        PersistentList<E> build();
    }

    PersistentList<E> addAt(int index, E element);

    PersistentList<E> append(E element);

    PersistentList<E> appendAll(Collection<? extends E> collection);

    Builder<E> builder();

    PersistentList<E> filter(Function1<? super E, Boolean> predicate);

    PersistentList<E> removeAt(int index);

    PersistentList<E> removeElement(E element);

    PersistentList<E> removeElements(Collection<? extends E> collection);

    PersistentList<E> setAt(int index, E element);
}
