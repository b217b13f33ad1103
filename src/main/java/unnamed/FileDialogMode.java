/*
 * Dialog modes, each carrying a fixed integer from 0 to 3 that raw() exposes.
 */
package unnamed;

public enum FileDialogMode {
   OPEN(0),
   OPEN_MULTIPLE(1),
   SAVE(2),
   UNKNOWN(3);
   private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
   public static final FileDialogModeCompanion Companion = new FileDialogModeCompanion();
   /**
    * Stored apart from the ordinal, so reordering the constants would not change a constant's raw
    * value.
    */
   private final int raw;

   public final int raw() {
      return this.raw;
   }

   FileDialogMode(int raw) {
      this.raw = raw;
   }
}
