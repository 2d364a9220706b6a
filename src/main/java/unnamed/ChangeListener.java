package unnamed;

/** Callback that is handed another {@link ChangeListener}. */
public interface ChangeListener {

  void onChanged(ChangeListener other);
}
