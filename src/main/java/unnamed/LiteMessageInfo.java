/*
 * A LiteMessageBase message's schema info (protobuf's RawMessageInfo): its default instance, the
 * encoded field layout and the field objects the layout refers to.
 */
package unnamed;

public final class LiteMessageInfo {
    public final LiteMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public LiteMessageInfo(LiteMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
