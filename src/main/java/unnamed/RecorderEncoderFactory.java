/*
 * Acts as a two-argument function reference to the RecordEncoder constructor, shared through
 * INSTANCE. invoke casts its arguments to a RecordingConfig and a MediaFormat. It fails with
 * NullPointerException if either is null and returns a new RecordEncoder on each call.
 */
package unnamed;

import android.media.MediaFormat;

public final class RecorderEncoderFactory extends ReferenceFunction implements BinaryFunction {

    public static final RecorderEncoderFactory INSTANCE = new RecorderEncoderFactory(2, RecordEncoder.class, "<init>", "<init>(Lcom/llfbandit/record/record/model/RecordConfig;Landroid/media/MediaFormat;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AudioConfig config = (AudioConfig) obj;
        MediaFormat format = (MediaFormat) obj2;
        config.getClass();
        format.getClass();
        return new RecordEncoder(config, format);
    }

    public RecorderEncoderFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
