package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HealthAlertStore
  implements ByteSource, PointMapper, TimeFunction, MessageInfoSource, EncoderConfigurator, MessageSupport, ModeSource, DecoderFactory, ReadCallback, Converter, ObjectConstructor, CollectionFactory, FlashController
{
  private static final long MAX_PENDING_ALERT_AGE_MS = 300000L;
  private static final long MIN_ALERT_TIMESTAMP = 1577836800000L;
  private static final int MAX_PENDING_ALERTS = 256;
  private static final String CONFIG_PREFS_NAME = "ring_health_alert_config";
  private static final String CONFIG_ENCRYPTED_KEY = "encrypted_config";
  private static final String PENDING_PREFS_NAME = "ring_pending_health_alerts";
  private static final String PENDING_QUEUE_KEY = "encrypted_queue_v2_";
  private static final String PENDING_OPEN_REF_KEY = "encrypted_open_reference";
  private static final String PENDING_OPEN_REF_ALERT_ID_KEY = "nativeAlertId";
  private static final String PENDING_OPEN_REF_RECEIVED_AT_KEY = "receivedAt";
  public static HealthAlertStore sInstance;
  public static volatile HealthAlertStore cachedInstance;
  public static final HealthAlertStore TYPE_ONE = new HealthAlertStore(1);
  public static final HealthAlertStore TYPE_TWO = new HealthAlertStore(2);
  public static final Object lock = new Object();
  public static final HealthAlertStore TYPE_FOUR = new HealthAlertStore(4);
  public static final HealthAlertStore TYPE_FIVE = new HealthAlertStore(5);
  public static final HealthAlertStore TYPE_FIVE_ALT = new HealthAlertStore(5);
  public static final HealthAlertStore TYPE_SIX = new HealthAlertStore(6);
  public static final HealthAlertStore TYPE_SEVEN = new HealthAlertStore(7);
  public static final HealthAlertStore TYPE_EIGHT = new HealthAlertStore(8);
  public static final HealthAlertStore TYPE_NINE = new HealthAlertStore(9);
  public static final HealthAlertStore TYPE_TEN = new HealthAlertStore(10);
  public static final HealthAlertStore TYPE_ELEVEN = new HealthAlertStore(11);
  // The shared store under the name MainActivity reads it by; sInstance holds the same object.
  public static final HealthAlertStore instance = TYPE_ELEVEN;
  public static final HealthAlertStore TYPE_TWELVE = new HealthAlertStore(12);
  public static final HealthAlertStore TYPE_THIRTEEN = new HealthAlertStore(13);
  public static final HealthAlertStore TYPE_FOURTEEN = new HealthAlertStore(14);
  // The flash controller of a camera that has no flash to drive; it does nothing.
  public static final HealthAlertStore NOOP_CONTROLLER = new HealthAlertStore(24);
  public final int type;

  public HealthAlertStore() {
    type = 3;
    new ConcurrentHashMap<>();
  }

  public HealthAlertStore(int type, Object ignored) {
    this.type = type;
  }

  public HealthAlertStore(int type) {
    this.type = type;
  }

  public synchronized void saveHealthConfig(Context context, HealthAlertConfig config) {
    context.getClass();
    String json = config.toJson().toString();
    json.getClass();
    String encryptedConfig = encryptConfig(json);
    SharedPreferences prefs = context.getSharedPreferences(CONFIG_PREFS_NAME, Context.MODE_PRIVATE);
    if (!prefs.edit().putString(CONFIG_ENCRYPTED_KEY, encryptedConfig).commit()) {
      throw new IllegalStateException("health alert config commit failed");
    }
  }

  public synchronized PendingAlert addPendingAlert(Context context, String archiveOwner, HealthAlert alert, String deviceId, String legacyId) throws IOException,
          InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
          NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
          CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException,
          JSONException {
    context.getClass();
    archiveOwner.getClass();
    ArrayList pending = CollectionUtil.copyOf(loadPendingAlerts(context, archiveOwner));
    if (pending.size() >= MAX_PENDING_ALERTS) {
      throw new IllegalStateException("pending health alert queue is full");
    } else {
      PendingAlert pendingAlert = new PendingAlert(deviceId, alert, false, legacyId, archiveOwner);
      pending.add(pendingAlert);
      savePendingAlerts(context, archiveOwner, pending);
      return pendingAlert;
    }
  }

  public synchronized void savePendingOpenReference(Context context, HealthAlertReference reference) throws IOException,
          InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
          NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
          CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    Map map = MapBuilder2.of(new KeyValue[] {
        new KeyValue(PENDING_OPEN_REF_ALERT_ID_KEY, reference.alertId),
        new KeyValue(PENDING_OPEN_REF_RECEIVED_AT_KEY, reference.receivedAt)
    });
    JSONObject json = new JSONObject(map);
    SharedPreferences prefs = context.getSharedPreferences(PENDING_PREFS_NAME, Context.MODE_PRIVATE);
    String encryptedPayload = encryptPendingPayload(json.toString());
    if (!prefs.edit().putString(PENDING_OPEN_REF_KEY, encryptedPayload).commit()) {
      throw new IllegalStateException("health open reference commit failed");
    }
  }

  public synchronized OpenReference loadOpenReference(Context context) throws IOException,
          InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
          NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
          CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException,
          JSONException {
    SharedPreferences prefs = context.getSharedPreferences(PENDING_PREFS_NAME, Context.MODE_PRIVATE);
    String encrypted = prefs.getString(PENDING_OPEN_REF_KEY, null);
    if (encrypted == null) {
      return null;
    } else {
      JSONObject json = new JSONObject(decryptPendingPayload(encrypted));
      String alertId = json.getString(PENDING_OPEN_REF_ALERT_ID_KEY);
      long receivedAt = json.getLong(PENDING_OPEN_REF_RECEIVED_AT_KEY);
      OpenReference result = null;
      if (alertId != null && receivedAt >= MIN_ALERT_TIMESTAMP && receivedAt <= System.currentTimeMillis() + MAX_PENDING_ALERT_AGE_MS) {
        try {
          // The id must be a UUID in its canonical lower-case form
          String uuid = UUID.fromString(alertId).toString();
          String lowerCase = alertId.toLowerCase(Locale.ROOT);
          Objects.requireNonNull(lowerCase);
          if (ObjectsUtil.equal(uuid, lowerCase)) {
            result = new OpenReference(Objects.requireNonNull(alertId.toLowerCase(Locale.ROOT)), receivedAt);
          }
        } catch (IllegalArgumentException e) {
          result = null;
        }
      }
      if (result == null) {
        throw new IllegalStateException("invalid health open reference");
      }
      return result;
    }
  }
  
  public synchronized HealthAlertConfig loadHealthConfig(Context context) {
    try {
      context.getClass();
      SharedPreferences prefs = context.getSharedPreferences(CONFIG_PREFS_NAME, Context.MODE_PRIVATE);
      String encrypted = prefs.getString(CONFIG_ENCRYPTED_KEY, null);
      if (encrypted == null) {
        return null;
      }
      String decrypted = decryptConfig(encrypted);
      HealthAlertConfig config = HealthAlertConfigParser.parse(new JSONObject(decrypted));
      if (config == null) {
        throw new IllegalStateException("invalid encrypted health alert config");
      }
      return config;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
  
  public synchronized boolean removeAlerts(Context context, String archiveOwner, Set ids) throws IOException,
          InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
          NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
          CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException,
          JSONException {
    context.getClass();
    ids.getClass();
    if (ids.isEmpty()) {
      return true;
    } else {
      boolean removed = true;
      java.util.List pending = loadPendingAlerts(context, archiveOwner);
      ArrayList filtered = new ArrayList();
      Iterator iterator = pending.iterator();
      while (iterator.hasNext()) {
        Object element = iterator.next();
        if (!ids.contains(((PendingAlert) element).id)) {
          filtered.add(element);
        }
      }
      // Every requested id has to be present in the queue
      removed = pending.size() - filtered.size() == ids.size();
      if (!removed) {
        return false;
      } else {
        savePendingAlerts(context, archiveOwner, filtered);
        return true;
      }
    }
  }
  
  public static String[] getApkPaths(Context context) {
    ApplicationInfo packageInfo = context.getApplicationInfo();
    String[] splitDirs = packageInfo.splitSourceDirs;
    if (splitDirs != null && splitDirs.length != 0) {
      String[] paths = new String[splitDirs.length + 1];
      paths[0] = packageInfo.sourceDir;
      System.arraycopy(splitDirs, 0, paths, 1, splitDirs.length);
      return paths;
    }
    return new String[] { packageInfo.sourceDir };
  }

  public static String getQueueName(String archiveOwner) {
    ValidationUtil validator = QueueNames.validator;
    archiveOwner.getClass();
    if (validator.isValid(archiveOwner)) {
      return PENDING_QUEUE_KEY.concat(archiveOwner);
    } else {
      LocationMethodHandler.failArgument("Failed requirement.");
      return null;
    }
  }
  
  public static java.util.List loadPendingAlerts(Context context, String archiveOwner) throws IOException,
          InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
          NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
          CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException,
          JSONException {
    SharedPreferences prefs = context.getSharedPreferences(PENDING_PREFS_NAME, Context.MODE_PRIVATE);
    String encrypted = prefs.getString(getQueueName(archiveOwner), null);
    if (encrypted == null) {
      return DefaultConfig.EMPTY;
    } else {
      String queueJson = decryptPendingPayload(encrypted);
      JSONArray array = new JSONArray(queueJson);
      PendingAlertList pending = new PendingAlertList(array.length());
      int count = array.length();
      int index = 0;
      
      while (index < count) {
        JSONObject itemJson = array.getJSONObject(index);
        if (!ObjectsUtil.equal(itemJson.getString("archiveOwner"), archiveOwner)) {
          Errors.report("pending alert archive mismatch");
          return null;
        }

        HealthAlertCompanion companion = HealthAlertType.Companion;
        int typeCode = itemJson.getInt("type");
        companion.getClass();
        EntryList entries = HealthAlertType.getEntries();
        entries.getClass();
        Iterator entryIterator = entries.iterator();
        Object match;
        do {
          if (!entryIterator.hasNext()) {
            match = null;
            break;
          }
          match = entryIterator.next();
        } while (((HealthAlertType) match).code() != typeCode);
        
        HealthAlertType type = (HealthAlertType) match;
        if (type == null) {
          Errors.report("unknown pending alert type");
          return null;
        }

        int value = itemJson.getInt("value");
        long receivedAt = itemJson.getLong("receivedAt");
        HealthAlert alert = new HealthAlert(type, value, receivedAt);
        
        if (HealthAlertParser.parse(
            receivedAt,
            new byte[] { (byte) type.code(), (byte) value }
        ) == null) {
          Errors.report("invalid pending health alert");
          return null;
        }
        
        String id = Objects.requireNonNull(itemJson.getString(""));
        pending.add(new PendingAlert(
            id,
            alert,
            itemJson.getBoolean("notificationDelivered"),
            itemJson.has("deviceId") ? itemJson.getString("deviceId") : null,
            archiveOwner
        ));
        index++;
      }

      return ListsKt.toList(pending);
    }
  }
  
  public static void savePendingAlerts(Context context, String archiveOwner, ArrayList alerts) throws IOException,
          InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
          NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
          CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException,
          JSONException {
    JSONArray array = new JSONArray();
    Iterator iterator = alerts.iterator();
    
    while (iterator.hasNext()) {
      PendingAlert alert = (PendingAlert)iterator.next();
      HealthAlert healthAlert = alert.alert;
      Integer valueObj = healthAlert.type.code();
      JSONObject json = new JSONObject()
          .put("", alert.id)
          .put("type", valueObj)
          .put("value", healthAlert.value)
          .put("receivedAt", healthAlert.receivedAt)
          .put("notificationDelivered", alert.delivered)
          .put("deviceId", alert.deviceId)
          .put("archiveOwner", alert.archiveOwner);
      array.put(json);
    }
    
    String payload = array.toString();
    Objects.requireNonNull(payload);
    String encrypted = encryptPendingPayload(payload);
    SharedPreferences prefs = context.getSharedPreferences(PENDING_PREFS_NAME, Context.MODE_PRIVATE);
    if (!prefs.edit().putString(getQueueName(archiveOwner), encrypted).commit()) {
      Errors.report("pending health alert queue commit failed");
    }
  }
  
  public static String encryptConfig(String value) {
    try {
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      cipher.init(1, getConfigKey());
      byte[] bytes = value.getBytes(Charsets2.charset);
      bytes.getClass();
      byte[] encrypted = cipher.doFinal(bytes);
      String iv = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP);
      return iv +
          "." +
          Base64.encodeToString(encrypted, Base64.NO_WRAP);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
  
  public static String decryptConfig(String encrypted) throws IOException,
          InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
          NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
          CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    java.util.List parts = StringUtil.split(encrypted, (new char[]{'.'}), 2);
    if (parts.size() == 2) {
      byte[] iv = Base64.decode(
          (String)parts.get(0),
          Base64.NO_WRAP
      );
      byte[] ciphertext = Base64.decode(
          (String)parts.get(1),
          Base64.NO_WRAP
      );
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      GCMParameterSpec spec = new GCMParameterSpec(
          128,
          iv
      );
      cipher.init(
          Cipher.DECRYPT_MODE,
          getConfigKey(),
          spec
      );
      byte[] decrypted = cipher.doFinal(ciphertext);
      decrypted.getClass();
      Charset charset = Charsets2.charset;
      return new String(decrypted, charset);
    } else {
      String errorMessage = "invalid encrypted health alert config";
      LocationMethodHandler.failArgument(errorMessage);
      return null;
    }
  }
  
  public static String encryptPendingPayload(String value) throws IOException,
          InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
          NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
          CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    cipher.init(Cipher.ENCRYPT_MODE, getPendingKey());
    byte[] bytes = value.getBytes(Charsets2.charset);
    bytes.getClass();
    byte[] encrypted = cipher.doFinal(bytes);
    String iv = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP);
    return iv +
        "." +
        Base64.encodeToString(encrypted, Base64.NO_WRAP);
  }

  public static String decryptPendingPayload(String encrypted) throws IOException,
          InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
          NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
          CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    java.util.List parts = StringUtil.split(encrypted, (new char[]{'.'}), 2);
    if (parts.size() == 2) {
      byte[] iv = Base64.decode(
          (String)parts.get(0),
          Base64.NO_WRAP
      );
      byte[] ciphertext = Base64.decode(
          (String)parts.get(1),
          Base64.NO_WRAP
      );
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      GCMParameterSpec spec = new GCMParameterSpec(
          128,
          iv
      );
      cipher.init(
          Cipher.DECRYPT_MODE,
          getPendingKey(),
          spec
      );
      byte[] decrypted = cipher.doFinal(ciphertext);
      decrypted.getClass();
      Charset charset = Charsets2.charset;
      return new String(decrypted, charset);
    } else {
      String errorMessage = "invalid encrypted pending alert payload";
      LocationMethodHandler.failArgument(errorMessage);
      return null;
    }
  }
  
  public static SecretKey getConfigKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
          NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
          CertificateException {
    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
    keyStore.load(null);
    Key key = keyStore.getKey("yima_ring_health_alert_config_v1", null);
    SecretKey secretKey = key instanceof SecretKey ? (SecretKey)key : null;
    if (secretKey != null) {
      return secretKey;
    } else {
      KeyGenerator keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore");
      // Purpose 3: encrypt and decrypt
      KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("yima_ring_health_alert_config_v1", 3)
          .setBlockModes(new String[] { "GCM" })
          .setEncryptionPaddings(new String[] { "NoPadding" })
          .setRandomizedEncryptionRequired(true)
          .build();
      keyGen.init(spec);
      SecretKey generatedKey = keyGen.generateKey();
      generatedKey.getClass();
      return generatedKey;
    }
  }
  
  public static SecretKey getPendingKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
          NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
          CertificateException {
    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
    keyStore.load(null);
    Key key = keyStore.getKey("yima_ring_pending_health_alerts_v1", null);
    SecretKey secretKey = key instanceof SecretKey ? (SecretKey)key : null;
    if (secretKey != null) {
      return secretKey;
    } else {
      KeyGenerator keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore");
      // Purpose 3: encrypt and decrypt
      KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("yima_ring_pending_health_alerts_v1", 3)
          .setBlockModes(new String[] { "GCM" })
          .setEncryptionPaddings(new String[] { "NoPadding" })
          .setRandomizedEncryptionRequired(true)
          .build();
      keyGen.init(spec);
      SecretKey generatedKey = keyGen.generateKey();
      generatedKey.getClass();
      return generatedKey;
    }
  }

  public static final GoogleCertificateStub matchSignature(PackageInfo packageInfo, GoogleCertificateStub... validCerts) {
    Signature[] signatures = packageInfo.signatures;
    if (signatures != null) {
      if (signatures.length != 1) {
        Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
        return null;
      } else {
        PacketBytes packetBytes = new PacketBytes(packageInfo.signatures[0].toByteArray());

        for (int i = 0; i < validCerts.length; i++) {
          if (validCerts[i].equals(packetBytes)) {
            return validCerts[i];
          }
        }
      }
    }
    return null;
  }

  public static final boolean isGoogleSigned(PackageInfo packageInfo) {
    boolean allowAllCertificates;
    if (packageInfo != null && ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName))) {
      // Play Store and Play services accept every certificate only as (updated) system apps
      ApplicationInfo appInfo = packageInfo.applicationInfo;
      allowAllCertificates = appInfo != null && (appInfo.flags & 129) != 0;
    } else {
      allowAllCertificates = true;
    }

    if (packageInfo == null || packageInfo.signatures == null) {
      return false;
    } else if (allowAllCertificates) {
      return matchSignature(packageInfo, GoogleCertificates.allowed) != null;
    } else {
      return matchSignature(packageInfo, GoogleCertificates.allowed[0]) != null;
    }
  }
  
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        // Ignored
      }
    }
  }
  
  public static MultiPurposeHolder findLibraryInApk(Context context, String[] abis, String libName, PluginController logger) {
    String[] apkPaths = getApkPaths(context);
    int numPaths = apkPaths.length;
    for (int i = 0; i < numPaths; i++) {
      String apkPath = apkPaths[i];
      ZipFile zipFile = null;
      // retry logic for reading ZipFile
      for (int attempt = 0; attempt < 5; attempt++) {
        try {
          zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
          break;
        } catch (IOException e) {
          // ignore and retry
        }
      }
      if (zipFile != null) {
        // try entries for each abi
        for (int tryCount = 0; tryCount < 5; tryCount++) {
          int numAbis = abis.length;
          for (int j = 0; j < numAbis; j++) {
            String abi = abis[j];
            String entryName = "lib" + File.separatorChar + abi + File.separatorChar + libName;
            logger.logFormatted("Looking for %s in APK %s...", new Object[] { entryName, apkPath });
            ZipEntry zipEntry = zipFile.getEntry(entryName);
            if (zipEntry != null) {
              MultiPurposeHolder holder = new MultiPurposeHolder(2, false);
              holder.primary = zipFile;
              holder.secondary = zipEntry;
              return holder;
            }
          }
        }
        closeQuietly(zipFile);
      }
    }
    return null;
  }

  public static String[] getAbisWithLibrary(Context context, String libName) {
    char separatorChar = File.separatorChar;
    Pattern pattern = Pattern.compile("lib" + separatorChar + "" + separatorChar + "]*)" + separatorChar + libName);
    HashSet<String> abis = new HashSet<>();
    for (String apkPath : getApkPaths(context)) {
      ZipFile zipFile;
      try {
        zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
      } catch (IOException e) {
        continue;
      }
      Enumeration<? extends ZipEntry> entries = zipFile.entries();
      while (entries.hasMoreElements()) {
        Matcher matcher = pattern.matcher(entries.nextElement().getName());
        if (matcher.matches()) {
          abis.add(matcher.group(1));
        }
      }
      closeQuietly(zipFile);
    }
    return abis.toArray(new String[abis.size()]);
  }
  
  public static long getRetryDelay(LoadErrorInfo loadErrorInfo) {
    Throwable exception = (IOException) loadErrorInfo.exception;
    
    // These exception types are never retried.
    if (exception instanceof PermanentError ||
        exception instanceof FileNotFoundException ||
        exception instanceof ClientError ||
        exception instanceof InvalidDataError) {
      return -9223372036854775807L;
    }
    
    // Check through the exception cause chain for a ServiceException with code 2008
    for (Throwable cause = exception; cause != null; cause = cause.getCause()) {
      if (cause instanceof CodedException
          && ((CodedException) cause).errorCode == 2008) {
        return -9223372036854775807L;
      }
    }
    
    // Default case: compute delay based on error count.
    return Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
  }

  public static RetryDecision getRetryPolicy(RetryContext context, LoadErrorInfo loadErrorInfo) {
    IOException exception = (IOException) loadErrorInfo.exception;

    if (exception instanceof HttpStatusException) {
      int responseCode = ((HttpStatusException) exception).responseCode;

      if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503) {
        if (context.allowsAttempt(1)) {
          return new RetryDecision(300000L, 1);
        }

        if (context.allowsAttempt(2)) {
          return new RetryDecision(60000L, 2);
        }
      }
    }

    return null;
  }

  public static int getMaxEncodedByteRate(int encoding) {
    switch (encoding) {
      case 5:
        return 80000;
      case 6:
        return 768000;
      case 7:
        return 192000;
      case 8:
        return 2250000;
      case 9:
        return 40000;
      case 10:
        return 100000;
      case 11:
        return 16000;
      case 12:
        return 7000;
      case 14:
        return 3062500;
      case 15:
        return 8000;
      case 16:
        return 256000;
      case 17:
        return 336000;
      case 18:
        return 768000;
      case 20:
        return 63750;
      case 30:
        return 2250000;
      default:
        Errors.fail();
        return 0;
    }
  }
  
  @Override
  public void onFinished(MultiPurposeHolder result, MethodResult methodResult) {
    switch (this.type) {
      case 17:
        methodResult.success(null);
        return;
      default:
        return;
    }
  }
  
  public void processBuffer(ByteBuffer buffer, BufferCallback callback) {
    ByteBufferOps.reset(buffer);
  }
  
  public void unboundServiceQuietly(Context service, ServiceConnection connection) {
    try {
      service.unbindService(connection);
    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignore) {
    }
  }
  
  // The tracker's name for unboundServiceQuietly.
  public void unbindService(Context context, ServiceConnection connection) {
    unboundServiceQuietly(context, connection);
  }

  public boolean bindServiceSafely(Context context, String unused, Intent serviceIntent, ServiceConnection connection, Executor executor) {
    ComponentName component = serviceIntent.getComponent();
    if (component != null) {
      String packageName = component.getPackageName();
      "com.google.android.gms".equals(packageName);
      try {
        Context wrappedContext = (Context) ContextHelper.wrap(context).base;
        ApplicationInfo appInfo = wrappedContext.getPackageManager().getApplicationInfo(packageName, 0);
        // 2097152: the package is stopped
        if ((appInfo.flags & 2097152) != 0) {
          Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
          return false;
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Package not found, proceed
      }
    }

    Executor resolvedExecutor;
    if (executor == null) {
      resolvedExecutor = null;
    } else {
      resolvedExecutor = executor;
    }

    int flags = 4225;
    boolean result;
    if (Build.VERSION.SDK_INT >= 29 && resolvedExecutor != null) {
      result = ServiceBinder.bindWithExecutor(context, serviceIntent, executor, connection);
    } else {
      result = context.bindService(serviceIntent, connection, flags);
    }

    return result;
  }
  
  @Override
  public PointF toPointF(PointSource source, int index) {
    float x = source.x;
    float y = source.y;
    return new PointF(x, y);
  }
  
  public Object apply(Object input) {
    return (byte[])input;
  }
  
  public int resolveMode(int suggestedMode) {
    return (suggestedMode != '\u0007' ? 0 : 1) != 0 ? 6 : 3;
  }
  
  @Override
  public Object newCollection() {
    switch (type) {
      case 21:
        return new TreeMap();
      case 22:
        return new TreeSet();
      default:
        return new ArrayList();
    }
  }

  @Override
  public Object construct() {
    return newCollection();
  }

  @Override
  public void configure(EncoderBuilder registry) {
    Class<FirstMessage> firstMessageType = FirstMessage.class;
    FirstEncoder firstEncoder = FirstEncoder.INSTANCE;
    registry.registerEncoder(firstMessageType, firstEncoder);
    registry.registerEncoder(FirstMessageWrapper.class, firstEncoder);

    Class<SecondMessage> secondType = SecondMessage.class;
    SecondEncoder secondEncoder = SecondEncoder.INSTANCE;
    registry.registerEncoder(secondType, secondEncoder);
    registry.registerEncoder(SecondMessageWrapper.class, secondEncoder);

    Class<ThirdMessage> thirdType = ThirdMessage.class;
    ThirdEncoder thirdEncoder = ThirdEncoder.INSTANCE;
    registry.registerEncoder(thirdType, thirdEncoder);
    registry.registerEncoder(ThirdMessageWrapper.class, thirdEncoder);

    Class<FourthMessage> fourthType = FourthMessage.class;
    FourthEncoder fourthEncoder = FourthEncoder.INSTANCE;
    registry.registerEncoder(fourthType, fourthEncoder);
    registry.registerEncoder(FourthMessageWrapper.class, fourthEncoder);

    Class<FifthMessage> fifthType = FifthMessage.class;
    FifthEncoder fifthEncoder = FifthEncoder.INSTANCE;
    registry.registerEncoder(fifthType, fifthEncoder);
    registry.registerEncoder(FifthMessageWrapper.class, fifthEncoder);

    Class<SixthMessage> sixthType = SixthMessage.class;
    SixthEncoder sixthEncoder = SixthEncoder.INSTANCE;
    registry.registerEncoder(sixthType, sixthEncoder);
    registry.registerEncoder(SixthMessageWrapper.class, sixthEncoder);
  }
  
  @Override
  public boolean isProtoMessage(Class messageClass) {
    return ContextKey.class.isAssignableFrom((Class)messageClass);
  }
  
  public SubtitleDecoder createDecoder(MediaFormat2 format) {
    String mimeType = format.sampleMimeType;
    
    if (mimeType != null) {
      switch (mimeType) {
        case "application/vnd.dvb.ait":
          return new SectionDecoder(0);
        case "application/x-icy":
          return new IcyDecoder();
        case "application/id3":
          return new Id3Decoder(null);
        case "application/x-emsg":
          return new SectionDecoder(1);
        case "application/x-scte35":
          return new Scte35Decoder();
        default:
          break;
      }
    }
    
    LocationMethodHandler.failArgument(EncodingErrors.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
    return null;
  }
  
  public boolean isMetadataMime(MediaFormat2 format) {
    String mimeType = format.sampleMimeType;
    return "application/id3".equals(mimeType)
        || "application/x-emsg".equals(mimeType)
        || "application/x-scte35".equals(mimeType)
        || "application/x-icy".equals(mimeType)
        || "".equals(mimeType);
  }
  
  private final void onCompleted(MultiPurposeHolder result, MethodResult methodResult) {
  }
  
  public static ConfigHolder createOutputConfiguration(Surface surface, Integer sharedConfig, SubtitleParserFactory type, MirrorMode mirrorMode, DynamicRange dynamicRangeProfile, StreamUseCase streamUseCase, List sensorPixelModesUsed, Size surfaceSize, boolean enableSurfaceSharing, int streamUseCaseFallback, String physicalCameraId, int defaultsMask) {
    SubtitleParserFactory surfaceType = SubtitleParserFactory.SURFACE;
    // Bits of defaultsMask select the default value for the matching parameter
    Integer format;
    if ((defaultsMask & 2) != 0) {
      format = null;
    } else {
      format = sharedConfig;
    }

    SubtitleParserFactory outputType;
    if ((defaultsMask & 4) != 0) {
      outputType = surfaceType;
    } else {
      outputType = type;
    }

    boolean shareSurface = (defaultsMask & 512) != 0 ? false : enableSurfaceSharing;
    if ((defaultsMask & 1024) != 0) {
      streamUseCaseFallback = -1;
    }

    outputType.getClass();
    OutputConfiguration outputConfig;
    if (outputType != SubtitleParserFactory.FORMAT_AND_SIZE || Build.VERSION.SDK_INT < 35) {
      if (outputType != surfaceType) {
        int versionCode = Build.VERSION.SDK_INT;
        if (versionCode < 26) {
          Errors.report(EncoderBuilder.apiMessage("Deferred OutputConfigurations are not supported on API ", " (requires API 26)",
              versionCode));
          return null;
        }

        if (surfaceSize == null) {
          Errors.report("Size must defined when creating a deferred OutputConfiguration.");
          return null;
        }

        Class surfaceClass;
        if (outputType == SubtitleParserFactory.SURFACE_TEXTURE) {
          surfaceClass = SurfaceTexture.class;
        } else if (outputType == SubtitleParserFactory.SURFACE_HOLDER) {
          surfaceClass = SurfaceHolder.class;
        } else if (outputType == SubtitleParserFactory.MEDIA_CODEC) {
          if (versionCode < 35) {
            Errors.report("OutputType.MEDIA_CODEC requires API 35 or higher.");
            return null;
          }

          surfaceClass = MediaCodec.class;
        } else {
          if (outputType != SubtitleParserFactory.MEDIA_RECORDER) {
            LocationMethodHandler.failState("Unsupported OutputType: ", outputType);
            return null;
          }

          if (versionCode < 35) {
            Errors.report("OutputType.MEDIA_RECORDER requires API 35 or higher.");
            return null;
          }

          surfaceClass = MediaRecorder.class;
        }

        outputConfig = DeferredConfigFactory.createDeferred(surfaceSize, surfaceClass);
      } else {
        if (surface == null) {
          Errors.report("non-null surface!");
          return null;
        }

        try {
          if (streamUseCaseFallback != -1) {
            outputConfig = new OutputConfiguration(streamUseCaseFallback, surface);
          } else {
            outputConfig = new OutputConfiguration(surface);
          }
        } catch (Throwable throwable) {
          Log.w("", "Failed to create an OutputConfiguration for " + surface + "!", throwable);
          return null;
        }
      }
    } else {
      if (format == null) {
        Errors.report("Required value was null.");
        return null;
      }

      if (surfaceSize == null) {
        Errors.report("Required value was null.");
        return null;
      }

      outputConfig = SizedConfigFactory.create(format, surfaceSize);
    }

    if (shareSurface && Build.VERSION.SDK_INT >= 26) {
      outputConfig.enableSurfaceSharing();
    }

    if (physicalCameraId != null) {
      int versionCode = Build.VERSION.SDK_INT;
      if (versionCode < 28) {
        String message = EncoderBuilder.apiMessage("physicalCameraId is not supported on API ", " (requires API 28)",
            versionCode).toString();
        throw new IllegalStateException(message);
      }

      if (versionCode >= 28) {
        outputConfig.setPhysicalCameraId(physicalCameraId);
      }
    }

    String tag;
    String version;

    if (mirrorMode != null) {
      int mode = mirrorMode.value;
      int versionCode = Build.VERSION.SDK_INT;
      if (versionCode >= 33) {
        outputConfig.setMirrorMode(mode);
      } else if (mode != 0) {
        tag = "";
        version = EncoderBuilder.apiWarning("Cannot set mirrorMode to a non-default value on API ",
            ". This may result in unexpected behavior. Requested ", versionCode).append((Object) MirrorMode.nameOf(mode)).toString();
        Log.w(tag, version);
      }
    }

    if (dynamicRangeProfile != null) {
      long rangeProfile = dynamicRangeProfile.value;
      int versionCode = Build.VERSION.SDK_INT;
      if (versionCode >= 33) {
        outputConfig.setDynamicRangeProfile(rangeProfile);
      } else if (rangeProfile != 1L) {
        tag = "";
        version = EncoderBuilder.apiWarning("Cannot set dynamicRangeProfile to a non-default value on API ",
            ". This may result in unexpected behavior. Requested ", versionCode).append((Object) DynamicRange.nameOf(rangeProfile)).toString();
        Log.w(tag, version);
      }
    }

    if (streamUseCase != null && Build.VERSION.SDK_INT >= 33) {
      outputConfig.setStreamUseCase(streamUseCase.value);
    }

    if (!sensorPixelModesUsed.isEmpty()) {
      int versionCode = Build.VERSION.SDK_INT;
      if (versionCode >= 31) {
        Iterator iterator = sensorPixelModesUsed.iterator();
        while (iterator.hasNext()) {
          outputConfig.addSensorPixelModeUsed((Integer) iterator.next());
        }
      } else {
        tag = "";
        version = "Cannot add sensorPixelModeUsed value on API " + versionCode + ". This may result in unexpected behavior. Requested "
            + sensorPixelModesUsed;
        Log.w(tag, version);
      }
    }

    if (Build.VERSION.SDK_INT >= 28) {
      outputConfig.getMaxSharedSurfaceCount();
    }

    return new ConfigHolder(outputConfig);
  }
  
  @Override
  public byte[] copyRange(byte[] source, int offset, int length) {
    byte[] copy = new byte[length];
    System.arraycopy(source, offset, copy, 0, length);
    return copy;
  }
  
  @Override
  public EncodedMessageInfo getMessageInfo(Class messageClass) {
    boolean isProtoMsg = ContextKey.class.isAssignableFrom(messageClass);
    if (!isProtoMsg) {
      String errorMessage = "Unsupported message type: " + messageClass.getName();
      LocationMethodHandler.failArgument(errorMessage);
      return null;
    }
    try {
      return (EncodedMessageInfo) ContextKey.defaultInstance(messageClass.asSubclass(ContextKey.class)).dynamicMethod(ProtoOp.BUILD_MESSAGE_INFO);
    } catch (Exception e) {
      Logger.error("Unable to get message info for " + messageClass.getName(), e);
      return null;
    }
  }
  
  @Override
  public long passThrough(long nano) {
    return nano;
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // The health alert store every caller shares; the pending queue is guarded by its monitor.
    sInstance = TYPE_ELEVEN;
  }
}
