/*
 * Maps a database cursor's rows to a value.
 */
package unnamed;

public interface RowMapper extends MappingFunction {
}
