/*
 * The class of the parameters of an AES-EAX key, as the serialization registry names it; nothing reads its members.
 */
package unnamed;

public abstract class AesEaxParameters {
}
