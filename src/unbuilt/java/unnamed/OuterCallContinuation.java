/*
 * Coroutine continuation for ResumeScanViewModel.checkCareerItem, holding that function's locals
 * across suspension points. On resumption it saves the result and calls the function again with
 * this continuation, so the function can pick up from its saved state.
 */
package unnamed;

import java.util.List;

public final class OuterCallContinuation extends InterceptedContinuation {
    /**
     * These fields save the suspended function's locals between resumptions.
     */
    public int position_;
    public String sourceUrl_;
    public String title_;
    public String subtitle_;
    public String description_;
    public String summary_;
    public String details_;
    public List fileName_;
    public Object resultContinuation_;
    public int resultType_;
    public final ResumeScanViewModel this$0;

    public OuterCallContinuation(ResumeScanViewModel resumeScanViewModel, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.this$0 = resumeScanViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultContinuation_ = obj;
        // Setting the sign bit marks the call as a resumption, so checkCareerItem reads its
        // arguments from this object and not from the placeholder 0 and null.
        this.resultType_ |= Integer.MIN_VALUE;
        int i = ResumeScanViewModel.MAX_SECTION_ITEMS;
        return this.this$0.checkCareerItem(0, null, this);
    }
}
