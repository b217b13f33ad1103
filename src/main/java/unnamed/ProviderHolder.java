package unnamed;

import java.io.Closeable;

/**
 * Holds providers (and the font provider a lookup found); closing it closes the channel from
 * {@code channelProvider}.
 */
public final class ProviderHolder implements Closeable {
  public GraphSupplier executorProvider;
  public GraphSupplier channelProvider;
  public GraphSupplier readerProvider;
  public GraphSupplier writerProvider;
  public ContextHolder config;
  public ProviderImpl provider;

  @Override
  public void close() {
    ((ChannelHandle) channelProvider.get()).close();
  }
}
