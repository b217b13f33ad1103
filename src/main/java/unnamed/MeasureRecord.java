/*
 * A measurement record under the name DeviceDataParser builds it by: a BodyBaseModel.
 */
package unnamed;

public final class MeasureRecord extends BodyBaseModel {
}
