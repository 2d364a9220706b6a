/*
 * Single-argument callback with two unrelated behaviors, chosen by which constructor built it.
 * Both constructors share the first to fourth slots and the two flags, and invoke casts the slots
 * back according to kind. Kind 0 adds up to four example sections to a lazy list from an
 * ExamplesUiState. Kind 1 works on a TextInputState and its focus, input session and cursor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExampleSectionsInvoker implements Mapper{
    public final int kind;
    /**
     * Kind 0 stores the UI state, banner mapper, assistant mapper and assistant action here; kind
     * 1 stores the text state, focus handler, report sender and offset mapper.
     */
    public final Object first;
    public final Object second;
    /**
     * In kind 0 both flags go to the banner; in kind 1, firstFlag stops the input session from
     * being shown on a focused field, and secondFlag enables selection and cursor handling.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object third;
    public final Object fourth;
    
    public ExampleSectionsInvoker(ExamplesUiState examplesUiState,boolean firstFlag,boolean secondFlag,Mapper bannerMapper,Mapper assistantMapper,Function0 assistantInvokable){
        this.kind=0;
        this.first=examplesUiState;
        this.firstFlag=firstFlag;
        this.secondFlag=secondFlag;
        this.second=bannerMapper;
        this.third=assistantMapper;
        this.fourth=assistantInvokable;
    }
public ExampleSectionsInvoker(TextInputState textState,FocusRequestHandler focusHandler,boolean firstFlag,boolean secondFlag,ReportSender reportSender,OffsetMapper offsetMapper){
        this.kind=1;
        this.first=textState;
        this.second=focusHandler;
        this.firstFlag=firstFlag;
        this.secondFlag=secondFlag;
        this.third=reportSender;
        this.fourth=offsetMapper;
    }

    /**
     * Kind 0 expects a LazyListBuilder and adds the example sections in a fixed order. Any other
     * kind expects a Timestamp and handles a tap on the text field. Both return
     * Unit.INSTANCE.
     */
    public Object invoke(Object obj){
        switch(this.kind){
            case 0:
                ExamplesUiState examplesUiState=(ExamplesUiState)this.first;
                Mapper bannerMapper=(Mapper)this.second;
                Mapper assistantMapper=(Mapper)this.third;
                Function0 assistantInvokable=(Function0)this.fourth;
                boolean firstFlagValue=this.firstFlag;
                boolean secondFlagValue=this.secondFlag;
                LazyListBuilder listBuilder=(LazyListBuilder)obj;
                listBuilder.getClass();
                boolean bannerVisible=examplesUiState.bannerVisible;
                // The banner is added only while the assistant is hidden, so the two never appear
                // together.
                if(bannerVisible&&!examplesUiState.assistantVisible){
                    ExamplesBanner banner=new ExamplesBanner(firstFlagValue,secondFlagValue,examplesUiState,bannerMapper);
                    ComposableBlock bannerContent=new ComposableBlock(banner,true,-1777753944);
                    IntervalList intervals=listBuilder.intervals;
                    IntList headerIndices=listBuilder.headerIndices;
                    // headerIndices is created on the first header that needs it.
                    if(headerIndices==null){
                        headerIndices=new IntList();
                        listBuilder.headerIndices=headerIndices;
                    }
                    // the banner is registered as a header at the next item index
                    headerIndices.add(intervals.size);
                    // intervals.size is read before item() adds the banner, so it equals the
                    // banner's own index; with an empty list, both the header index and the item
                    // index are 0.
                    HeaderItem headerItem=new HeaderItem(bannerContent,intervals.size);
                    listBuilder.item("examples-banner","banner",new ComposableBlock(headerItem,true,-1588696110));
                }
                if(examplesUiState.assistantVisible){
                    SectionContent sectionContent=new SectionContent(2,examplesUiState,assistantMapper,assistantInvokable);
                    listBuilder.item("examples-assistant","assistant",new ComposableBlock(sectionContent,true,1224298205));
                }
                // Sections are added in the order banner, assistant, generated examples, examples;
                // the last two are skipped when StringUtils2.isEmpty reports them empty.
                if(!StringUtils2.isEmpty(examplesUiState.generatedExamples)){
                    listBuilder.item("generated-examples","generated-examples",new ComposableBlock(new ExamplesList(examplesUiState,0),true,-1191142468));
                }
                if(!StringUtils2.isEmpty(examplesUiState.examples)){
                    listBuilder.item("examples","examples",new ComposableBlock(new ExamplesList(examplesUiState,1),true,688384155));
                }
                return Unit.INSTANCE;
            default:
                TextInputState textState=(TextInputState)this.first;
                FocusRequestHandler focusHandler=(FocusRequestHandler)this.second;
                ReportSender reportSender=(ReportSender)this.third;
                OffsetMapper offsetMapper=(OffsetMapper)this.fourth;
                Timestamp timestamp=(Timestamp)obj;
                // An already focused field shows its input session when firstFlag is false and a
                // session exists; an unfocused field only requests focus.
                if(textState.hasFocus()){
                    boolean firstFlagSet=this.firstFlag;
                    if(!firstFlagSet&&textState.inputSession!=null){
                        ((InputSessionImpl)textState.inputSession).show();
                    }
                }else{
                    FocusRequestHandler.requestFocus(focusHandler);
                }
                // hasFocus is read again after the focus request instead of reusing the earlier
                // result.
                if(textState.hasFocus()&&this.secondFlag){
                    TextHandleState handleState=textState.handleState();
                    TextHandleState selectionState=TextHandleState.Selection;
                    // In selection state the tap is forwarded to reportSender, and the cursor is
                    // not moved.
                    if(handleState==selectionState){
                        reportSender.send(timestamp);
                    }else{
                        TextLayoutSnapshot layoutSnapshot=textState.layoutResult();
                        // Without a layout result the tap cannot be mapped to an offset, so the
                        // cursor stays where it is.
                        if(layoutSnapshot!=null){
                            SharedInstances.defaultInstance.setCursorOffset_ULxng0E$foundation(timestamp.value,layoutSnapshot,textState.editProcessor,offsetMapper,textState.onValueChange);
                            // The handle state switches to Cursor only when the text is non-empty.
                            if(textState.textDelegate.text.value.length()>0){
                                textState.handleStateValue.setValue(TextHandleState.Cursor);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }    
    }

}
