/*
 * Runs the stored Mapper on whichever thread calls run, passing it null.
 */
package unnamed;

public final class ActionRunnable2 implements Runnable {

    public final int kind;
    public final Mapper action;

    public ActionRunnable2(int kind, Mapper mapper) {
        this.kind = kind;
        this.action = mapper;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Mapper mapper = this.action;
        // All three branches make the same invoke(null) call, so the value of kind does not change
        // what run does.
        switch (i) {
            case 0:
                mapper.invoke(null);
                break;
            case 1:
                mapper.invoke(null);
                break;
            default:
                mapper.invoke(null);
                break;
        }
    }
}
