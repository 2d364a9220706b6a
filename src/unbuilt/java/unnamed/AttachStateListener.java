/*
 * Attach-state listener whose kind picks both the behavior and the type of target. Kind 0
 * registers a ViewAttachController's component callbacks with the application context on attach
 * and unregisters them on detach. Kind 1 disposes a ComposeView's composition on detach unless
 * some ancestor view is tagged as a pooling container. Any other kind cancels a coroutine Job on
 * detach and removes itself from the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import java.util.Iterator;

import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;

import mivirio.cvbuilder.R;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    public final int kind;
    public final Object target;

    public AttachStateListener(Object target,int kind){
        this.kind=kind;
        this.target=target;
    }

    private final void handleAttach(View view){
        switch(this.kind){
            default:
        }
    }

    private final void handleDetach(View view){
        switch(this.kind){
            default:
        }
    }

    public void onViewAttachedToWindow(View view){
        switch(this.kind){
            case 0:
                ViewAttachController viewAttachController=(ViewAttachController)this.target;
                Context context=view.getContext();
                // The registered flag stops a repeated attach from registering the same callbacks
                // twice, and the detach branch clears it.
                if(!viewAttachController.registered){
                    context.getApplicationContext().registerComponentCallbacks(viewAttachController.callbacks);
                    viewAttachController.registered=true;
                }
                return;
            default:
                return;
        }
    }

    public void onViewDetachedFromWindow(View view){
        switch(this.kind){
            case 0:
                ViewAttachController viewAttachController=(ViewAttachController)this.target;
                Context context=view.getContext();
                if(viewAttachController.registered){
                    context.getApplicationContext().unregisterComponentCallbacks(viewAttachController.callbacks);
                    viewAttachController.registered=false;
                }
                return;
            case 1:
                ComposeView hostView=(ComposeView)this.target;
                // Walks the parent chain upward from the host's direct parent, ending when
                // getParent returns null.
                Iterator it=SequencesKt.generateSequence(hostView.getParent(),(Function1<ViewParent,ViewParent>)ViewParent::getParent).iterator();
                while(it.hasNext()){
                    ViewParent viewParent=(ViewParent)it.next();
                    if(viewParent instanceof View){
                        View view2=(View)viewParent;
                        int i=R.id.is_pooling_container_tag;
                        view2.getClass();
                        Object tag=view2.getTag(i);
                        // A missing tag or a tag that is not a Boolean counts as false.
                        Boolean bool=(Boolean)(tag instanceof Boolean?tag:null);
                        boolean booleanValue=bool!=null?bool.booleanValue():false;
                        // A tagged ancestor means the composition is kept, so the method returns
                        // without disposing it.
                        while(booleanValue){
                            return;
                        }                        
                    }
                }
                hostView.disposeComposition();
                return;
            default:
                // After this removal, later attach and detach events on the view no longer reach
                // this listener.
                view.removeOnAttachStateChangeListener(this);
                ((Job)this.target).cancel(null);
        }
    }
}
