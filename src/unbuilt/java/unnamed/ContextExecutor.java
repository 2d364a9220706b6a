package unnamed;

import java.util.concurrent.Executor;

public final class ContextExecutor implements Executor{
	public final CoroutineContextHolder context;
	
	public ContextExecutor(CoroutineContextHolder context){
		this.context = context;
	}
	
	@Override
	public final void execute(Runnable command){
		// hand the task to the context when it asks for dispatching, otherwise run it in place
		if(RuntimeHelpers.shouldDispatch(context, Dispatcher.INSTANCE)){
			RuntimeHelpers.dispatch(context, Dispatcher.INSTANCE, command);
		}
		else{
			command.run();
		}
	}
	
	@Override
	public final String toString(){
		return context.toString();
	}
}
