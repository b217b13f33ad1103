/*
 * Answers platform method calls for location: permission status, permission requests, a
 * best-effort current position from any provider, and a GPS-only weather position that can be
 * cancelled by request id. The handlers are static and share state through LocationState. That
 * state holds the activity used for permission checks, a busy flag and request id guarding the GPS
 * request, and the pending request or permission result to be completed later. The same class also
 * acts as a mapping function, codec scorer, secure-storage factory, HMAC key parser and primitive
 * factory. The static throw helpers always throw.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import com.norvinex.yima_flutter.MainActivity;

/**
 * Shared implementation of several callbacks; {@link #kind} selects the behaviour where they
 * differ. Also handles the location method calls.
 */
public final class LocationMethodHandler
    implements MethodCallHandler,
        FramePredicate,
        MappingFunction,
        SecureStorageFactory,
        SerializedKeyParser,
        CodecScorer,
        PrimitiveFactory {
  /**
   * Fixed at construction; apply, create and score branch on it, while the static location
   * handlers never read it.
   */
  public final int kind;

  /**
   * The token is not read; instances built this way get kind 3, so apply does the Selection cast,
   * score takes its default branch and create returns CompatSecureStorage.
   */
  public LocationMethodHandler(InitToken token) {
    kind = 3;
  }

  /**
   * Every throw helper below always throws, so a caller that must return a value follows the call
   * with a return statement that the language requires but that never runs.
   */
  public static void throwUnreachable() {
    throw new UnreachableError();
  }

  /** throwUnreachable under the name most callers use. */
  public static void fail() {
    throwUnreachable();
  }

  /** A required value was missing, e.g. "Required value was null.". */
  public static void fail(String message) {
    throw new IllegalStateException(message);
  }

  public static void throwAssertionError(Object detail) {
    throw new AssertionError(detail);
  }

  public static void throwIOException(String message) throws IOException {
    throw new IOException(message);
  }

  public static void failIo(String message) throws IOException {
    throwIOException(message);
  }

  public static void throwIllegalState(String message, Object value) {
    // The message and value are simply concatenated, e.g. ("bad size: ", 5) gives "bad size: 5",
    // so the caller supplies any separator.
    throw new IllegalStateException(new StringBuilder(message).append(value).toString());
  }

  public static void throwIllegalArgument(String message, Object first, Object second) {
    String text = new StringBuilder(message).append(first).append(second).toString();
    throw new IllegalArgumentException(text);
  }

  public static void throwIllegalArgument(
      String message, Object first, Object second, Object third, Object fourth) {
    String text =
        new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString();
    throw new IllegalArgumentException(text);
  }

  public static void throwIllegalState(StringBuilder builder, Object value) {
    builder.append(value);
    String text = builder.toString();
    throw new IllegalStateException(text);
  }

  public static void throwIllegalState(StringBuilder builder, Object first, Object second) {
    builder.append(first);
    builder.append(second);
    String text = builder.toString();
    throw new IllegalStateException(text.toString());
  }

  /**
   * GeneralSecurityException is checked, yet this method declares no throws clause; passing it
   * through sneakyThrow lets parseKey and constructPrimitive raise it as is. The catch only
   * receives the exception thrown just above it.
   */
  public static void throwSecurityError(String message) {
    try {
      throw new GeneralSecurityException(message);
    } catch (Throwable thrown) {
      throw LocationMethodHandler.<RuntimeException>sneakyThrow(thrown);
    }
  }

  public static void failSecurity(String message) {
    throwSecurityError(message);
  }

  public static void failState(String message, Object value) {
    throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
  }

  public static void throwIllegalArgument(String message) {
    throw new IllegalArgumentException(message);
  }

  public static void failArgument(String message) {
    throwIllegalArgument(message);
  }

  public static void throwStateException(String message, Object value) {
    String text = new StringBuilder(message).append(value).toString();
    throw new IllegalStateException(text);
  }

  public static void throwIllegalArgument(String message, Object value) {
    throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
  }

  /**
   * Unlike the one-argument overload, this one declares the checked exception normally.
   */
  public static void throwSecurityError(String message, Object value) throws GeneralSecurityException {
    throw new GeneralSecurityException(new StringBuilder(message).append(value).toString());
  }

  public static void throwArgumentException(String message, Object value) {
    String text = new StringBuilder(message).append(value).toString();
    throw new IllegalArgumentException(text);
  }

  /**
   * Each branch answers through result. For getCurrentPosition, getWeatherPosition and
   * requestPermission the answer may come later, from a callback that holds result.
   */
  @Override
  public void onMethodCall(MultiPurposeHolder call, MethodResult result) {
    switch ((String) call.primary) {
      case "getPermissionStatus":
        handleGetPermissionStatus(result);
        break;

      case "getWeatherPermissionStatus":
        handleGetWeatherPermissionStatus(result);
        break;

      case "requestPermission":
        handleRequestPermission(result);
        break;

      case "getCurrentPosition":
        handleGetCurrentPosition(result);
        break;

      case "getWeatherPosition":
        handleGetWeatherPosition(call, result);
        break;

      case "cancelWeatherPosition":
        handleCancelWeatherPosition(call, result);
        break;

      default:
        result.notImplemented();
    }
  }

  /**
   * Answers with a location map or null. A permission check result of 0 counts as granted, and
   * either fine or coarse access is enough.
   */
  private static void handleGetCurrentPosition(MethodResult result) {
    MainActivity activity = LocationState.activity;
    if (activity == null) {
      result.error("NO_ACTIVITY", "位置服务暂不可用", null);
      return;
    }

    int finePermission =
        PermissionCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    int coarsePermission =
        PermissionCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
    if (finePermission != 0 && coarsePermission != 0) {
      result.error("LOCATION_DENIED", "尚未获得定位权限", null);
      return;
    }

    LocationManager locationManager =
        (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    // Order matters: the first enabled provider in this list (network, then GPS, then passive) is
    // the one later asked for a fresh fix.
    Iterable<String> providers = ListUtils.listOf(new String[] {
        LocationManager.NETWORK_PROVIDER,
        LocationManager.GPS_PROVIDER,
        LocationManager.PASSIVE_PROVIDER});

    List<String> enabledProviders = new ArrayList<>();
    // A provider whose query throws is treated as disabled instead of failing the whole call.
    for (String provider : providers) {
      boolean isEnabled;
      try {
        isEnabled = locationManager.isProviderEnabled(provider);
      } catch (Throwable throwable) {
        isEnabled = false;
      }
      if (isEnabled) {
        enabledProviders.add(provider);
      }
    }

    List<Location> locations = new ArrayList<>();
    for (String provider : enabledProviders) {
      Location location;
      try {
        location = locationManager.getLastKnownLocation(provider);
      } catch (Throwable throwable) {
        location = null;
      }
      if (location != null) {
        locations.add(location);
      }
    }

    Location bestCached = null;
    // Keeps the newest fix by wall-clock time across providers; because the comparison is strict,
    // a tie keeps the fix from the earlier provider.
    for (Location location : locations) {
      if (bestCached == null
          || location.getTime() > bestCached.getTime()) {
        bestCached = location;
      }
    }

    // A cached fix up to 600000 ms (10 minutes) old is returned directly; for example, a
    // 12-minute-old fix on API 33 goes on to a fresh request. Below API 30 getCurrentLocation does
    // not exist, so the cached value is returned even if it is stale or null.
    if ((bestCached != null && System.currentTimeMillis() - bestCached.getTime() <= 10 * 60 * 1000)
        || Build.VERSION.SDK_INT < 30) {
      result.success(bestCached == null ? null : LocationHelper.locationToMap(bestCached));
      return;
    }

    // Fixes were only collected from enabled providers, so if none is enabled bestCached is also
    // null and this answers null.
    String currentProvider = (String) CollectionUtils.firstOrNull(enabledProviders);
    if (currentProvider == null) {
      result.success(bestCached == null ? null : LocationHelper.locationToMap(bestCached));
      return;
    }

    // The consumer runs on the activity's main executor and is given both result and the older
    // bestCached, so it can answer from either.
    locationManager.getCurrentLocation(
        currentProvider,
        new CancellationSignal(),
        activity.getMainExecutor(),
        new LocationConsumer(result, bestCached));
  }

  /**
   * Requires fine permission and an enabled GPS provider, and refuses to start while
   * LocationState.busy is set. The answer comes through result from a recent cached fix, a
   * listener fix, the 15 s timeout or a failure path.
   */
  private static void handleGetWeatherPosition(MultiPurposeHolder call, MethodResult result) {
    // May be null; handleCancelWeatherPosition never matches a null or empty id, so such a request
    // cannot be cancelled by id.
    String requestId = (String) call.argument("requestId");
    MainActivity activity = LocationState.activity;
    if (activity == null) {
      result.error("LOCATION_UNAVAILABLE", "位置服务暂不可用", null);
      return;
    }

    if (PermissionCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
      result.error("LOCATION_PRECISE_REQUIRED", "尚未获得精确定位权限", null);
      return;
    }

    if (LocationState.busy) {
      result.error("LOCATION_BUSY", "正在获取位置，请稍后重试", null);
      return;
    }

    LocationManager locationManager =
        (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    try {
      // A device without a GPS provider and one with GPS switched off get different error codes;
      // any exception from these two queries maps to LOCATION_UNAVAILABLE.
      if (!locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
        result.error("LOCATION_NO_FIX", "设备 GPS 暂不可用", null);
        return;
      }
      if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        result.error("LOCATION_DISABLED", "系统定位已关闭", null);
        return;
      }
    } catch (Exception e) {
      result.error("LOCATION_UNAVAILABLE", "位置服务暂不可用", null);
      return;
    }

    // startTime comes from the elapsed-realtime clock, which keeps running through wall-clock
    // changes, so durations measured from it stay correct.
    Handler mainHandler = new Handler(Looper.getMainLooper());
    long startTime = SystemClock.elapsedRealtime();
    // Set before any path below can finish, so an overlapping call sees busy and is rejected, and
    // cancelWeatherPosition can match this request's id.
    LocationState.busy = true;
    LocationState.requestId = requestId;

    // These mutable holders are created once and passed to PendingRequest, GpsListener,
    // TimeoutRunnable and LocationHelper. A flag set or an object stored through one of them is
    // therefore seen by all the others.
    FlagRef resolvedRef = new FlagRef();
    FlagRef finishedRef = new FlagRef();
    FlagRef fixReceivedRef = new FlagRef();
    ValueRef listenerRef = new ValueRef();
    ValueRef timeoutRef = new ValueRef();
    ValueRef bestLocationRef = new ValueRef();
    Cancellable pendingRequest = new Cancellable(
        finishedRef,
        bestLocationRef,
        startTime,
        result,
        resolvedRef,
        timeoutRef,
        listenerRef,
        mainHandler,
        locationManager);
    // Published so handleCancelWeatherPosition can reach this request.
    LocationState.pendingRequest = pendingRequest;

    try {
      // If the last GPS fix passes isValidGpsFix and is recent enough, resolution starts from it,
      // and no listener or timeout is registered. For example, a fix 20 s old (20000000000 ns) is
      // used, while one 30 s old leads to listening.
      Location cached = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
      // A GPS fix that is at most 27 seconds old is used directly.
      if (cached != null
          && LocationHelper.isValidGpsFix(cached)
          && SystemClock.elapsedRealtimeNanos() - cached.getElapsedRealtimeNanos()
              <= 27000000000L) {
        LocationHelper.startLocationResolution(
            resolvedRef,
            finishedRef,
            bestLocationRef,
            activity,
            mainHandler,
            timeoutRef,
            listenerRef,
            locationManager,
            result,
            startTime,
            cached,
            "gps_recent_cache");
        return;
      }

      // Stored in listenerRef before registration, so the timeout and failure paths, which hold
      // the same ref, have the listener to work with.
      listenerRef.value = new GpsListener(
          fixReceivedRef,
          resolvedRef,
          finishedRef,
          bestLocationRef,
          activity,
          mainHandler,
          timeoutRef,
          listenerRef,
          locationManager,
          result,
          startTime);

      TimeoutRunnable timeoutRunnable = new TimeoutRunnable(
          fixReceivedRef,
          finishedRef,
          bestLocationRef,
          startTime,
          result,
          resolvedRef,
          timeoutRef,
          listenerRef,
          mainHandler,
          locationManager);
      // Stored and posted before requestLocationUpdates, so the 15000 ms timer is already running
      // and failGpsAttempt gets a timeoutRef that holds it if registration throws.
      timeoutRef.value = timeoutRunnable;
      mainHandler.postDelayed(timeoutRunnable, 15000L);
      // A minimum time of 0 and a minimum distance of 0 ask for every GPS update, delivered on the
      // main looper like the timeout.
      locationManager.requestLocationUpdates(
          LocationManager.GPS_PROVIDER,
          0L,
          0.0f,
          (LocationListener) listenerRef.value,
          Looper.getMainLooper());
    } catch (SecurityException e) {
      // A permission lost between the earlier check and registration is reported as the
      // precise-permission error; any other failure is reported as unavailable.
      LocationHelper.failGpsAttempt(
          finishedRef,
          bestLocationRef,
          startTime,
          result,
          resolvedRef,
          timeoutRef,
          listenerRef,
          mainHandler,
          locationManager,
          "LOCATION_PRECISE_REQUIRED");
    } catch (Exception e) {
      LocationHelper.failGpsAttempt(
          finishedRef,
          bestLocationRef,
          startTime,
          result,
          resolvedRef,
          timeoutRef,
          listenerRef,
          mainHandler,
          locationManager,
          "LOCATION_UNAVAILABLE");
    }
  }

  /**
   * Answers true only when a non-empty id matches the active request. A null or empty id, or one
   * from an earlier request, answers false and changes nothing. A matching id answers true even if
   * no pending request is stored.
   */
  private static void handleCancelWeatherPosition(MultiPurposeHolder call, MethodResult result) {
    String requestId = (String) call.argument("requestId");
    boolean cancelled = requestId != null
        && requestId.length() != 0
        && requestId.equals(LocationState.requestId);
    if (cancelled) {
      Cancellable pendingRequest = LocationState.pendingRequest;
      if (pendingRequest != null) {
        pendingRequest.cancel();
      }
    }
    result.success(cancelled);
  }

  /**
   * Reports granted if either fine or coarse permission is held, and denied when there is no
   * activity.
   */
  private static void handleGetPermissionStatus(MethodResult result) {
    MainActivity activity = LocationState.activity;
    String status = "granted";
    if (activity != null) {
      int finePermission =
          PermissionCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
      int coarsePermission =
          PermissionCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
      if (finePermission != 0 && coarsePermission != 0) {
        status = "denied";
      }
    } else {
      status = "denied";
    }
    result.success(status);
  }

  /**
   * Stricter than getPermissionStatus: only fine permission counts, the same rule
   * getWeatherPosition enforces.
   */
  private static void handleGetWeatherPermissionStatus(MethodResult result) {
    MainActivity activity = LocationState.activity;
    result.success(activity == null
        || PermissionCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != 0
            ? "denied"
            : "granted");
  }

  /**
   * With an activity, nothing is answered here. The result is kept in
   * LocationState.permissionResult and both permissions are requested together under request code
   * 1001, so the answer comes after the system prompt.
   */
  private static void handleRequestPermission(MethodResult result) {
    MainActivity activity = LocationState.activity;
    if (activity == null) {
      result.success("denied");
      return;
    }

    LocationState.permissionResult = result;
    String[] permissions = new String[] {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    };
    PermissionCompat.requestPermissions(
        activity,
        permissions,
        1001);
  }

  /**
   * Always false, whatever the arguments.
   */
  @Override
  public boolean evaluate(int version, int first, int second, int third, int fourth) {
    return false;
  }

  /**
   * Kind 3 returns the input cast to Selection, so a wrong type fails with ClassCastException.
   * Kind 5 calls host.checkAccess and then returns a copy of the transformed item list. Kind 28
   * takes the first of a ValuePair, and every other kind takes the second.
   */
  @Override
  public Object apply(Object input) {
    switch (kind) {
      case 3:
        return (Selection) input;
      case 5:
        {
          PlayerHost host = (PlayerHost) input;
          host.checkAccess();
          return CollectionUtil.copyOf(ListTransforms.transform(host.state.items, new LocationMethodHandler(27)));
        }
      case 28:
        return ((ValuePair) input).first;
      default:
        return ((ValuePair) input).second;
    }
  }

  /**
   * Kind 16 returns SecureStorage; any other kind returns CompatSecureStorage.
   */
  @Override
  public SecureStorage create(Context context) throws IOException, InvalidAlgorithmParameterException,
      KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
      CertificateException {
    switch (kind) {
      case 16:
        return new SecureStorage(context);
      default:
        return new CompatSecureStorage(context);
    }
  }

  /**
   * Only the HMAC type URL is accepted; any other URL throws IllegalArgumentException. Keys with a
   * version other than 0 are rejected with GeneralSecurityException.
   */
  @Override
  public CryptoKey parseKey(SerializedKey serialization) throws GeneralSecurityException {
    if (((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
      try {
        HmacKeyProto keyProto =
            HmacKeyProto.parseFrom((ProtoBytes) serialization.value, ExtensionRegistry.getEmptyRegistry());
        if (keyProto.getVersion() != 0) {
          throw new GeneralSecurityException("Only version 0 keys are accepted");
        }
        // A kind-10 PluginController is the HMAC parameters builder: key size, tag size, hash
        // type and variant go in first, second, third and fourth.
        PluginController builder = new PluginController(10, false);
        builder.first = null;
        builder.second = null;
        builder.third = null;
        builder.fourth = MacVariants.DEFAULT_VARIANT;
        // The key size is the byte length of the stored key value, e.g. a 32-byte key gives 32.
        // The tag size and hash come from the proto params, and the variant from the
        // serialization's output prefix type.
        builder.first = keyProto.getKeyValue().size();
        builder.second = keyProto.getParams().getTagSize();
        builder.third = HmacProtoConverter.toHashType(keyProto.getParams().getHash());
        builder.fourth = HmacProtoConverter.toVariant((OutputPrefixType) serialization.outputPrefixType);
        HmacParams parameters = builder.buildParams();
        KeyBuilder keyBuilder = new KeyBuilder(1, false);
        keyBuilder.keyBytes = null;
        keyBuilder.idRequirement = null;
        keyBuilder.parameters = parameters;
        byte[] keyBytes = keyProto.getKeyValue().toByteArray();
        keyBuilder.keyBytes = new SecretKeyBytes(29, ImmutableBytes.copyFrom(keyBytes));
        keyBuilder.idRequirement = (Integer) serialization.idRequirement;
        return keyBuilder.build();
      } catch (ProtoParseException | IllegalArgumentException e) {
        throwSecurityError("Parsing HmacKey failed");
        return null;
      }
    }
    throwIllegalArgument("Wrong type URL in call to HmacProtoSerialization.parseKey");
    return null;
  }

  /**
   * Kind 26 scores names starting with OMX.google or c2.android as 1. Below SDK 26 the one listed
   * raw audio decoder scores -1, and every other name scores 0. For example,
   * "c2.android.aac.decoder" gives 1. Other kinds score only the OMX.google prefix as 1.
   */
  @Override
  public int score(Object candidate) {
    int variant = kind;
    CodecInfo codecInfo = (CodecInfo) candidate;
    switch (variant) {
      case 26:
        {
          String name = codecInfo.name;
          return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
              ? Build.VERSION.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0
              : 1;
        }
      default:
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }
  }

  /**
   * Returns a new HmacPrimitive only when HmacPrimitive.FIPS reports compatible; otherwise it
   * throws GeneralSecurityException through the undeclared-throw helper.
   */
  @Override
  public Object constructPrimitive(CryptoKey key) {
    Object fipsCompatibility = HmacPrimitive.FIPS;
    HmacKey hmacKey = (HmacKey) key;
    HmacPrimitive primitive = new HmacPrimitive();
    if (HmacPrimitive.FIPS.isCompatible()) {
      return primitive;
    }
    throwSecurityError("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
    return null;
  }

  /**
   * Any int is accepted; a value that no switch names falls to that switch's default branch.
   */
  public LocationMethodHandler(int kind) {
    this.kind = kind;
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
