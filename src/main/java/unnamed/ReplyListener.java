/*
 * Takes the decoded answer to a message sent on a channel.
 */
package unnamed;

public interface ReplyListener {
    void reply(Object reply);
}
