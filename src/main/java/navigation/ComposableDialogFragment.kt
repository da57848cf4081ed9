/*
 * Hosts a routed screen in a plain dialog drawn with Compose, building its content the same way as
 * the bottom-sheet host.
 */
package navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import navigation.screens.Screen

/** Dialog host of a Compose screen; the dialog counterpart of [ComposeFragment]. */
class ComposableDialogFragment<WrappedScreen : Screen> : DialogFragment(), ScreenProvider<WrappedScreen> {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Same key as the bottom-sheet host, so one stored ContentCreator works with either host.
        @Suppress("UNCHECKED_CAST")
        val contentCreator = requireArguments().getSerializable("compose_sheet_content_creator") as ContentCreator<WrappedScreen>
        return ComposeView(requireContext()).apply {
            setContent { contentCreator.Content(screen) }
        }
    }
}
