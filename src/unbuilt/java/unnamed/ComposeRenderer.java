/*
 * Stores the arguments of one composable call so that it can be repeated with a Composer supplied
 * later. When invoked, the kind picks the composable: tooltip content, an action button, the
 * resume scan container, the import screen, or the snackbar host for any kind above 3. The stored
 * arguments are cast back from the five generic slots, and every branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

public final class ComposeRenderer implements BiMapper{
    /**
     * Generic argument slots; which argument sits in which slot depends on the kind, as the
     * constructors and invoke show.
     */
    public final java.lang.Object first;
    public final java.lang.Object second;
    public final java.lang.Object third;
    public final java.lang.Object fourth;
    public final java.lang.Object fifth;
    /**
     * Change flags of the original call; bit 0 is OR-ed in before each repeat, so a stored 6
     * reaches ModifierFactory.updateChanged as 7.
     */
    public final int changedBits;
    public final int kind;

    /**
     * General constructor for any kind; slots are stored by position, so callers must place
     * arguments in the order invoke reads them for that kind.
     */
    public ComposeRenderer(int changedBits,int i,java.lang.Object first,java.lang.Object second,java.lang.Object third,java.lang.Object fourth,java.lang.Object fifth){
        this.kind=i;
        this.first=first;
        this.second=second;
        this.third=third;
        this.fourth=fourth;
        this.fifth=fifth;
        this.changedBits=changedBits;
    }

    /**
     * Kind 0: trailing goes into third and textStyle into fourth, matching the slots invoke reads
     * for this kind.
     */
    public ComposeRenderer(TooltipAnchor header,ComposableBlock body,TextStyleSpec textStyle,ModifierChain modifier,ComposableBlock trailing,int changedBits){
        this.kind=0;
        this.first=header;
        this.second=body;
        this.fourth=textStyle;
        this.fifth=modifier;
        this.third=trailing;
        this.changedBits=changedBits;
    }

    /**
     * Kind 1: the two content blocks fill second and third, the mapper fourth and the icon fifth.
     */
    public ComposeRenderer(String str,Mapper mapper,Function0 icon,ComposableBlock leading,ComposableBlock trailing,int changedBits){
        this.kind=1;
        this.first=str;
        this.fourth=mapper;
        this.fifth=icon;
        this.second=leading;
        this.third=trailing;
        this.changedBits=changedBits;
    }
public Object invoke(Object composer,Object changed){
        switch(this.kind){
            case 0:
                TooltipAnchor header=(TooltipAnchor)this.first;
                ComposableBlock body=(ComposableBlock)this.second;
                TextStyleSpec textStyle=(TextStyleSpec)this.fourth;
                ModifierChain contentModifier=(ModifierChain)this.fifth;
                ComposableBlock trailing=(ComposableBlock)this.third;
                ((Integer)changed).getClass();
                // The changed argument is only unboxed as a null check; its value is not used, and
                // the stored changedBits are passed instead.
                FilterUtils.TooltipContent(header,body,textStyle,contentModifier,trailing,(Composer)composer,ModifierFactory.updateChanged(this.changedBits|1));
                return Unit.INSTANCE;
            case 1:
                String title=(String)this.first;
                Mapper textState=(Mapper)this.fourth;
                Function0 icon=(Function0)this.fifth;
                ((Integer)changed).getClass();
                CompatUtils.ComposeActionButton(title,textState,icon,(ComposableBlock)this.second,(ComposableBlock)this.third,(Composer)composer,ModifierFactory.updateChanged(this.changedBits|1));
                return Unit.INSTANCE;
            case 2:
                ResumeScanViewModel viewModel=(ResumeScanViewModel)this.first;
                Function0 onRescanClick=(Function0)this.second;
                Function0 onSkipReviewClick=(Function0)this.third;
                Function0 onScanClick=(Function0)this.fourth;
                Function0 onNext=(Function0)this.fifth;
                ((Integer)changed).getClass();
                CompatUtils.ComposeResumeScanContainer(viewModel,onRescanClick,onSkipReviewClick,onScanClick,onNext,(Composer)composer,ModifierFactory.updateChanged(this.changedBits|1));
                return Unit.INSTANCE;
            case 3:
                ImportUiState uiState=(ImportUiState)this.first;
                SegChooseTemplateViewModel templateViewModel=(SegChooseTemplateViewModel)this.second;
                SegResumeImportViewModel resumeViewModel=(SegResumeImportViewModel)this.third;
                Function0 onBack=(Function0)this.fourth;
                Function0 onImportNext=(Function0)this.fifth;
                ((Integer)changed).intValue();
                AppHelpers.ComposeImportScreen(uiState,templateViewModel,resumeViewModel,onBack,onImportNext,(Composer)composer,ModifierFactory.updateChanged(this.changedBits|1));
                return Unit.INSTANCE;
            default:
                SnackbarController snackbarState=(SnackbarController)this.first;
                SnackbarHostModel snackbarHostState=(SnackbarHostModel)this.second;
                EventStream eventsFlow=(EventStream)this.fifth;
                ((Integer)changed).getClass();
                // Here third and fourth are passed through without a cast.
                SnackbarUi.SnackbarHostContent(snackbarState,snackbarHostState,this.third,this.fourth,eventsFlow,(Composer)composer,ModifierFactory.updateChanged(this.changedBits|1));
                return Unit.INSTANCE;
        }
    }
}
