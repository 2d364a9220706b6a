package unnamed;

/** A FirebaseUI sign-in fragment whose sign-in operation the screen tracking follows. */
public interface AuthFlowHost {
}
