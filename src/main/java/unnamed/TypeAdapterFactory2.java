/*
 * Makes the TypeAdapter for a type, or answers null for a type it does not handle.
 */
package unnamed;

public interface TypeAdapterFactory2 {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
