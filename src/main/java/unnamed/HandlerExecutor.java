/*
 * Adapts an Android Handler to Executor by posting each runnable to the handler's queue. Mode 0
 * null-checks the runnable and throws RejectedExecutionException when post returns false; other
 * modes ignore the result of post.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;
    public final int mode;

    public HandlerExecutor(Handler handler,int mode){
        this.mode=mode;
        this.handler=handler;
    }
    public void execute(Runnable runnable){
        switch(this.mode){
            case 0:
                runnable.getClass();
                if(!this.handler.post(runnable)){
                    throw new RejectedExecutionException(this.handler+" is shutting down");
                }
                return;
            default:
                this.handler.post(runnable);
        }
    }
}
