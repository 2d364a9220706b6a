/*
 * Coroutine body that also runs as a Runnable and carries a time in milliseconds. J() describes it
 * with that time, and run() fails it with a timeout message.
 */
package unnamed;

public final class TimeoutCoroutine extends dk9 implements Runnable {

    public final long time;

    public TimeoutCoroutine(long time, f72 continuation) {
        super(continuation, continuation.getContext());
        this.time = time;
    }

    @Override
    public final String J() {
        return new StringBuilder(dv2.E(this)).append("(timeMillis=").append(this.time).append(')').toString();
    }

    @Override
    public final void run() {
        c92 context = this.d;
        txa.x0(context);
        String name = null;
        // When the context carries a name, the message becomes Coroutine "name" followed by the
        // base message with its first letter lowercased.
        i92 coroutineName = (i92) context.get(i92.c);
        if (coroutineName != null) {
            name = coroutineName.b;
        }
        String message = mcc.r(this.time, "Timed out waiting for ", "");
        if (name != null) {
            StringBuilder builder = jkc.k("Coroutine \"", name, "\" ");
            if (message.length() > 0) {
                message = Character.toLowerCase(message.charAt(0)) + message.substring(1);
            }
            builder.append(message);
            message = builder.toString();
        }
        // Passes an a7b built from the message and this coroutine to o.
        o(new a7b(message, this));
    }
}
