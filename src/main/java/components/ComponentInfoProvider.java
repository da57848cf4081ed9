/*
 * Builds one text line of name/version pairs for every library registered with the component
 * container. component() declares a dependency on the whole set of LibraryVersion entries, and the
 * container then calls createInstance, which hands that set and InfoSource.get() to the
 * constructor. The constructor formats the container set once into info. getInfo then appends,
 * formatted the same way, whatever libraries the InfoSource reports at the time of the call.
 */
package components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class ComponentInfoProvider implements ComponentInfo {

    private final String info;
    private final InfoSource infoSource;

    /**
     * The container's set is formatted here once, while the InfoSource is kept so that getInfo can
     * query it on every call.
     */
    ComponentInfoProvider(Set<LibraryVersion> versions, InfoSource infoSource) {
        info = buildInfoString(versions);
        this.infoSource = infoSource;
    }

    public static Component<ComponentInfo> component() {
        return Component.builder(ComponentInfo.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(container -> createInstance(container))
                .build();
    }

    private static ComponentInfo createInstance(ComponentContainer container) {
        Set<LibraryVersion> libraryVersions = container.setOf(LibraryVersion.class);
        return new ComponentInfoProvider(libraryVersions, InfoSource.get());
    }

    private static String buildInfoString(Set<LibraryVersion> libraryVersions) {
        final StringBuilder infoBuilder = new StringBuilder();
        final Iterator<LibraryVersion> iterator = libraryVersions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = iterator.next();
            infoBuilder.append(libraryVersion.getName());
            infoBuilder.append('/');
            infoBuilder.append(libraryVersion.getVersion());
            // A space goes only between entries, so versions a 1.0 and b 2.0 give "a/1.0 b/2.0"
            // with no trailing space, and an empty set gives an empty string.
            if (iterator.hasNext()) {
                infoBuilder.append(' ');
            }
        }

        return infoBuilder.toString();
    }


    @Override
    public String getInfo() {
        // The InfoSource libraries are read again on each call, not cached. With none reported,
        // the prebuilt string is returned unchanged.
        if (infoSource.getLibraries().isEmpty()) {
            return info;
        }

        return info + " " + buildInfoString(infoSource.getLibraries());
    }
}
