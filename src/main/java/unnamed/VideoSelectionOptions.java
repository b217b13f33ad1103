/*
 * Immutable options holding an optional maximum video duration in seconds, with equality and
 * hashing based only on that value.
 */
package unnamed;

public final class VideoSelectionOptions {
   public final Long maxDurationSeconds;

   public VideoSelectionOptions(Long maxDurationSeconds) {
      this.maxDurationSeconds = maxDurationSeconds;
   }

   @Override
   public final boolean equals(Object other) {
      // Requires an exact class match before comparing, and checks identity only after that.
      if (other != null && other.getClass().equals(VideoSelectionOptions.class)) {
         if (this == other) {
            return true;
         } else {
            VideoSelectionOptions options = (VideoSelectionOptions)other;
            return ValueUtil.equal(this.maxDurationSeconds, options.maxDurationSeconds);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int classHash = VideoSelectionOptions.class.hashCode();
      // Combines the class hash with the field's hash as classHash * 31 + fieldHash, so equal
      // durations give equal hashes.
      return classHash * 31 + ValueUtil.hash(this.maxDurationSeconds);
   }

   @Override
   public final String toString() {
      return "VideoSelectionOptions(maxDurationSeconds=" + this.maxDurationSeconds + ")";
   }
}
