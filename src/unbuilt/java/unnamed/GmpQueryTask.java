/*
 * Task that asks the analytics service's listener for a single value and hands it to a
 * BundleCallback, with kind choosing the query. a() reads the listener from the service, passes it
 * through ComponentChecks.requireComponent, and calls the query method with the callback. b()
 * sends null to the callback for every kind.
 */
package unnamed;

public final class GmpQueryTask extends ScionActivityTask {
    public final ScionService client;
    public final BundleCallback callback;
    /**
     * Picks the query in a(): 0 app ID, 1 cached app instance ID, 2 event ID, 3 screen name, 4
     * screen class, and any other value the app instance ID.
     */
    public final int kind;

    public GmpQueryTask(ScionService apiService, BundleCallback resultCallback, int kind) {
        super(apiService, true);
        this.kind=kind;
        // Every branch does the same thing; kind only matters in a() and b().
        switch(kind){
            case 0:
                // getClass() throws NullPointerException for a null service before either field is
                // set.
                apiService.getClass();
                this.client = apiService;
                this.callback = resultCallback;
                break;
            case 1:
                apiService.getClass();
                this.client = apiService;
                this.callback = resultCallback;
                break;
            case 2:
                apiService.getClass();
                this.client = apiService;
                this.callback = resultCallback;
                break;
            case 3:
                apiService.getClass();
                this.client = apiService;
                this.callback = resultCallback;
                break;
            case 4:
                apiService.getClass();
                this.client = apiService;
                this.callback = resultCallback;
                break;
            default:
                apiService.getClass();
                this.client = apiService;
                this.callback = resultCallback;
                break;
        }

    }

    @Override
    public final void a() {
        // Each branch reads the service's current listener at call time rather than one stored in
        // this task.
        switch(this.kind){
            case 0:
                ScionListener loggingProvider = this.client.listener;
                ComponentChecks.requireComponent(loggingProvider);
                loggingProvider.getGmpAppId(this.callback);
                break;
            case 1:
                ScionListener loggingProvider2 = this.client.listener;
                ComponentChecks.requireComponent(loggingProvider2);
                loggingProvider2.getCachedAppInstanceId(this.callback);
                break;
            case 2:
                ScionListener loggingProvider3 = this.client.listener;
                ComponentChecks.requireComponent(loggingProvider3);
                loggingProvider3.generateEventId(this.callback);
                break;
            case 3:
                ScionListener loggingProvider4 = this.client.listener;
                ComponentChecks.requireComponent(loggingProvider4);
                loggingProvider4.getCurrentScreenName(this.callback);
                break;
            case 4:
                ScionListener loggingProvider5 = this.client.listener;
                ComponentChecks.requireComponent(loggingProvider5);
                loggingProvider5.getCurrentScreenClass(this.callback);
                break;
            default:
                ScionListener loggingProvider6 = this.client.listener;
                ComponentChecks.requireComponent(loggingProvider6);
                loggingProvider6.getAppInstanceId(this.callback);
                break;
        }

    }

    @Override
    public final void b() {
        // All branches are identical: the callback receives null, not a query result.
        switch(this.kind){
            case 0:
                this.callback.send(null);
                return;
            case 1:
                this.callback.send(null);
                return;
            case 2:
                this.callback.send(null);
                return;
            case 3:
                this.callback.send(null);
                return;
            case 4:
                this.callback.send(null);
                return;
            default:
                this.callback.send(null);
                return;
        }

    }
}
