/*
 * The reprocessing step of one capture output, fed by its image source. Performed as an action
 * once the output's surface has terminated, it closes the image reader behind the source.
 */
package unnamed;

public final class ReprocessorFactory implements Action {
    public final ImageSource source;

    public ReprocessorFactory(ImageSource source) {
        this.source = source;
    }

    @Override
    public void perform() {
        if (source instanceof ImageReaderImpl) {
            ((ImageReaderImpl) source).producer.close();
        }
    }
}
