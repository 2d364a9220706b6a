/*
 * Launches submitted blocks via eg5.E in a scope built at construction from a93.a, by9.a() and a
 * context element from mg9.c.i(); the constructor also launches an xt task in that scope, and
 * submit wraps each block in bo0 and records the returned job.
 */
package unnamed;

import java.util.ArrayList;

public final class WorkQueue implements zr3 {
    public final ly6 channel;
    public final ArrayList pendingJobs;
    public final l72 scope;
    public final r21 workChannel;
    
    public final ej5 submit(final yj1 key, final bj4 block) {
        final ej5 job = eg5.E(this.scope, null, null, new bo0(this, key, block, null, 6), 3);
        // Synchronized on the list because submit can be called from several threads and ArrayList
        // does no locking of its own.
        synchronized (this.pendingJobs) {
            this.pendingJobs.add(job);
        }
        return job;
    }
    
    public WorkQueue() {
        final q3a flow = zb2.c(100, 0, null, 6);
        this.channel = flow;
        this.pendingJobs = new ArrayList<>();
        final xn9 contextHolder = mg9.c.i();
        final az2 dispatcher = a93.a;
        final nra parentJob = by9.a();
        this.scope = nr.a(s0b.o0(dispatcher, parentJob).plus(contextHolder.a));
        this.workChannel = fg5.b(Integer.MAX_VALUE, null, null, 6);
        eg5.E(this.scope, null, null, new xt(this, null, 3), 3);
    }
}
