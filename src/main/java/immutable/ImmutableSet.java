/*
 * Read-only Set counterpart of ImmutableCollection, adding no members of its own.
 */
package immutable;

import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ImmutableSet<E> extends Set<E>, ImmutableCollection<E>, KMappedMarker {
}
