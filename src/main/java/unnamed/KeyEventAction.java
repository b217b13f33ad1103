package unnamed;

/** Key event actions with their numeric values. */
public enum KeyEventAction {
  /// Key down event.
  kDown(0),
  /// Key up event.
  kUp(1),
  /// Key repeat event.
  kRepeat(2),
  ;

  private KeyEventAction(long value) {
    this.value = value;
  }

  public long getValue() { return this.value; }

  private long value;
}
