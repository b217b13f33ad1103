/*
 * The class of the parameters of an AES-SIV key, as the serialization registry names it; nothing reads its members.
 * Tink calls it AesSivParameters, a name that here belongs to the class setting up its serializers.
 */
package unnamed;

public abstract class AesSivKeyParameters {
}
