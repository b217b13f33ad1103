/*
 * The class of the parameters of an AES-SIV key, as the serialization registry names it; nothing reads its members.
 */
package unnamed;

public abstract class z6 {
}
