/*
 * Completion callback with two behaviours chosen by the kind set in its constructor. Kind 0 ends a
 * measurement on a bridge object. Kind 1 takes a success-or-failure result and either reports the
 * failure or turns a list of path strings into Uri values for a WebView ValueCallback. The target
 * and callback fields hold different types per kind and are cast back in invoke.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

public final class UploadCallbackTask implements CompletionCallback {
  public final int kind;
  public final Object target;
  public final boolean flag;
  public final Object callback;

  /**
   * Kind 0: flag decides whether finishMeasurement gets a fixed notice string or an empty one.
   */
  public UploadCallbackTask(RingBridge bridge, ActiveJob job, boolean flag) {
    this.kind = 0;
    this.target = bridge;
    this.callback = job;
    this.flag = flag;
  }

  /**
   * Kind 1: flag decides whether a successful result is delivered to the ValueCallback.
   */
  public UploadCallbackTask(ChooserHolder helper, boolean flag, ValueCallback callback) {
    this.kind = 1;
    this.target = helper;
    this.flag = flag;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object rawPath) {
    int i;
    boolean flag;
    Object obj;
    ResultHolder result;
    ProxyRegistrar client;
    Throwable failure;
    int index;
    List paths;
    Uri[] uris;
    i = this.kind;
    Object callback = this.callback;
    flag = this.flag;
    obj = this.target;

    switch (i) {
      case 0: {
        RingBridge bridge = (RingBridge) obj;
        ActiveJob job = (ActiveJob) callback;
        // The argument passed to invoke is ignored for this kind.
        String notice = flag ? "测量启动未确认" : "";
        bridge.finishMeasurement(job, notice);
        return Unit.INSTANCE;
      }

      // Every kind other than 0 takes this branch, and the argument must be a ResultHolder.
      default: {
        ChooserHolder helper = (ChooserHolder) obj;
        ValueCallback valueCallback = (ValueCallback) callback;
        result = ((ResultHolder) rawPath);

        if (result.isFailed) {
          client = helper.wrapper.client;
          failure = result.failure;
          Objects.requireNonNull(failure);

          // getClass here only makes a null client throw NullPointerException before the failure
          // is reported.
          client.getClass();
          ErrorReporter.reportError(failure);
          return null;
        } else {
          paths = (List) result.successValue;
          Objects.requireNonNull(paths);
          // When flag is false, the ValueCallback is never called, even on success.
          if (flag) {
            uris = new Uri[paths.size()];
            index = 0;
            while (index < paths.size()) {
              // Each path string is parsed as given with Uri.parse, and the array keeps the list
              // order.
              uris[index] = Uri.parse((String) paths.get(index));
              index++;
            }
            valueCallback.onReceiveValue(uris);
          }
          return null;
        }
      }
    }
  }
}
