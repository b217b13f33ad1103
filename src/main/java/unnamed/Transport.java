/*
 * Declares flush, request creation and listener registration, plus a shared DefaultHandler.
 */
package unnamed;

public interface Transport {

    DefaultHandler DEFAULT_HANDLER = new DefaultHandler(3);

    void flush();

    Result2 createRequest(int i, int options);

    void setListener(Listener listener);
}
