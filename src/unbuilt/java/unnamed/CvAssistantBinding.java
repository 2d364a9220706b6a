/*
 * Binding for the CV assistant layout. The constructor resolves the layout's views into fields and
 * stores itself on the root view. After that, two observable flags from the view model drive the
 * enabled state of two buttons. Change callbacks set bits in dirtyFlags under the instance lock.
 * executeBindings takes and clears those bits, updates the registration for each dirty flow, and
 * writes only to the buttons it affects.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import mivirio.cvbuilder.R;

public final class CvAssistantBinding extends ObservableTarget {
    /**
     * Maps view ids to their slot in the array returned by mapBindings. Slots 0 to 3 are not
     * listed here, but the constructor still reads them as two layouts and two buttons.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.explainer_layout, 4);
        VIEW_ID_MAP.put(R.id.status_bar_bg, 5);
        VIEW_ID_MAP.put(R.id.animation_layout, 6);
        VIEW_ID_MAP.put(R.id.robot_image, 7);
        VIEW_ID_MAP.put(R.id.scrollview, 8);
        VIEW_ID_MAP.put(R.id.compose_view, 9);
        VIEW_ID_MAP.put(R.id.try_button_box, 10);
        VIEW_ID_MAP.put(R.id.bottom_navigation_line, 11);
        VIEW_ID_MAP.put(R.id.try_for_free_message, 12);
        VIEW_ID_MAP.put(R.id.try_for_free_button, 13);
        VIEW_ID_MAP.put(R.id.accept_button_box, 14);
        VIEW_ID_MAP.put(R.id.accept_bottom_navigation_line, 15);
        VIEW_ID_MAP.put(R.id.cancel_button, 16);
        VIEW_ID_MAP.put(R.id.cv_assistant_cancel_button, 17);
        VIEW_ID_MAP.put(R.id.nav_bar_bg, 18);
    }
    public final Button primaryButton;
    public final ConstraintLayout acceptButtonBox;
    public final Button cancelButton;
    public final ComposeView composeView;
    public final ImageButton closeButton;
    public final PayloadHolder includedExplainer;
    public final View navBarBg;
    public final Button acceptButton;
    public final View statusBarBg;
    public final ConstraintLayout tryButtonBox;
    public final Button tryForFreeButton;
    public final TextView tryForFreeMessage;
    public AiRewriteViewModel mViewModel;
    /**
     * Guarded by this object's monitor. Bit 1 marks the progress flow as changed, bit 2 the
     * loading flow, and bit 8 requests a full rebind. Masks 13 and 14 also include bit 4.
     */
    public long dirtyFlags;

    public CvAssistantBinding(View root) {
        super(null, root, 2);

        Object[] list;
        View acceptBottomNavigationLine;
        Button primaryButton;
        ConstraintLayout acceptButtonBox;
        ConstraintLayout animationLayout;
        View bottomNavigationLine;
        Button cancelButton;
        ComposeView composeView;
        ImageButton closeButton;
        PayloadHolder othIncludedExplainer;
        // The labelled block lets the success path leave with break explainer, skipping the null
        // assignment at its end.
        explainer:
        {
            // 19 is the array size, one past the highest slot read, 18 for nav_bar_bg.
            list = mapBindings(
                    root,
                    19,
                    null,
                    VIEW_ID_MAP
            );

            acceptBottomNavigationLine = (View) list[15];
            primaryButton = (Button) list[3];
            acceptButtonBox = (ConstraintLayout) list[14];
            animationLayout = (ConstraintLayout) list[6];
            bottomNavigationLine = (View) list[11];
            cancelButton = (Button) list[16];
            composeView = (ComposeView) list[9];
            closeButton = (ImageButton) list[17];
            // Slot 4 holds the included explainer layout. When it is present, its nine required
            // children are looked up in a fixed order, and the first missing id becomes the
            // failure message, so binding stops instead of building a partial holder.
            Object baseView = list[4];
            if (baseView != null) {
                View appBaseView = (View) baseView;
                int resourceId = 0;
                if ((ImageView) ObjectsUtil.findViewById(R.id.arrow, appBaseView) == null) {
                    resourceId = R.id.arrow;
                } else if ((TextView) ObjectsUtil.findViewById(
                        R.id.benefit_container_1,
                        appBaseView
                ) == null) {
                    resourceId = R.id.benefit_container_1;
                } else if ((TextView) ObjectsUtil.findViewById(
                        R.id.benefit_container_2,
                        appBaseView
                ) == null) {
                    resourceId = R.id.benefit_container_2;
                } else if ((TextView) ObjectsUtil.findViewById(
                        R.id.original_content,
                        appBaseView
                ) == null) {
                    resourceId = R.id.original_content;
                } else if ((TextView) ObjectsUtil.findViewById(
                        R.id.original_title,
                        appBaseView
                ) == null) {
                    resourceId = R.id.original_title;
                } else if ((TextView) ObjectsUtil.findViewById(
                        R.id.rewrite_content,
                        appBaseView
                ) == null) {
                    resourceId = R.id.rewrite_content;
                } else if ((TextView) ObjectsUtil.findViewById(
                        R.id.rewrite_title,
                        appBaseView
                ) == null) {
                    resourceId = R.id.rewrite_title;
                } else if ((TextView) ObjectsUtil.findViewById(R.id.subtitle, appBaseView) == null) {
                    resourceId = R.id.subtitle;
                } else if ((TextView) ObjectsUtil.findViewById(R.id.title, appBaseView) == null) {
                    resourceId = R.id.title;
                } else {
                    // The PayloadHolder is built only when all nine children were found.
                    othIncludedExplainer = new PayloadHolder((ConstraintLayout) appBaseView, 2);
                    break explainer;
                }

                // getResourceName turns the missing id into its resource name so the failure names
                // the view.
                String resourceName = appBaseView.getResources().getResourceName(resourceId);
                Assertions.fail("Missing required view with ID: ".concat(resourceName));
                throw null;
            }
            // Reached only when slot 4 is empty, so includedExplainer is null for a layout without
            // the include.
            othIncludedExplainer = null;
        }
        View othNavBarBg = (View) list[18];
        Button othAcceptButton = (Button) list[2];
        ImageView othRobotImage = (ImageView) list[7];
        NestedScrollView othScrollview = (NestedScrollView) list[8];
        View othStatusBarBg = (View) list[5];
        ConstraintLayout othTryButtonBox = (ConstraintLayout) list[10];
        Button othTryForFreeButton = (Button) list[13];
        TextView othTryForFreeMessage = (TextView) list[12];
        this.primaryButton = primaryButton;
        this.acceptButtonBox = acceptButtonBox;
        this.cancelButton = cancelButton;
        this.composeView = composeView;
        this.closeButton = closeButton;
        this.includedExplainer = othIncludedExplainer;
        this.navBarBg = othNavBarBg;
        this.acceptButton = othAcceptButton;
        this.statusBarBg = othStatusBarBg;
        this.tryButtonBox = othTryButtonBox;
        this.tryForFreeButton = othTryForFreeButton;
        this.tryForFreeMessage = othTryForFreeMessage;
        // Setting -1 marks every bit dirty during construction. The locked write of 8 below then
        // replaces it with only the full-rebind bit, which lies in both masks 13 and 14, so the
        // first executeBindings refreshes both buttons.
        this.dirtyFlags = -1L;
        // The four views taken from slots 0 to 3 have their tags cleared, and root keeps this
        // binding under R.id.dataBinding.
        this.primaryButton.setTag(null);
        ((ConstraintLayout) list[0]).setTag(null);
        ((ConstraintLayout) list[1]).setTag(null);
        this.acceptButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int bindingTargetID, Object obj, int i) {
        // Routes a change from registration 0 or 1, the ids passed to updateRegistration in
        // executeBindings, to the handler that sets its dirty bit; any other id reports no change.
        switch (bindingTargetID) {
            case 0: {
                return onChangeViewModelShowProgressFlow((ObservableValue) obj, i);
            }
            case 1: {
                return onChangeViewModelShowLoadingFlow((ObservableValue) obj, i);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelShowLoadingFlow(
            ObservableValue viewModelShowLoadingFlow,
            int n
    ) {
        // Only field id 0 counts as a change; any other value returns false and leaves the flags
        // untouched. Bit 2 is then picked up by mask 14.
        if (n != 0) return false;
        synchronized (this) {
            dirtyFlags |= 2L;
            return true;
        }
    }

    private boolean onChangeViewModelShowProgressFlow(
            ObservableValue viewModelShowProgressFlow,
            int n
    ) {
        // Same rule as the loading handler, but it sets bit 1, which mask 13 selects for the
        // progress flow.
        if (n != 0) return false;
        synchronized (this) {
            dirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        // Copying and zeroing the flags under the lock means a change that arrives during the
        // update sets its bit again for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Read once per pass; when it is null, both flows count as absent and both flags stay
        // false.
        AiRewriteViewModel prev = this.mViewModel;

        boolean nviewModelShowLoadingFlowViewModelBoolean = false;
        boolean nbooleanValue = false;
        // Mask 15 covers bits 1, 2, 4 and 8, so any dirty bit enters this block. Mask 13 (bits 1,
        // 4, 8) selects the progress flow and mask 14 (bits 2, 4, 8) the loading flow. For
        // example, a loading change alone leaves flags 2, so 2 & 13 is 0 and only the loading
        // branch runs.
        if ((dirtyFlags2 & 15L) != 0L) {
            ObservableValue showProgressFlow = null;
            if ((dirtyFlags2 & 13L) != 0L) {
                if (prev != null) {
                    showProgressFlow = prev.showProgressFlow;
                }

                // Registration 0 is updated on every progress pass, with null when there is no
                // view model.
                this.updateRegistration(0, showProgressFlow);
                Boolean result = null;
                if (showProgressFlow != null) {
                    result = (Boolean) showProgressFlow.getValue();
                }

                // A null view model, flow or value leaves the flag false, so the button ends up
                // disabled.
                if (result != null) {
                    nbooleanValue = result;
                }
            }

            ObservableValue showLoadingFlow = null;
            if ((dirtyFlags2 & 14L) != 0L) {
                if (prev != null) {
                    showLoadingFlow = prev.showLoadingFlow;
                }

                this.updateRegistration(1, showLoadingFlow);
                Boolean result = null;
                if (showLoadingFlow != null) {
                    result = (Boolean) showLoadingFlow.getValue();
                }

                if (result != null) {
                    nviewModelShowLoadingFlowViewModelBoolean = result;
                }

            }
        }

        if ((dirtyFlags2 & 13L) != 0L) {
            // primaryButton follows the progress flow and acceptButton the loading flow. Each is
            // written only when its own mask matched, so a change to one flow never touches the
            // other button.
            this.primaryButton.setEnabled(nbooleanValue);
        }

        if ((dirtyFlags2 & 14L) != 0L) {
            this.acceptButton.setEnabled(nviewModelShowLoadingFlowViewModelBoolean);
        }

    }

}
