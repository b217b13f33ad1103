/*
 * Tracks one opened camera. A reference counter guards its lifetime, and at most one session is
 * attached at a time. acquire hands out tokens, and setSession passes a token into the new
 * session's job. release closes the counter and shuts the camera source down. Construction also
 * starts a background job in the given scope.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ActiveCamera {
	/**
	 * Current session. setSession replaces it and cancels the previous one.
	 */
	public CameraSession session;
	public final CameraSourceHandle cameraSource;
	public final Set listeners;
	public final SystemUiHolder refCounter;

	public ActiveCamera(CameraSourceHandle cameraSource, Set listeners, ContextScope scope, CloseListener closeListener) {
		cameraSource.getClass();
		scope.getClass();
		this.cameraSource = cameraSource;
		this.listeners = listeners;
		this.refCounter = new SystemUiHolder(scope, new ActiveCameraAction(0, closeListener, this));
		Coroutines.launch(scope, null, null, new CameraTask(this, null, 0), 3);
	}

	public final SessionToken acquire() {
		SystemUiHolder refCounter = this.refCounter;
		synchronized (refCounter.lock) {
			// Once the counter is closed, no more tokens are handed out and callers get null.
			if (refCounter.closed) {
				return null;
			}
			// The first holder cancels any pending release.
			if (++refCounter.count == 1) {
				AwaitState pendingRelease = (ReleaseJob) refCounter.pendingJob;
				if (pendingRelease != null) {
					pendingRelease.cancel(null);
				}
				refCounter.pendingJob = null;
			}
			return new SessionToken(refCounter);
		}
	}

	public final Object awaitClosing(Continuation continuation) {
		// Runs the closing work on the camera's own dispatcher. The suspension marker is passed
		// through so the caller suspends.
		Object result = ScopeRunner.runIn(cameraSource.dispatcher, new StateHolder(2, null, 1), continuation);
		if (result != CoroutineSuspension.getCOROUTINE_SUSPENDED()) {
			result = Unit.INSTANCE;
		}
		if (result == CoroutineSuspension.getCOROUTINE_SUSPENDED()) {
			return result;
		}
		return Unit.INSTANCE;
	}

	public final void release() {
		this.refCounter.release();
		this.cameraSource.shutdown();
	}

	@Override
	public final String toString() {
		String cameraId = String.valueOf(CameraIds.describe(this.cameraSource.id));
		int hashCode = hashCode();
		RadixCheck.check(16);
		// For example, a hash code of 255 prints as ff.
		String hex = Integer.toString(hashCode, 16);
		hex.getClass();
		return "ActiveCamera(cameraId=" + cameraId + ")@" + hex;
	}

	public final Unit setSession(CameraSession session, SessionToken sessionToken) {
		CameraSession currentSession = this.session;
		this.session = session;
		if (currentSession != null) {
			currentSession.cancel(null);
		}
		TaskDispatcher dispatcher = this.cameraSource.dispatcher;
		Object sessionLock = session.lock;
		Unit unit;
		synchronized (sessionLock) {
			// A session that is already closed cannot own the token, so the token is released at
			// once. Otherwise the launched task and the stored token belong to the session.
			if (session.closed) {
				sessionToken.release();
				unit = Unit.INSTANCE;
			} else {
				session.job = Coroutines.launch(session.scope, null, null, new CameraTask(dispatcher, session, null, 11), 3);
				session.token = sessionToken;
				unit = Unit.INSTANCE;
			}
		}
		if (unit == CoroutineSuspension.getCOROUTINE_SUSPENDED()) {
			return unit;
		}
		return Unit.INSTANCE;
	}
}
