package unnamed;

public interface InstanceHolder2 {
   /**
    * Interface field: implicitly public static final, shared by all implementers.
    */
   InstanceProvider2 mp = InstanceProvider2.$$INSTANCE;
}
