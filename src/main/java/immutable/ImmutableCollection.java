/*
 * Marks a Collection as read-only from Kotlin's view through KMappedMarker.
 */
package immutable;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ImmutableCollection<E> extends Collection<E>, KMappedMarker {
}
