/*
 * A generated lite message's schema info: its default instance, the encoded field layout and the
 * field objects the layout refers to.
 */
package unnamed;

public final class zf3 {
    public final ub3 defaultInstance;
    public final String info;
    public final Object[] objects;

    public zf3(ub3 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
