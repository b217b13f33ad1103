package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public abstract class AesSivParameters {
  public static final mr1 keySerialization;

  public static final lr1 typeUrlBinding;

  public static final l61 idGenerator;

  public static final j61 factory;

  public static final Map<OutputPrefixType, y6> outputPrefixTypes;
  static {
    sm sourceTypeUrl = qr2.b("type.googleapis.com/google.crypto.tink.AesSivKey");
    keySerialization = new mr1(z6.class);
    typeUrlBinding = new lr1(sourceTypeUrl);
    idGenerator = new l61(u6.class);
    factory = new j61(sourceTypeUrl, new SyntheticFunctions(12));

    Map<y6, OutputPrefixType> m1 = new HashMap<>();
    m1.put(y6.d, OutputPrefixType.RAW);
    m1.put(y6.b, OutputPrefixType.TINK);
    m1.put(y6.c, OutputPrefixType.CRUNCHY);
    Collections.unmodifiableMap(m1);

    Map<OutputPrefixType, y6> m2 = new EnumMap<>(OutputPrefixType.class);
    m2.put(OutputPrefixType.RAW, y6.d);
    m2.put(OutputPrefixType.TINK, y6.b);
    m2.put(OutputPrefixType.CRUNCHY, y6.c);
    // LEGACY maps to the same variant as CRUNCHY.
    m2.put(OutputPrefixType.LEGACY, y6.c);
    outputPrefixTypes = Collections.unmodifiableMap(m2);
  }
}
