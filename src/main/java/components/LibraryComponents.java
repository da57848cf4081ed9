/*
 * Builds container components that each contribute one LibraryVersion to the set that
 * ComponentInfoProvider collects. createComponent fixes the version right away, while
 * createComponentWithContext waits until the container supplies a Context and then asks the
 * VersionProvider for the version string.
 */
package components;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class LibraryComponents {
    public interface VersionProvider<T> {
        String provide(T context);
    }

    public static Component<?> createComponent(String name, String version) {
        return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
    }

    public static Component<?> createComponentWithContext(String name, final VersionProvider<Context> provider) {
        return Component.intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory(container -> createInstance(name, provider, container))
                .build();
    }

    /**
     * Runs when the container builds this set entry. The provider's string goes straight to
     * LibraryVersion.create, unchecked.
     */
    private static LibraryVersion createInstance(String name, VersionProvider provider, ComponentContainer container) {
        Context context = container.get(Context.class);
        String version = provider.provide(context);
        return LibraryVersion.create(name, version);
    }
}
