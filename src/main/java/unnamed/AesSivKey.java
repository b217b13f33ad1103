/*
 * The class of an AES-SIV key, as the serialization registry names it; nothing reads its members.
 */
package unnamed;

public abstract class AesSivKey {
}
