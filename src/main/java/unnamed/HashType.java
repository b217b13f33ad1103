/*
 * The hash function of an HMAC key, with its number in the key's serialized form.
 */
package unnamed;

public enum HashType {
    UNKNOWN_HASH(0),
    SHA1(1),
    SHA384(2),
    SHA256(3),
    SHA512(4),
    SHA224(5);

    private final int number;

    HashType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    /** The hash with that number, or null for a number no hash has. */
    public static HashType forNumber(int number) {
        for (HashType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }
}
