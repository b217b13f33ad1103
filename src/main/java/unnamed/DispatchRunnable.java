/*
 * Packs a small deferred task into one Runnable. An integer kind chooses the branch in run, and
 * three untyped slots hold that branch's arguments. Each case casts the slots back to the types it
 * expects, so whoever builds the object must pair the kind with matching arguments, or run fails
 * with a ClassCastException. The branches cover result callbacks, a document-tree backup or
 * restore, service commands, font provider loading, scan sessions, queued GATT writes, BLE scan
 * filtering and WebView client callbacks. They share no state of their own, so each instance does
 * its work once per run.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run. Any value not matched by a case falls to the default branch (the
     * requestLoading callback).
     */
    public final int kind;
    /**
     * The meaning of first, second and third depends on kind. For example, in case 6 they are the
     * bridge, the runnable for the connected path and the runnable for the disconnected path.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds a kind 8 task that sends the command through the connector's transport and reports
     * the outcome to the callback.
     */
    public DispatchRunnable(ServiceConnector serviceConnector, ServiceCommand serviceCommand, Callback callback) {
        this.kind = 8;
        Map emptyMap = Collections.EMPTY_MAP;
        this.first = serviceConnector;
        this.second = serviceCommand;
        this.third = callback;
    }

    /**
     * Builds a kind 7 task that sends the command through the bridge's transport, the same way
     * kind 8 does for a connector.
     */
    public DispatchRunnable(ServiceBridge serviceBridge, ServiceCommand serviceCommand, Callback callback) {
        this.kind = 7;
        Map emptyMap = Collections.EMPTY_MAP;
        this.first = serviceBridge;
        this.second = serviceCommand;
        this.third = callback;
    }

    /**
     * Stores the listener, the request and the extra object for the kind given. The helper
     * argument is not kept in any field.
     */
    public DispatchRunnable(ResultListener resultListener, RequestHelper requestHelper, Request2 request, Object extra, int kind) {
        this.kind = kind;
        this.first = resultListener;
        this.second = request;
        this.third = extra;
    }

    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                Throwable error = (Throwable) first;
                ListCallbackHolder listCallbackHolder = (ListCallbackHolder) second;
                List list = (List) third;
                // A non-null error takes priority: the list is delivered only when no error was
                // given.
                if (error != null) {
                    listCallbackHolder.callback.onError(error);
                    return;
                } else {
                    listCallbackHolder.callback.onSuccess(list);
                    return;
                }
            case 1:
                MultiPurposeHolder multiPurposeHolder = (MultiPurposeHolder) first;
                SafBackupHandler safBackupHandler = (SafBackupHandler) second;
                Activity activity = safBackupHandler.activity;
                MethodResult reply = (MethodResult) third;
                try {
                    // Each required parameter that is missing raises IllegalArgumentException. The
                    // catch below turns that into reply 4 rather than letting it escape the worker
                    // thread.
                    Object parameter = multiPurposeHolder.getParameter("tree");
                    if (parameter == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    Uri treeUri = Uri.parse((String) parameter);
                    // Only a document-tree URI is accepted. Its root document URI is then derived
                    // from the tree's document id, and the write and restore calls use it as their
                    // target.
                    if (!DocumentsContract.isTreeUri(treeUri)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    Uri rootDocumentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
                    Object parameter2 = multiPurposeHolder.getParameter("staging");
                    if (parameter2 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // getCanonicalFile resolves ".." and symbolic links before the check below. A
                    // path such as cache/yima-user-transfer-1/../x therefore cannot pass as a
                    // child of the cache directory.
                    File stagingDir = new File((String) parameter2).getCanonicalFile();
                    // The staging directory must be a transfer folder directly inside the app's cache directory.
                    if (!(stagingDir.isDirectory() && ObjectsUtil.equal(stagingDir.getParentFile(), safBackupHandler.appContext.getCacheDir().getCanonicalFile()) && StringUtils.startsWithOptionalCase(stagingDir.getName(), "yima-user-transfer-", false))) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    String str = (String) multiPurposeHolder.primary;
                    // The call name chooses the direction. "saveBatch" writes the named staged
                    // files into the tree, and any other name restores, filtered to the given set
                    // of settings keys.
                    if (str.equals("saveBatch")) {
                        Object parameter3 = multiPurposeHolder.getParameter("names");
                        if (parameter3 == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        safBackupHandler.writeBackup(rootDocumentUri, stagingDir, (List) parameter3);
                    } else {
                        Object parameter4 = multiPurposeHolder.getParameter("settingsKeys");
                        if (parameter4 == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        safBackupHandler.restoreBackup(treeUri, rootDocumentUri, stagingDir, CollectionUtil.toSet((Iterable) parameter4));
                    }
                    // Replies are always posted to the UI thread. Reply 3 follows a completed
                    // write or restore, and reply 4 follows any exception, including a failed
                    // check above.
                    activity.runOnUiThread(new ReplyRunnable(reply, 3));
                    return;
                } catch (Exception ignored) {
                    activity.runOnUiThread(new ReplyRunnable(reply, 4));
                    return;
                }
            case 2:
                ResultListener resultListener = (ResultListener) first;
                Request2 request2 = (Request2) second;
                ReplyHandle replyHandle = (ReplyHandle) third;
                // Cases 2 and 3 both wrap the request through RequestHelper before handing it on.
                // Case 2 reports success with a reply handle, and case 3 reports failure with its
                // key.
                resultListener.onSuccess(RequestHelper.wrap(request2), replyHandle);
                return;
            case 3:
                ResultListener resultListener2 = (ResultListener) first;
                Request2 request22 = (Request2) second;
                ContinuationInterceptorKey continuationInterceptorKey = (ContinuationInterceptorKey) third;
                resultListener2.onFailure(RequestHelper.wrap(request22), continuationInterceptorKey);
                return;
            case 4:
                ArrayList arrayList = (ArrayList) first;
                ResultSink resultSink = (ResultSink) second;
                String str2 = (String) third;
                try {
                    Object found = null;
                    int size = arrayList.size();
                    int index = 0;
                    // Linear search for the first provider whose id equals the target id. If none
                    // matches, found stays null and nothing is delivered.
                    while (index < size) {
                        Object candidate = arrayList.get(index);
                        index++;
                        if (ObjectsUtil.equal(((CameraSettingsProvider) candidate).getId(), str2)) {
                            found = candidate;
                            break;
                        }
                    }
                    CameraSettingsProvider cameraSettingsProvider = (CameraSettingsProvider) found;
                    if (cameraSettingsProvider != null) {
                        WeightResult result = cameraSettingsProvider.getResult();
                        // A matching provider that has no result yet also delivers nothing. An
                        // IllegalArgumentException thrown during the lookup is swallowed the same
                        // way.
                        if (result != null) {
                            result.deliver(resultSink);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (IllegalArgumentException ignored2) {
                    return;
                }
            case 5:
                ((ErrorSink) first).report(new KeyedException((String) second, (String) third, null));
                return;
            case 6:
                ServiceBridge serviceBridge = (ServiceBridge) first;
                Runnable runnable = (Runnable) second;
                Runnable runnable2 = (Runnable) third;
                // Chooses one of the two runnables by the bridge's connected flag at the moment
                // the task runs, not when it was created. Case 9 does the same for a connector.
                if (serviceBridge.connected) {
                    runnable.run();
                    return;
                } else {
                    runnable2.run();
                    return;
                }
            case 7:
                ServiceBridge serviceBridge2 = (ServiceBridge) first;
                ServiceCommand serviceCommand = (ServiceCommand) second;
                Map emptyMap = Collections.EMPTY_MAP;
                Callback callback = (Callback) third;
                try {
                    // A RuntimeException thrown by send is passed to onFailure. onSuccess is
                    // called only if send returned normally, and its value is always null.
                    serviceBridge2.transport.send(serviceCommand);
                    callback.onSuccess(null);
                    return;
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                }
            case 8:
                ServiceConnector serviceConnector = (ServiceConnector) first;
                ServiceCommand serviceCommand2 = (ServiceCommand) second;
                Map emptyMap2 = Collections.EMPTY_MAP;
                Callback callback2 = (Callback) third;
                try {
                    serviceConnector.transport.send(serviceCommand2);
                    callback2.onSuccess(null);
                    return;
                } catch (RuntimeException e2) {
                    callback2.onFailure(e2);
                    return;
                }
            case 9:
                ServiceConnector serviceConnector2 = (ServiceConnector) first;
                Runnable runnable3 = (Runnable) second;
                Runnable runnable4 = (Runnable) third;
                if (serviceConnector2.connected) {
                    runnable3.run();
                    return;
                } else {
                    runnable4.run();
                    return;
                }
            case 10:
                BitmapDecoderBase bitmapDecoderBase = (BitmapDecoderBase) first;
                ResultCallback resultCallback = (ResultCallback) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                try {
                    ProviderHolder findProvider = FontProviderLoader.findProvider((Context) bitmapDecoderBase.context);
                    // A device without the font provider fails here, before any executor or
                    // listener is attached.
                    if (findProvider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    ProviderImpl providerImpl = (ProviderImpl) findProvider.provider;
                    // The executor is set while holding the provider's lock, so other code reading
                    // it under the same lock sees either the old value or this one.
                    synchronized (providerImpl.lock) {
                        providerImpl.executor = threadPoolExecutor;
                    }
                    findProvider.provider.addListener(new ListenerBridge(resultCallback, threadPoolExecutor));
                    return;
                } catch (Throwable failure) {
                    resultCallback.onError(failure);
                    // On any failure the error goes to the callback and the executor is shut down,
                    // because no listener was registered to use it.
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 11:
                ScanRouter scanRouter = (ScanRouter) first;
                ScanSource scanSource = (ScanSource) second;
                Request request3 = (Request) third;
                ScanScope scanScope = scanRouter.scope;
                RequestList source = scanSource.collect();
                SessionState session = scanScope.session;
                ScanContext context = scanScope.context;
                context.getClass();
                session.getClass();
                // The collected requests replace the session's list. The first and current
                // requests are set only when the list is non-empty, so an empty collection keeps
                // the previous ones.
                session.requestList = ImmutableListBase.copyOf(source);
                if (!source.isEmpty()) {
                    session.firstRequest = (Request) source.get(0);
                    request3.getClass();
                    session.currentRequest = request3;
                }
                // A pending request is created only if none exists yet. It is built from the
                // session's current list, first request and options, then submitted on the
                // context's executor.
                if (((Request) session.pending) == null) {
                    session.pending = SessionState.create(context, (ImmutableListBase) session.requestList, (Request) session.firstRequest, (ScanOptions) session.options);
                }
                session.submit(context.getExecutor());
                return;
            case 12:
                ((ScanListener) second).onEvent(((ScanEvent) first).kind, ((ScanEvent) first).payload, (ScanFrame) third);
                return;
            case 13:
                ResultCallback3 resultCallback3 = (ResultCallback3) first;
                // A null callback is allowed, and in that case the code and message are dropped.
                if (resultCallback3 != null) {
                    resultCallback3.onError((String) second, (String) third, null);
                    return;
                }
                return;
            case 14:
                QueuedGattWrite queuedGattWrite = (QueuedGattWrite) first;
                RingBridge ringBridge = (RingBridge) second;
                CompletionCallback completionCallback = (CompletionCallback) third;
                // The write is queued only if it belongs to the current connection attempt (its
                // generation equals connectStartTimestamp) and both the GATT handle and the write
                // characteristic exist. Otherwise the optional callback is failed with a fixed
                // message.
                if (queuedGattWrite.generation != ringBridge.connectStartTimestamp || ringBridge.gatt2 == null || ringBridge.writeCharacteristic == null) {
                    if (completionCallback != null) {
                        completionCallback.fail("翼戒写入通道未就绪");
                        return;
                    }
                    return;
                } else {
                    // The write is appended to the tail and the queue is drained right away, so
                    // writes go out in the order they were queued.
                    ringBridge.commandQueue.addLast(queuedGattWrite);
                    ringBridge.sendNextWrite();
                    return;
                }
            case 15:
                ((RingBridge) first).dispatchEvent((Map) second, (TelemetryEvent) third);
                return;
            case 16:
                RingBridge ringBridge2 = (RingBridge) first;
                BleScanCallback bleScanCallback = (BleScanCallback) second;
                ScanResult scanResult = (ScanResult) third;
                ScanSession scanSession = ringBridge2.activeScanCallback;
                Map map = ringBridge2.discoveredDevices;
                // Results are ignored unless they come from the active scan session's own callback
                // and that session has not stopped. This drops late results from an earlier scan.
                if (scanSession == null || ((BleScanCallback) scanSession.callback) != bleScanCallback || scanSession.stopped) {
                    return;
                }
                BluetoothDevice device = scanResult.getDevice();
                List nameMarkers = RingNameFilter.nameMarkers;
                String name = device.getName();
                ScanRecord scanRecord = scanResult.getScanRecord();
                // The name is resolved from the device name and the advertised name in the scan
                // record, which may be null. A result with no resolvable name is dropped at the
                // check below.
                String resolveName = RingNameFilter.resolveName(name, scanRecord != null ? scanRecord.getDeviceName() : null);
                ScanRecord scanRecord2 = scanResult.getScanRecord();
                byte[] bytes = scanRecord2 != null ? scanRecord2.getBytes() : null;
                if (!StringUtil.isNullOrEmpty(resolveName)) {
                    // Devices without a recognised name must carry one of the advertisement markers.
                    if (!RingNameFilter.isPreferredName(resolveName)) {
                        // A device whose name is not preferred has no other way to qualify without
                        // advertisement bytes, so it is dropped. An empty list of markers drops it
                        // too.
                        if (bytes != null && bytes.length != 0) {
                            List list2 = RingNameFilter.advertisementMarkers;
                            if (list2 == null || !list2.isEmpty()) {
                                Iterator it = list2.iterator();
                                loop0: while (true) {
                                    if (!it.hasNext()) {
                                        return;
                                    }
                                    byte[] marker = (byte[]) it.next();
                                    // A marker that is empty or longer than the advertisement is
                                    // skipped, because it cannot match.
                                    if (marker.length == 0 || marker.length > bytes.length) {
                                        continue;
                                    } else {
                                        int length = bytes.length - marker.length;
                                        if (length < 0) {
                                            continue;
                                        } else {
                                            // Slides the marker over every start position from 0
                                            // to bytes.length - marker.length. For 10 bytes and a
                                            // 3-byte marker, positions 0 to 7 are tried. A full
                                            // match breaks out of loop0 and the device is
                                            // accepted. If every marker fails, the iterator runs
                                            // out and the method returns.
                                            int i2 = 0;
                                            while (true) {
                                                int length2 = marker.length;
                                                int i3 = 0;
                                                while (true) {
                                                    if (i3 < length2) {
                                                        if (bytes[i2 + i3] != marker[i3]) {
                                                            break;
                                                        }
                                                        i3++;
                                                    } else {
                                                        break loop0;
                                                    }
                                                }
                                                if (i2 != length) {
                                                    i2++;
                                                } else {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                    String address = device.getAddress();
                    // Devices are keyed by address, so only the first sighting is stored, logged
                    // and reported as a "discovered" event. Later results for the same address are
                    // ignored, even if the RSSI changes.
                    if (!map.containsKey(address)) {
                        map.put(address, device);
                        ringBridge2.deviceNames.put(address, resolveName);
                        // The log shows whether the device matched by name or by advertisement
                        // marker, along with the signal strength.
                        Log.i("RingBridge", "discovered source=" + (RingNameFilter.isPreferredName(resolveName) ? "name" : "official_advertisement") + " rssi=" + scanResult.getRssi());
                        ringBridge2.dispatchEvent(MapBuilder2.of(new KeyValue("event", "discovered"), new KeyValue("deviceId", address), new KeyValue("name", resolveName), new KeyValue("rssi", scanResult.getRssi()), new KeyValue("ts", PlatformVersionCondition.now())), null);
                        return;
                    }
                    return;
                }
                return;
            case 17:
                ((KeysetInfo) first).handleEntry((Response) second, (Map.Entry) third);
                return;
            case 18:
                WebViewHandle webViewHandle = (WebViewHandle) first;
                WebView webView = (WebView) second;
                ClientCertRequest request4 = (ClientCertRequest) third;
                InstanceHolder holder = webViewHandle.holder;
                HexFormatter reply2 = new HexFormatter(14);
                ProxyRegistrar client = holder.client;
                client.getClass();
                // The handle must still be registered in the instance manager. If it is not, a
                // missing-instance error is reported and nothing is sent.
                if (!((InstanceManager) client.instanceManager).containsInstance(webViewHandle)) {
                    EncodingErrors.report(new ErrorDetails("missing-instance-error", "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.", ""));
                    return;
                }
                MessageChannelHost messenger = client.messenger;
                // Each callback is encoded with the client's codec. The handle, the view and the
                // request go out as three arguments on the named channel, and the logger variant
                // (0 here, 1 in the default case) receives the reply.
                PigeonCodec tokenHolder = client.getCodec();
                new PluginController(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", tokenHolder, null).sendCallback(ListsKt.listOf(webViewHandle, webView, request4), new Logger(0, reply2));
                return;
            default:
                WebViewHandle webViewHandle2 = (WebViewHandle) first;
                WebView webView2 = (WebView) second;
                WebResourceRequest request5 = (WebResourceRequest) third;
                InstanceHolder holder2 = webViewHandle2.holder;
                HexFormatter reply3 = new HexFormatter(14);
                ProxyRegistrar client2 = holder2.client;
                client2.getClass();
                // Follows the same path as case 18, but sends the requestLoading callback with the
                // resource request.
                if (!((InstanceManager) client2.instanceManager).containsInstance(webViewHandle2)) {
                    EncodingErrors.report(new ErrorDetails("missing-instance-error", "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.", ""));
                    return;
                }
                MessageChannelHost messenger2 = client2.messenger;
                PigeonCodec tokenHolder2 = client2.getCodec();
                new PluginController(messenger2, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", tokenHolder2, null).sendCallback(ListsKt.listOf(webViewHandle2, webView2, request5), new Logger(1, reply3));
                return;
        }
    }
}
