/*
 * Buffers telemetry events in a bounded queue and arms one delayed flush on a single-thread
 * scheduler. Batches are appended to files in a ring-power directory, with one-step rotation by
 * size. enqueue and the scheduled flag are guarded by the queue's monitor. writeBatch checks each
 * path's type through the inspector before touching it.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;


public final class RingPowerLog {
	public static final PathInspector INSPECTOR = new PathInspector();
	public final CompletionCallback pathInspector;
	public final long flushDelayMillis = 5000L;
	/**
	 * 2097152 bytes is 2 MiB. It caps both one log file and one batch.
	 */
	public final long maxFileBytes = 2097152L;
	public final int maxQueueSize = 128;
	public final SwitchingSupplier directoryProvider;
	public final ScheduledExecutorService executor;
	public final ArrayDeque pending;
	public boolean scheduled;
	public long droppedCount;

	public RingPowerLog(SwitchingSupplier directoryProvider) {
		ResultAdapter inspector = new ResultAdapter(1, INSPECTOR, PathInspector.class, "inspectAndroidPath", "inspectAndroidPath(Ljava/io/File;)Lcom/norvinex/yima_flutter/RingNativePowerLog$PathType;", 0, 0, 7);
		this.directoryProvider = directoryProvider;
		this.pathInspector = inspector;
		this.executor = Executors.newSingleThreadScheduledExecutor(new LogThreadFactory());
		this.pending = new ArrayDeque();
	}

	// The same as enqueue, under the name the queued telemetry task uses.
	public final void record(TelemetryEvent event) {
		enqueue(event);
	}

	public final void enqueue(TelemetryEvent event) {
		event.getClass();
		ArrayDeque pending = this.pending;
		synchronized (pending) {
			// A full queue drops the new event and only counts it. Events already queued are kept.
			if (pending.size() == this.maxQueueSize) {
				this.droppedCount++;
				return;
			}
			pending.addLast(event);
			// While scheduled is set, new events just join the queue without arming another flush
			// 5000 ms out.
			if (!this.scheduled) {
				this.scheduled = true;
				this.executor.schedule(new BackgroundTask(7, this), this.flushDelayMillis, TimeUnit.MILLISECONDS);
			}
		}
	}

	public final boolean matchesPathType(File file, boolean isDirectory) throws IOException {
		PathType pathType = (PathType) pathInspector.invoke(file);
		// No reported type counts as a mismatch and returns false. A type of the wrong kind goes
		// to failIo.
		if (pathType == null) {
			return false;
		}
		if (pathType == (isDirectory ? PathType.DIRECTORY : PathType.REGULAR_FILE)) {
			return true;
		}
		LocationMethodHandler.failIo("Unexpected native ring power log path type");
		return false;
	}

	// writeBatch under the name the flush task calls it by.
	public final void write(String name, byte[] data) throws IOException {
		writeBatch(name, data);
	}

	public final void writeBatch(String name, byte[] data) throws IOException {
		File canonicalFile = ((File) directoryProvider.get()).getCanonicalFile();
		File file = new File(canonicalFile, "ring-power");
		// When the path is not reported as a directory, mkdir creates it, and the type is checked
		// again afterwards.
		if (!matchesPathType(file, true)) {
			if (!file.mkdir()) {
				LocationMethodHandler.failIo("Native ring power log directory unavailable");
				return;
			}
		}
		matchesPathType(file, true);
		File logFile = new File(file, name);
		File backupFile = new File(file, name + ".1");

		boolean fileExists = matchesPathType(logFile, false);
		boolean backupExists = matchesPathType(backupFile, false);
		long length = 0L;
		if (fileExists) {
			length = logFile.length();
		}

		// A batch larger than the cap is refused before any file is touched.
		if (data.length <= this.maxFileBytes) {
			// Rotate the current log to ".1" when this batch would push it past the size limit.
			if (length > 0 && ((long) data.length) + length > this.maxFileBytes) {
				// With 2,000,000 bytes on disk and a 200,000-byte batch, the sum exceeds
				// 2,097,152, so any old .1 file is deleted before the rename. An empty file never
				// rotates.
				if (backupExists) {
					if (!backupFile.delete()) {
						LocationMethodHandler.failIo("Cannot remove old ring power log");
						return;
					}
				}
				if (!logFile.renameTo(backupFile)) {
					LocationMethodHandler.failIo("Cannot rotate ring power log");
					return;
				}
			}
			// The file is opened in append mode, and sync forces the bytes to storage before
			// close.
			FileOutputStream outputStream = new FileOutputStream(logFile, true);
			try {
				outputStream.write(data);
				outputStream.getFD().sync();
			} catch (Throwable th) {
				try {
					throw th;
				} finally {
					CloseUtils.closeFinally(outputStream, th);
				}
			}
			outputStream.close();
			return;
		}
		LocationMethodHandler.failIo("Native ring power log batch too large");
	}

}
