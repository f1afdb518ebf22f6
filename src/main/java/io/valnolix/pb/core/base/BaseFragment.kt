/*
 * Base for bottom-sheet fragments that own a view binding and navigate through the activity's
 * NavController. onCreateView builds the binding from the subclass's inflateViewBinding.
 * onViewCreated then fetches the controller and calls initView, initListeners and initSubscribers
 * in that order, and subclasses override these as needed. The navigation helpers use that
 * controller, so they can only act after onViewCreated.
 */
package io.valnolix.pb.core.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.valnolix.pb.R
import timber.log.Timber

abstract class BaseFragment<Binding : ViewBinding, ViewModel : BaseViewModel?> : BottomSheetDialogFragment() {

    protected var _binding: Binding? = null
    protected var _navController: NavController? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    protected val binding: Binding get() = _binding!!

    abstract fun inflateViewBinding(): Binding

    /**
     * Pops back to and including dest_main, then opens homeFragment.
     */
    protected fun navigateClearStack() {
        // Does nothing while _navController is null, that is, before onViewCreated.
        _navController?.navigate(
            R.id.homeFragment,
            null,
            NavOptions.Builder()
                .setPopUpTo(R.id.dest_main, true)
                .build()
        )
    }

    /**
     * Navigates only when there is a current destination that declares directions.actionId, and
     * otherwise logs and returns. An IllegalArgumentException from navigate is logged rather than
     * thrown, and no NavOptions are passed.
     */
    fun navigateSafe(directions: NavDirections) {
        val currentDestination = _navController?.currentDestination

        if (currentDestination == null) {
            Timber.tag("Current destination is null, cannot navigate").e("Navigation")
            return
        }

        if (currentDestination.getAction(directions.actionId) == null) {
            Timber.tag("Navigation").e("Navigation action not found for ${directions.actionId} from $currentDestination")
            return
        }

        try {
            _navController?.navigate(directions.actionId, directions.arguments, null)
        } catch (e: IllegalArgumentException) {
            Timber.tag("Navigation failed: ${e.message}").e("Navigation")
        }
    }

    final override fun onCreateDialog(state: Bundle?): Dialog {
        val dialog = super.onCreateDialog(state)
        // showsDialog is cleared as soon as the dialog is built. If the sheet is still shown, the
        // listener below styles it with no dim behind it, fully expanded and skipping the
        // collapsed state.
        showsDialog = false
        dialog.setOnShowListener { dialogInterface ->
            val sheetDialog = dialogInterface as BottomSheetDialog
            sheetDialog.window?.setDimAmount(0f)
            val sheet = sheetDialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
            if (sheet != null) {
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.apply {
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }
        return dialog
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateViewBinding()
        return _binding!!.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requires the host activity to contain a NavHostFragment with id navHostFragment;
        // otherwise the cast throws.
        _navController = (activity?.supportFragmentManager?.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .navController

        if (isAdded && activity != null) {
            initView()
            initListeners()
            initSubscribers()
        }
    }

    protected open fun initListeners() {
    }

    protected open fun initView() {
    }

    protected open fun initSubscribers() {
    }
}
