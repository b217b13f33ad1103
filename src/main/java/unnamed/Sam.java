/*
 * The ring record readers under the names GattNotificationTask calls them by: KIND_10 is
 * SubtitleParserFactory.MODE_10 and readDate is SubtitleParserFactory.readTimestamp.
 */
package unnamed;

import java.util.Date;

public final class Sam {
    public static final SubtitleParserFactory KIND_10 = SubtitleParserFactory.MODE_10;

    public static Date readDate(SubtitleParserFactory factory, byte[] bytes, int offset) {
        return SubtitleParserFactory.readTimestamp(factory, bytes, offset);
    }
}
