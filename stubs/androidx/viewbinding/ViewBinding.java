package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding is served only by
 * Google's Maven repository, not by Maven Central): the interface the generated binding classes
 * implement.
 */
public interface ViewBinding {
    View getRoot();
}
