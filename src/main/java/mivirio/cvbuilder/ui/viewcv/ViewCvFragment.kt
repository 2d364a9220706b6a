/*
 * Shows a CV preview through a ViewCvViewModel that is built from the service locator's repository
 * and remote config and bound to the layout. onCreateView sets up zoom, onResume sets the toolbar
 * and action buttons and loads the preview, and onStop reverses the buttons and releases the
 * preview, so the preview reloads on each resume unless the view model asks to skip once.
 */
package mivirio.cvbuilder.ui.viewcv

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import mivirio.cvbuilder.databinding.FragmentViewCvBinding
import services.ServiceLocator
import uiutils.SHOW_EDGE_BOTTOM_NAV
import viewmodel.ViewCvViewModel
import viewmodel.ViewCvViewModelFactory

class ViewCvFragment : Fragment() {

    private lateinit var binding: FragmentViewCvBinding
    private lateinit var viewModel: ViewCvViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewCvBinding.bind(inflater.inflate(2131558461, container, false))
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel = ViewModelProvider(
            this,
            ViewCvViewModelFactory(requireContext(), ServiceLocator.repository, ServiceLocator.remoteConfig())
        ).get(ViewCvViewModel::class.java)
        binding.viewModel = viewModel

        // Orientation is read from the system resources rather than this fragment's context, and
        // zooming up to 2x is allowed only in portrait.
        when (Resources.getSystem().configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.cvImage.maximumScale = 2F
                binding.cvImage.isZoomable = true
            }
            else -> binding.cvImage.isZoomable = false
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (context as Activity).findViewById<Toolbar?>(2131362531)?.title =
            getString(2132017794)
        SHOW_EDGE_BOTTOM_NAV()

        activity?.findViewById<ImageButton?>(2131361892)?.visibility =
            View.GONE
        activity?.findViewById<ImageButton?>(2131361889)?.visibility =
            View.VISIBLE
        activity?.findViewById<ImageButton?>(2131361888)?.visibility =
            View.VISIBLE
        // When skipNextReload is true, this resume clears the flag and skips loading; run returns
        // Unit, so loadCvPreview runs only when the flag is false.
        viewModel.takeIf { it.skipNextReload }?.run { skipNextReload = false } ?: viewModel.loadCvPreview()

    }

    override fun onStop() {
        // If navigation is moving to that destination, the buttons stay as onResume left them;
        // otherwise onResume's visibility changes are reversed.
        if (findNavController().currentDestination?.id != 2131362279) {
            if (findNavController().currentDestination?.id != 2131362279) {
                activity?.findViewById<ImageButton?>(2131361892)?.visibility =
                    View.VISIBLE
            }
            activity?.findViewById<ImageButton?>(2131361889)?.visibility =
                View.GONE
            activity?.findViewById<ImageButton?>(2131361888)?.visibility =
                View.GONE
        }
        // On every stop, whatever the destination, the view model clears the preview and the image
        // view drops its bitmap.
        viewModel.clearCvPreview()
        binding.cvImage.setImageBitmap(null)
        super.onStop()
    }
}
