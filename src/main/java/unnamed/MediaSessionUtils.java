/*
 * Collection-to-array helpers that cope with collections whose size changes during iteration, plus
 * a Bundle unparcel check and a byte escaper. toArray and toTypedArray size the array from size(),
 * then grow or truncate it to match what the iterator actually returns. unparcelSafely forces a
 * Bundle to unparcel with this class's loader, and escapeBytes renders a ByteString as escaped
 * printable text.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class MediaSessionUtils {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Returns a new array holding exactly the iterator's elements, or the shared EMPTY_ARRAY when
     * there are none.
     */
    public static final Object[] toArray(Collection<?> collection) {
        int size = collection.size();
        if (size == 0) {
            return EMPTY_ARRAY;
        }
        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY;
        }
        Object[] it = new Object[size];
        int i = 0;
        while (true) {
            int count = i + 1;
            it[i] = iterator.next();
            if (count >= it.length) {
                if (!iterator.hasNext()) {
                    return it;
                } else {
                    // The collection grew while iterating: enlarge by about half.
                    int i1 = count * 3 + 1 >>> 1;
                    int newSize;
                    if (i1 <= count) {
                        if (count < 2147483645) {
                            newSize = 2147483645;
                        } else {
                            throw new OutOfMemoryError();
                        }
                    } else {
                        newSize = i1;
                    }

                    it = Arrays.copyOf(it, newSize);
                }
            } else {
                if (!iterator.hasNext()) {
                    // The iterator ended early, so the array is trimmed to the elements actually
                    // read.
                    return Arrays.copyOf(it, count);
                }
            }
            i = count;
        }
    }

    /**
     * Fills the caller's array when it is large enough, and otherwise a new array of its component
     * type. With no elements it returns the caller's array, with slot 0 set to null if that slot
     * exists.
     */
    public static final Object[] toTypedArray(Collection<?> collection, Object[] array) {
        int size = collection.size();
        if (size == 0) {
            if (array.length > 0) {
                array[0] = null;
            }

        } else {
            Iterator iterator = collection.iterator();
            if (!iterator.hasNext()) {
                if (array.length > 0) {
                    array[0] = null;
                }

                return array;
            } else {
                // The reflective array keeps the caller's element type, so a String[] argument
                // yields a String[] result.
                Object[] result = array.length >= size ? array : (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
                int i = 0;

                while (true) {
                    int count = i + 1;
                    result[i] = iterator.next();
                    if (count >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }

                        int i1 = count * 3 + 1 >>> 1;
                        int newSize;
                        if (i1 <= count) {
                            if (count >= 2147483645) {
                                throw new OutOfMemoryError();
                            }

                            newSize = 2147483645;
                        } else {
                            newSize = i1;
                        }
                        result = Arrays.copyOf(result, newSize);
                    } else if (!iterator.hasNext()) {
                        // Mark the end of the elements when filling the caller's array.
                        if (result == array) {
                            array[count] = null;
                            return array;
                        }

                        // A new or grown array is trimmed to the elements read.
                        return Arrays.copyOf(result, count);
                    }
                    i = count;
                }
            }
        }
        return array;
    }

    /**
     * Returns the bundle after setting this class's loader and calling isEmpty to force
     * unparceling. A BadParcelableException is logged and yields null, as does a null bundle.
     */
    public static Bundle unparcelSafely(Bundle bundle) {
        if (bundle == null) {
            return null;
        } else {
            bundle.setClassLoader(MediaSessionUtils.class.getClassLoader());

            try {
                bundle.isEmpty();
                return bundle;
            } catch (BadParcelableException e) {
                Log.e("MediaSessionCompat", "Could not unparcel the data.");
                return null;
            }
        }
    }

    /**
     * Escapes quotes, backslash and control characters with backslash codes; other bytes outside
     * 0x20 to 0x7e become three octal digits.
     */
    public static String escapeBytes(Collection2 input) {
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                case '\"':
                    builder.append("\\\"");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                // (Java doesn't have \a or \v, so we use their equivalent octal values.)
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                default:
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // The masks keep each digit in range despite sign extension: byte 0x80
                        // (-128) gives 2, 0 and 0, written as \200.
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }
}
