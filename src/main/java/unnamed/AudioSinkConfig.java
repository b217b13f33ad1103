/*
 * The audio sink an audio renderer plays through, taken from a finished builder.
 */
package unnamed;

public final class AudioSinkConfig {
    public final Object context;
    public final CameraFactory stages;
    public final MethodInvocation handlerHolder;

    public AudioSinkConfig(RendererBuilder builder) {
        this.context = builder.context;
        this.stages = (CameraFactory) builder.factory;
        this.handlerHolder = (MethodInvocation) builder.handlerHolder;
    }
}
