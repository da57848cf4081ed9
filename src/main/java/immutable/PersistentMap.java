/*
 * Map type whose builder() gives a mutable Map that build() converts back into a PersistentMap.
 */
package immutable;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;

public interface PersistentMap<K, V> extends Map, KMappedMarker {

    public interface Builder<K, V> extends Map<K, V>, KMutableMap {
        PersistentMap<K, V> build();
    }

    Builder<K, V> builder();
}
