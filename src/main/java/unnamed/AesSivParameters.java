/*
 * Creates, once in the static initializer, the objects that serialize and parse AES-SIV parameters
 * and keys. The parameters parser and the key parser are built from the same type-URL bytes, so
 * both are bound to one key type. outputPrefixTypes turns an output prefix type into an AES-SIV
 * variant, and LEGACY and CRUNCHY share a target.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public abstract class AesSivParameters {
  public static final ParametersSerializer keySerialization;

  public static final ParametersParser typeUrlBinding;

  public static final KeySerializer idGenerator;

  public static final KeyParser factory;

  public static final Map<OutputPrefixType, AesSivVariant> outputPrefixTypes;
  static {
    // Converted once here and shared by typeUrlBinding and factory below.
    Bytes sourceTypeUrl = KeyHelpers.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.AesSivKey");
    keySerialization = new ParametersSerializer(AesSivKeyParameters.class);
    typeUrlBinding = new ParametersParser(sourceTypeUrl);
    idGenerator = new KeySerializer(AesSivKey.class);
    factory = new KeyParser(sourceTypeUrl, new SyntheticFunctions(12));

    Map<AesSivVariant, OutputPrefixType> m1 = new HashMap<>();
    m1.put(AesSivVariant.NO_PREFIX, OutputPrefixType.RAW);
    m1.put(AesSivVariant.TINK, OutputPrefixType.TINK);
    m1.put(AesSivVariant.CRUNCHY, OutputPrefixType.CRUNCHY);
    Collections.unmodifiableMap(m1);

    Map<OutputPrefixType, AesSivVariant> m2 = new EnumMap<>(OutputPrefixType.class);
    m2.put(OutputPrefixType.RAW, AesSivVariant.NO_PREFIX);
    m2.put(OutputPrefixType.TINK, AesSivVariant.TINK);
    m2.put(OutputPrefixType.CRUNCHY, AesSivVariant.CRUNCHY);
    // LEGACY maps to the same variant as CRUNCHY.
    m2.put(OutputPrefixType.LEGACY, AesSivVariant.CRUNCHY);
    // Read-only view of the EnumMap, so get returns null for any prefix type without an entry.
    outputPrefixTypes = Collections.unmodifiableMap(m2);
  }
}
