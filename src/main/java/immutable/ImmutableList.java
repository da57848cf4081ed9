/*
 * Declares a read-only List and a SubList view that reads through to a source list by an index
 * offset, without copying elements.
 */
package immutable;

import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.ListImplementation;

import java.util.List;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface ImmutableList<E> extends List<E>, ImmutableCollection<E>, KMappedMarker {
    public static final class SubList<E> extends AbstractList<E> implements ImmutableList<E> {

        private final ImmutableList<E> source;

        private final int fromIndex;

        private final int toIndex;

        private int size;

        public SubList(ImmutableList<? extends E> source, int fromIndex, int toIndex) {
            Intrinsics.checkNotNullParameter(source, "source");
            this.source = (ImmutableList<E>) source;
            this.fromIndex = fromIndex;
            this.toIndex = toIndex;
            ListImplementation.checkRangeIndexes$runtime_release(fromIndex, toIndex, source.size());
            // Range is checked against the source size; size is computed once here and never
            // updated afterwards.
            this.size = toIndex - fromIndex;
        }

        @Override
        public int getSize() {
            return this.size;
        }

        @Override
        public ImmutableList<E> subList(int fromIndex, int toIndex) {
            ListImplementation.checkRangeIndexes$runtime_release(fromIndex, toIndex, this.size);
            ImmutableList<E> immutableList = this.source;
            int offset = this.fromIndex;
            // Indexes are rebased onto the source, so views never stack: SubList(src, 2,
            // 7).subList(1, 3) becomes SubList(src, 3, 5).
            return new SubList<>(immutableList, fromIndex + offset, offset + toIndex);
        }

        @Override
        public E get(int index) {
            ListImplementation.checkElementIndex$runtime_release(index, this.size);
            // Index is checked against the view size, then shifted: with fromIndex 2, get(0) reads
            // source.get(2).
            return this.source.get(this.fromIndex + index);
        }
    }
}
